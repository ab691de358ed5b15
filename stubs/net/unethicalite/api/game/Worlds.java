// Stand-in for the Unethicalite API.
package net.unethicalite.api.game;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.World;
import net.unethicalite.client.Static;

public final class Worlds {
    private static final Random RANDOM = new Random();

    private Worlds() {
    }

    public static int getCurrentId() {
        return Static.getClient().getWorld();
    }

    public static World getRandom(final Predicate<World> filter) {
        final List<World> worlds = Static.getClient().getWorlds().stream().filter(filter).collect(Collectors.toList());
        return worlds.isEmpty() ? null : worlds.get(RANDOM.nextInt(worlds.size()));
    }

    /**
     * The world id changes at once here, with no logout, login screen or wait, so callers see the
     * new world as soon as this returns.
     */
    public static void hopTo(final World world) {
        Static.getClient().act("hop to world " + world.getId());
        Static.getClient().setWorld(world.getId());
    }
}
