// Stand-in for the Unethicalite API.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement {
    private Movement() {
    }

    /**
     * This stub only records the walk as an action on the client; the player never moves.
     */
    public static void setDestination(final WorldPoint destination) {
        Static.getClient().act("walk to " + destination);
    }
}
