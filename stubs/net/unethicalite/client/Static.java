// Stand-in for the Unethicalite API.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static {
    private static Client client;

    private Static() {
    }

    /**
     * Until setClient is called this returns null, and every stub that reads the client then
     * fails.
     */
    public static Client getClient() {
        return client;
    }

    public static void setClient(final Client client) {
        Static.client = client;
    }
}
