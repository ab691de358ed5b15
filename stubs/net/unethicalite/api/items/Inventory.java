// Stand-in for the Unethicalite API.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Inventory {
    private Inventory() {
    }

    public static Item getFirst(final int... ids) {
        return Static.getClient().getInventory().stream().filter(withId(ids)).findFirst().orElse(null);
    }

    public static boolean contains(final int... ids) {
        return getFirst(ids) != null;
    }

    public static int getCount(final int... ids) {
        return (int) Static.getClient().getInventory().stream().filter(withId(ids)).count();
    }

    private static Predicate<Item> withId(final int... ids) {
        return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
    }
}
