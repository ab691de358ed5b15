// Stand-in for the RuneLite client.
package net.runelite.client.ui.overlay;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class OverlayManager {
    private final List<Overlay> overlays = new ArrayList<>();

    /**
     * Unlike RuneLite's manager, whose add and remove return a boolean and which skips an overlay
     * already added, this stub returns nothing, keeps duplicates and never draws anything.
     */
    public void add(final Overlay overlay) {
        overlays.add(overlay);
    }

    public void remove(final Overlay overlay) {
        overlays.remove(overlay);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }
}
