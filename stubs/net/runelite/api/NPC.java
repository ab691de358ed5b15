// Stand-in for the RuneLite client.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * A class here; RuneLite's NPC is an interface.
 */
public class NPC extends Actor {
    private final int id;
    private final String name;

    public NPC(final int id, final String name, final WorldPoint worldLocation) {
        super(worldLocation);
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void interact(final String action) {
        Static.getClient().act("interact " + this + ": " + action);
    }

    @Override
    public String toString() {
        return "NPC " + id + " " + name;
    }
}
