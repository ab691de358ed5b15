// Stand-in for the RuneLite client: the README's example. Starts the plug-in on a small scene, posts ticks
// (playing the game's answers between them) and a catch, draws the overlays into target/overlay.png, stops.
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.aerialfisher.SquireAerialFisher;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.client.Static;

/**
 * Unlike RuneLite's launcher, which connects to the live game, this plays a fixed ten-tick scene,
 * then exits.
 */
public final class ExampleClient {
    private ExampleClient() {
    }

    public static void main(final String[] args) throws Exception {
        final Client client = new Client(new WorldPoint(1370, 3625, 0));
        Static.setClient(client);
        final Player stranger = new Player(new WorldPoint(1372, 3626, 0));
        final NPC birdKeeper = new NPC(8521, "Bird keeper", new WorldPoint(1371, 3627, 0));
        client.getPlayers().add(stranger);
        client.getNpcs().add(birdKeeper);
        client.getTileObjects().add(new TileObject(34648, new WorldPoint(1368, 3624, 0)));
        client.getInventory().add(new Item(946, "Knife"));
        client.getInventory().add(new Item(22826, "Fish"));
        client.getWorlds().add(new World(301, true, true, 400));
        client.getWorlds().add(new World(302, true, true, 600));
        client.getWorlds().add(new World(303, true, false, 100));
        client.setWorld(301);

        final Injector injector = Guice.createInjector();
        final EventBus eventBus = injector.getInstance(EventBus.class);
        final PluginManager pluginManager = injector.getInstance(PluginManager.class);
        final SquireAerialFisher plugin = pluginManager.startPlugin(SquireAerialFisher.class);
        System.out.println("Started " + SquireAerialFisher.class.getAnnotation(PluginDescriptor.class).name());

        for (int tick = 1; tick <= 10; tick++) {
            if (tick == 2) {
                client.getPlayers().remove(stranger);
            } else if (tick == 7) {
                client.getInventory().add(new Item(22818, "Tackle"));
            } else if (tick == 8) {
                client.setDialogOpen(true);
            } else if (tick == 9) {
                client.getNpcs().remove(birdKeeper);
            } else if (tick == 10) {
                client.getLocalPlayer().setWorldLocation(new WorldPoint(1376, 3629, 0));
            }
            System.out.println("tick " + tick + ":");
            eventBus.post(new GameTick());
        }
        eventBus.post(new InventoryChanged(InventoryChanged.ChangeType.ITEM_ADDED, 22826));

        final BufferedImage image = new BufferedImage(240, 80, BufferedImage.TYPE_INT_RGB);
        final Graphics2D graphics = image.createGraphics();
        for (final Overlay overlay : injector.getInstance(OverlayManager.class).getOverlays()) {
            overlay.render(graphics);
        }
        graphics.dispose();
        new File("target").mkdirs();
        ImageIO.write(image, "png", new File("target/overlay.png"));
        System.out.println("Status: " + plugin.getStatus() + "; overlays drawn into target/overlay.png");
        pluginManager.stopPlugin(plugin);
    }
}
