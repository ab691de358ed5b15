// Stand-in for the RuneLite client.
package net.runelite.api;

/**
 * RuneLite's World is an interface.
 */
public class World {
    private final int id;
    private final boolean normal;
    private final boolean members;
    private final int playerCount;

    public World(final int id, final boolean normal, final boolean members, final int playerCount) {
        this.id = id;
        this.normal = normal;
        this.members = members;
        this.playerCount = playerCount;
    }

    public int getId() {
        return id;
    }

    public boolean isNormal() {
        return normal;
    }

    public boolean isMembers() {
        return members;
    }

    public int getPlayerCount() {
        return playerCount;
    }
}
