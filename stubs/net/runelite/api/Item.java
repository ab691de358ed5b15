// Stand-in for the RuneLite client.
package net.runelite.api;

import net.unethicalite.client.Static;

/**
 * Holds a name where RuneLite's Item holds a quantity.
 */
public class Item {
    private final int id;
    private final String name;

    public Item(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void useOn(final Item other) {
        Static.getClient().act("use " + this + " on " + other.toString());
    }

    @Override
    public String toString() {
        return "item " + id;
    }
}
