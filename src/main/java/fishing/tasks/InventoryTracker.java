package fishing.tasks;

import com.google.inject.Singleton;

import java.util.List;

import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.events.InventoryChanged;

@Singleton
public class InventoryTracker {
    private static int[] constants;
    private int matchingItemCount;
    private int type5ItemCount;
    private int type6ItemCount;

    static {
        InventoryTracker.initConstants();
    }

    public void reset() {
        matchingItemCount = 0;
        type5ItemCount = 0;
        type6ItemCount = 0;
    }

    public int getMatchingItemCount() {
        return matchingItemCount;
    }

    public int getType5ItemCount() {
        return type5ItemCount;
    }

    public int getType6ItemCount() {
        return type6ItemCount;
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = 22826;
        constants[1] = 22829;
        constants[2] = 22832;
        constants[3] = 22835;
        constants[4] = " ".length();
        constants[5] = 22820;
        constants[6] = 22840;
        constants[7] = 0;
    }

    /**
     * Counts added items by their ids.
     *
     * @param event inventory event
     */
    @Subscribe
    public void onInventoryChanged(final InventoryChanged event) {
        if (!InventoryTracker.equalsOrRefEquals(event.getChangeType(), InventoryChanged.ChangeType.ITEM_ADDED)) {
            return;
        }

        // Track any of the four matching item ids
        final boolean matches = InventoryTracker.isNonZero(List
                .of(constants[0], constants[1], constants[2], constants[3])
                .contains(event.getItemId()) ? 1 : 0);
        if (matches) {
            matchingItemCount += constants[4];
        }

        // Track type 5 target items
        if (InventoryTracker.equalInts(event.getItemId(), constants[5])) {
            type5ItemCount += constants[4];
        }

        // Track type 6 target items
        if (InventoryTracker.equalInts(event.getItemId(), constants[6])) {
            type6ItemCount += constants[4];
        }
    }

    private static boolean equalsOrRefEquals(final Object targetRef, final Object obj) {
        return (targetRef == obj);
    }

    private static boolean equalInts(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
