// Stand-in for the Unethicalite API: the projectiles in flight. They have no tile of their own here, so the
// nearest is the first that matches.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public final class Projectiles {
    private Projectiles() {
    }

    public static Projectile getNearest(final Predicate<Projectile> filter) {
        return Static.getClient().getProjectiles().stream().filter(filter).findFirst().orElse(null);
    }

    public static Projectile getNearest(final int... ids) {
        return getNearest(projectile -> Arrays.stream(ids).anyMatch(id -> id == projectile.getId()));
    }
}
