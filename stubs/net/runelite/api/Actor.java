// Stand-in for the RuneLite client.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Actor implements Locatable {
    private WorldPoint worldLocation;
    private Actor interacting;

    protected Actor(final WorldPoint worldLocation) {
        this.worldLocation = worldLocation;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void setWorldLocation(final WorldPoint worldLocation) {
        this.worldLocation = worldLocation;
    }

    /**
     * Returns the world point itself, where RuneLite gives a scene-local LocalPoint.
     */
    public WorldPoint getLocalLocation() {
        return worldLocation;
    }

    public Actor getInteracting() {
        return interacting;
    }

    public void setInteracting(final Actor interacting) {
        this.interacting = interacting;
    }
}
