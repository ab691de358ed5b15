// Stand-in for the RuneLite client.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/**
 * RuneLite's Projectile is an interface.
 */
public class Projectile {
    private final int id;
    private final WorldPoint target;

    public Projectile(final int id, final WorldPoint target) {
        this.id = id;
        this.target = target;
    }

    public int getId() {
        return id;
    }

    public WorldPoint getTarget() {
        return target;
    }
}
