package gg.normetro.aerialfisher;

import fishing.tasks.FishingTask;
import fishing.tasks.GatheringBaitTask;
import fishing.tasks.GettingBirdTask;
import fishing.tasks.HopAvoidPlayerTask;
import fishing.tasks.InventoryTracker;
import fishing.tasks.WalkToSpotTask;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.aerialfisher.overlay.AerialFisherInfoBox;
import gg.normetro.client.plugins.SquirePlugin;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Acme Aerial Fisher", enabledByDefault = false)
public class SquireAerialFisher extends SquirePlugin {

    @Inject
    private EventBus eventBus;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private InventoryTracker inventoryTracker;

    @Inject
    private AerialFisherInfoBox infoBox;

    @Override
    protected void onStop() {
        this.eventBus.unregister(this.inventoryTracker);
        this.overlayManager.remove(this.infoBox);
    }

    @Provides
    SquireAerialFisherConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireAerialFisherConfig.class);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class<?>[] { HopAvoidPlayerTask.class, GatheringBaitTask.class, GettingBirdTask.class,
                WalkToSpotTask.class, FishingTask.class };
    }

    @Override
    protected void onStart() {
        this.inventoryTracker.reset();
        this.eventBus.register(this.inventoryTracker);
        this.overlayManager.add(this.infoBox);
    }
}
