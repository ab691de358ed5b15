// Stand-in for the RuneLite client and the game behind it: holds the scene the plug-in sees, and prints and
// keeps in order each thing the plug-in asks of the game.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.coords.WorldPoint;

/**
 * A concrete class holding plain lists, where RuneLite's Client is an interface backed by the
 * running game.
 */
public class Client {
    private final Player localPlayer;
    private final List<Player> players = new ArrayList<>();
    private final List<NPC> npcs = new ArrayList<>();
    private final List<Projectile> projectiles = new ArrayList<>();
    private final List<TileObject> tileObjects = new ArrayList<>();
    private final List<Item> inventory = new ArrayList<>();
    private final List<Item> equipment = new ArrayList<>();
    private final List<World> worlds = new ArrayList<>();
    private final List<String> actions = new ArrayList<>();
    private int world;
    private NPC hintArrowNpc;
    private boolean dialogOpen;

    public Client(final WorldPoint localLocation) {
        localPlayer = new Player(localLocation);
        players.add(localPlayer);
    }

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public List<NPC> getNpcs() {
        return npcs;
    }

    public List<Projectile> getProjectiles() {
        return projectiles;
    }

    public List<TileObject> getTileObjects() {
        return tileObjects;
    }

    public List<Item> getInventory() {
        return inventory;
    }

    public List<Item> getEquipment() {
        return equipment;
    }

    /**
     * Returns a mutable list here; RuneLite's getWorlds returns a World array.
     */
    public List<World> getWorlds() {
        return worlds;
    }

    public List<String> getActions() {
        return actions;
    }

    public int getWorld() {
        return world;
    }

    public void setWorld(final int world) {
        this.world = world;
    }

    public NPC getHintArrowNpc() {
        return hintArrowNpc;
    }

    public void setHintArrowNpc(final NPC hintArrowNpc) {
        this.hintArrowNpc = hintArrowNpc;
    }

    public boolean isDialogOpen() {
        return dialogOpen;
    }

    public void setDialogOpen(final boolean dialogOpen) {
        this.dialogOpen = dialogOpen;
    }

    public void act(final String action) {
        System.out.println(action);
        actions.add(action);
    }

    public <T extends Locatable> T getNearest(final List<T> entities, final Predicate<? super T> filter) {
        return entities.stream()
                .filter(filter)
                .min(Comparator.comparingInt(entity -> entity.distanceTo(localPlayer)))
                .orElse(null);
    }
}
