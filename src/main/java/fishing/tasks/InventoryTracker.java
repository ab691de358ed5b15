/*
 * Counts items added to the inventory by listening for InventoryChanged events, and keeps three
 * running totals that reset sets back to zero. The four ids counted as fish are the same values as
 * the fishIds array in FishingTask. Each ITEM_ADDED event adds exactly one to a matching counter,
 * whatever the item quantity. Removals and other change types leave the counts unchanged.
 */
package fishing.tasks;

import com.google.inject.Singleton;

import java.util.List;

import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.events.InventoryChanged;

/**
 * One shared instance per injector, so every reader sees the same counts.
 */
@Singleton
public class InventoryTracker {
    /**
     * constants[4] is 1, the step added per event; constants[5] and constants[6] are the single
     * ids for the pearl and golden tench counters.
     */
    private static int[] constants;
    private int fishCount;
    private int pearlCount;
    private int goldenTenchCount;

    static {
        InventoryTracker.initConstants();
    }

    public void reset() {
        fishCount = 0;
        pearlCount = 0;
        goldenTenchCount = 0;
    }

    public int getFishCount() {
        return fishCount;
    }

    public int getPearlCount() {
        return pearlCount;
    }

    public int getGoldenTenchCount() {
        return goldenTenchCount;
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
        // Enum values are singletons, so reference comparison gives the same result as equals
        // here.
        if (!InventoryTracker.isSame(event.getChangeType(), InventoryChanged.ChangeType.ITEM_ADDED)) {
            return;
        }

        // Track any of the four matching item ids
        final boolean matches = InventoryTracker.isNonZero(List
                .of(constants[0], constants[1], constants[2], constants[3])
                .contains(event.getItemId()) ? 1 : 0);
        if (matches) {
            fishCount += constants[4];
        }

        // Track pearls
        if (InventoryTracker.equalInts(event.getItemId(), constants[5])) {
            pearlCount += constants[4];
        }

        // Track golden tench
        if (InventoryTracker.equalInts(event.getItemId(), constants[6])) {
            goldenTenchCount += constants[4];
        }
    }

    private static boolean isSame(final Object targetRef, final Object obj) {
        return (targetRef == obj);
    }

    private static boolean equalInts(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
