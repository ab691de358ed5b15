// Stand-in for the Unethicalite API.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

public final class Players {
    private Players() {
    }

    public static Player getLocal() {
        return Static.getClient().getLocalPlayer();
    }

    public static Player getNearest(final Predicate<Player> filter) {
        return Static.getClient().getNearest(Static.getClient().getPlayers(), filter);
    }
}
