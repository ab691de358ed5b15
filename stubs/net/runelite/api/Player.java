// Stand-in for the RuneLite client.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    public Player(final WorldPoint worldLocation) {
        super(worldLocation);
    }
}
