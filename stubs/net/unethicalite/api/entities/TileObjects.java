// Stand-in for the Unethicalite API.
package net.unethicalite.api.entities;

import java.util.Arrays;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public final class TileObjects {
    private TileObjects() {
    }

    public static TileObject getNearest(final int... ids) {
        return Static.getClient().getNearest(Static.getClient().getTileObjects(),
                object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
    }
}
