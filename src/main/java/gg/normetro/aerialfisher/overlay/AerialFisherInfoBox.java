/*
 * Draws the plug-in's status and the tracker's fish, pearl and golden tench counts as four stacked
 * text lines from the top-left corner. It reads fresh values on every render and returns the size
 * the text fills.
 */
package gg.normetro.aerialfisher.overlay;

import com.google.inject.Inject;

import fishing.tasks.InventoryTracker;

import gg.normetro.aerialfisher.SquireAerialFisher;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.Overlay;

public class AerialFisherInfoBox extends Overlay {
    private final SquireAerialFisher plugin;
    private final InventoryTracker tracker;

    @Inject
    public AerialFisherInfoBox(final SquireAerialFisher plugin, final InventoryTracker tracker) {
        this.plugin = plugin;
        this.tracker = tracker;
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        final String[] lines = {
                "Status: " + plugin.getStatus(),
                "Fish caught: " + tracker.getFishCount(),
                "Pearls: " + tracker.getPearlCount(),
                "Golden tench: " + tracker.getGoldenTenchCount()
        };
        final FontMetrics metrics = graphics.getFontMetrics();
        int width = 0;
        for (int i = 0; i < lines.length; i++) {
            // Each baseline sits at ascent + i × height, so the top of the first line starts at y
            // = 0 and is not clipped above it.
            graphics.drawString(lines[i], 0, metrics.getAscent() + i * metrics.getHeight());
            width = Math.max(width, metrics.stringWidth(lines[i]));
        }
        // Width is the widest line; height is four line heights, e.g. 60 for a 15-pixel font.
        return new Dimension(width, lines.length * metrics.getHeight());
    }
}
