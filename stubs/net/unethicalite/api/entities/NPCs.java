// Stand-in for the Unethicalite API.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public final class NPCs {
    private NPCs() {
    }

    public static NPC getNearest(final Predicate<NPC> filter) {
        return Static.getClient().getNearest(Static.getClient().getNpcs(), filter);
    }

    public static NPC getNearest(final int... ids) {
        return getNearest(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
    }
}
