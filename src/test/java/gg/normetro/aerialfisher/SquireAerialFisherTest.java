/*
 * Drives the aerial-fishing plug-in through the scene-holding Client. Each test lays out players,
 * NPCs, objects, items and worlds, starts the plug-in through PluginManager, posts GameTick events
 * and compares the actions the client recorded with the expected strings. setUp runs before each
 * test with a new client on world 301 and a new injector, so no bus subscribers, settings or
 * plug-ins carry over between tests.
 */
package gg.normetro.aerialfisher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;

import fishing.tasks.FishingTask;
import fishing.tasks.GatheringBaitTask;
import fishing.tasks.InventoryTracker;
import fishing.tasks.WalkToSpotTask;

import gg.normetro.aerialfisher.overlay.AerialFisherInfoBox;
import gg.normetro.client.plugins.SquirePlugin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Projectile;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.api.events.InventoryChanged.ChangeType;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SquireAerialFisherTest {
    /**
     * The walk task's target tile; once the player stands here, the fishing action comes instead
     * of WALK.
     */
    private static final WorldPoint SPOT = new WorldPoint(1376, 3629, 0);
    /**
     * These strings follow the client's act formats, e.g. TileObject.interact records "interact "
     * + object + ": " + action, so a null action reads as null.
     */
    private static final String BAIT = "interact object 34648: null";
    private static final String BIRD = "interact NPC 8521 Bird keeper: null";
    private static final String WALK = "walk to " + SPOT;
    private static final String USE = "use item 22826 on item 946";

    private Client client;
    private Injector injector;
    private EventBus eventBus;
    private PluginManager pluginManager;
    private SquireAerialFisher plugin;

    @BeforeEach
    void setUp() {
        // The player starts max(|1370−1376|, |3625−3629|) = 6 tiles from SPOT, so it is not on the
        // spot.
        client = new Client(new WorldPoint(1370, 3625, 0));
        // This must come first, because Item, NPC and TileObject send their actions through
        // Static.getClient.
        Static.setClient(client);
        // World 301 is normal and members, with 100 players, and it is the current world, so a hop
        // has to pick another.
        client.getWorlds().add(new World(301, true, true, 100));
        client.setWorld(301);
        // EventBus, PluginManager and ConfigManager are singletons within this injector, and the
        // tests fetch them from it to reach the same bus and settings the plug-in uses.
        injector = Guice.createInjector();
        eventBus = injector.getInstance(EventBus.class);
        pluginManager = injector.getInstance(PluginManager.class);
    }

    private void start() throws Exception {
        plugin = pluginManager.startPlugin(SquireAerialFisher.class);
    }

    /**
     * The list is cleared first, so the returned copy holds only this tick's actions, and it stays
     * fixed when later ticks clear the list again.
     */
    private List<String> tick() {
        client.getActions().clear();
        eventBus.post(new GameTick());
        return List.copyOf(client.getActions());
    }

    /**
     * Posts one InventoryChanged event per id, in the given order, to every subscriber on the bus.
     */
    private void added(final ChangeType type, final int... itemIds) {
        for (final int itemId : itemIds) {
            eventBus.post(new InventoryChanged(type, itemId));
        }
    }

    /**
     * Places the bait object at (1368,3624), 2 tiles from the player's start.
     */
    private void layBush() {
        client.getTileObjects().add(new TileObject(34648, new WorldPoint(1368, 3624, 0)));
    }

    /**
     * Adds a second player 2 tiles away; the local player is already at index 0, so the stranger
     * sits at index 1.
     */
    private void layStranger() {
        client.getPlayers().add(new Player(new WorldPoint(1372, 3626, 0)));
    }

    @Test
    void startAddsInfoBoxAndTrackerAndStopRemovesThemAndThePlugin() throws Exception {
        start();
        final InventoryTracker tracker = injector.getInstance(InventoryTracker.class);
        final OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
        assertInstanceOf(AerialFisherInfoBox.class, overlayManager.getOverlays().get(0));
        added(ChangeType.ITEM_ADDED, 22840);
        assertEquals(1, tracker.getGoldenTenchCount());

        pluginManager.stopPlugin(plugin);
        layBush();
        added(ChangeType.ITEM_ADDED, 22840);
        assertEquals(List.of(), overlayManager.getOverlays());
        assertEquals(1, tracker.getGoldenTenchCount());
        assertEquals(List.of(), tick());
    }

    @Test
    void tasksRunByPriorityUntilABlockingOneActs() throws Exception {
        layBush();
        client.getNpcs().add(new NPC(8521, "Bird keeper", new WorldPoint(1371, 3627, 0)));
        client.getInventory().add(new Item(946, "Knife"));
        client.getInventory().add(new Item(22826, "Fish"));
        start();
        assertEquals("Idle", plugin.getStatus());

        assertEquals(List.of(BAIT), tick());
        assertEquals("Gathering bait", plugin.getStatus());
        client.getInventory().add(new Item(22818, "Tackle"));
        assertEquals(List.of(BIRD), tick());
        client.getNpcs().clear();
        assertEquals(List.of(WALK), tick());
        client.getLocalPlayer().setWorldLocation(SPOT);
        assertEquals(List.of(USE), tick());
        assertEquals("Fishing", plugin.getStatus());
    }

    @Test
    void equalPrioritiesKeepTheirOrderAndANonBlockingTaskLetsTheNextRun() throws Exception {
        layBush();
        client.getInventory().add(new Item(946, "Knife"));
        client.getInventory().add(new Item(22826, "Fish"));
        final ReorderedPlugin reordered = pluginManager.startPlugin(ReorderedPlugin.class);
        assertEquals(List.of(BAIT), tick());
        client.getInventory().add(new Item(22818, "Tackle"));
        assertEquals(List.of(USE, WALK), tick());
        assertEquals("Walking to spot", reordered.getStatus());
    }

    /**
     * Must be static with a no-argument constructor, since PluginManager builds plug-ins by
     * reflection.
     */
    public static class ReorderedPlugin extends SquirePlugin {
        @Override
        protected Class<?>[] tasks() {
            return new Class<?>[]{FishingTask.class, WalkToSpotTask.class, GatheringBaitTask.class};
        }

        @Override
        protected void onStart() {
        }

        @Override
        protected void onStop() {
        }
    }

    @Test
    void sleepIdlesTheLoopForItsTicks() throws Exception {
        client.getWorlds().add(new World(302, true, true, 100));
        layStranger();
        layBush();
        start();
        assertEquals(List.of("hop to world 302"), tick());
        client.getPlayers().remove(1);
        for (int i = 0; i < 4; i++) {
            assertEquals(List.of(), tick());
        }
        assertEquals(List.of(BAIT), tick());
    }

    @Test
    void hopsToTheOnlyWorldThatIsNormalMembersOtherAndUnder900() throws Exception {
        client.getWorlds().add(new World(302, false, true, 100));
        client.getWorlds().add(new World(303, true, false, 100));
        client.getWorlds().add(new World(304, true, true, 900));
        client.getWorlds().add(new World(305, true, true, 899));
        layStranger();
        start();
        assertEquals(List.of("hop to world 305"), tick());
    }

    @Test
    void hopWorldsSetOffInTheConfigManagerLeavesThePlayerToTheNextTask() throws Exception {
        injector.getInstance(ConfigManager.class).setConfiguration("aerialfisher", "hopWorlds", false);
        client.getWorlds().add(new World(302, true, true, 100));
        layStranger();
        layBush();
        start();
        assertEquals(List.of(BAIT), tick());
        assertEquals(301, client.getWorld());
    }

    @Test
    void baitIsGatheredWithoutTackleAndWithFewerThanTwoBait() throws Exception {
        layBush();
        start();
        assertEquals(List.of(BAIT), tick());
        client.getInventory().add(new Item(2162, "Bait"));
        assertEquals(List.of(BAIT), tick());
        client.getInventory().add(new Item(2162, "Bait"));
        assertEquals(List.of(WALK), tick());
        client.getInventory().clear();
        client.getInventory().add(new Item(22818, "Tackle"));
        assertEquals(List.of(WALK), tick());
        client.getInventory().clear();
        client.getTileObjects().clear();
        assertEquals(List.of(WALK), tick());
    }

    @Test
    void birdIsTakenFromItsNpcAfterAnyOpenDialog() throws Exception {
        client.getNpcs().add(new NPC(8521, "Bird keeper", new WorldPoint(1371, 3627, 0)));
        client.getNpcs().add(new NPC(8521, "Far keeper", new WorldPoint(1300, 3600, 0)));
        client.setDialogOpen(true);
        start();
        assertEquals(List.of("continue dialog"), tick());
        assertEquals(List.of(BIRD), tick());
        client.getNpcs().clear();
        assertEquals(List.of(WALK), tick());
    }

    @Test
    void fishIsUsedOnlyOnAHeldKnifeEvenWhileAProjectileIsAimedElsewhere() throws Exception {
        client.getLocalPlayer().setWorldLocation(SPOT);
        client.getInventory().add(new Item(22835, "Fish"));
        client.getProjectiles().add(new Projectile(1632, new WorldPoint(1380, 3630, 0)));
        start();
        assertEquals(List.of(), tick());
        client.getInventory().add(new Item(946, "Knife"));
        assertEquals(List.of("use item 22835 on item 946"), tick());
        assertEquals("Fishing", plugin.getStatus());
    }

    @Test
    void trackerCountsAddedCatchApartAndResetsOnStart() throws Exception {
        start();
        final InventoryTracker tracker = injector.getInstance(InventoryTracker.class);
        added(ChangeType.ITEM_ADDED, 22826, 22829, 22832, 22835, 22820, 22840, 22840, 946);
        added(ChangeType.ITEM_REMOVED, 22826, 22820, 22840);
        assertEquals(4, tracker.getFishCount());
        assertEquals(1, tracker.getPearlCount());
        assertEquals(2, tracker.getGoldenTenchCount());

        pluginManager.stopPlugin(plugin);
        start();
        assertEquals(0, tracker.getFishCount() + tracker.getPearlCount() + tracker.getGoldenTenchCount());
    }

    @Test
    void infoBoxDrawsStatusAndEachCount() throws Exception {
        layBush();
        start();
        final Overlay infoBox = injector.getInstance(OverlayManager.class).getOverlays().get(0);
        int[] drawn = draw(infoBox);
        tick();
        for (final int itemId : new int[]{22826, 22820, 22840}) {
            drawn = redrawnDifferently(infoBox, drawn);
            added(ChangeType.ITEM_ADDED, itemId);
        }
        redrawnDifferently(infoBox, drawn);
    }

    /**
     * Fails unless the new pixels differ from the old ones, then returns them for the next
     * comparison.
     */
    private static int[] redrawnDifferently(final Overlay overlay, final int[] before) {
        final int[] after = draw(overlay);
        assertFalse(Arrays.equals(before, after));
        return after;
    }

    /**
     * Renders into a new 240×80 RGB image and returns its pixel array; the overlay has to report a
     * width above zero.
     */
    private static int[] draw(final Overlay overlay) {
        final BufferedImage image = new BufferedImage(240, 80, BufferedImage.TYPE_INT_RGB);
        final Graphics2D graphics = image.createGraphics();
        assertTrue(overlay.render(graphics).width > 0);
        graphics.dispose();
        return ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
    }
}
