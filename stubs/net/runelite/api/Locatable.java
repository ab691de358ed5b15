// Stand-in for the RuneLite client.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/**
 * Lacks getLocalLocation, which RuneLite's Locatable declares.
 */
public interface Locatable {
    WorldPoint getWorldLocation();

    default int distanceTo(final Locatable other) {
        return getWorldLocation().distanceTo(other.getWorldLocation());
    }
}
