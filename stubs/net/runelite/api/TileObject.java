// Stand-in for the RuneLite client.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * A class here; RuneLite's TileObject is an interface.
 */
public class TileObject implements Locatable {
    private final int id;
    private final WorldPoint worldLocation;

    public TileObject(final int id, final WorldPoint worldLocation) {
        this.id = id;
        this.worldLocation = worldLocation;
    }

    public int getId() {
        return id;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void interact(final String action) {
        Static.getClient().act("interact " + this + ": " + action);
    }

    @Override
    public String toString() {
        return "object " + id;
    }
}
