// Stand-in for the Unethicalite API.
package net.unethicalite.api.items;

import java.util.Arrays;

import net.unethicalite.client.Static;

public final class Equipment {
    private Equipment() {
    }

    public static boolean contains(final String... names) {
        return Static.getClient().getEquipment().stream().anyMatch(item -> Arrays.asList(names).contains(item.getName()));
    }
}
