/*
 * Declares the plug-in's one setting in the aerialfisher group, which decides whether to hop
 * worlds when another player is near; it is on unless a stored value says otherwise.
 */
package gg.normetro.aerialfisher;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("aerialfisher")
public interface SquireAerialFisherConfig extends Config {
    @ConfigItem(
            keyName = "hopWorlds",
            name = "Hop worlds",
            description = "Hop to another world when another player is nearby"
    )
    default boolean hopWorlds() {
        return true;
    }
}
