// Stand-in for the RuneLite client.
package net.runelite.api.coords;

public record WorldPoint(int x, int y, int plane) {
    public int distanceTo(final WorldPoint other) {
        if (plane != other.plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }
}
