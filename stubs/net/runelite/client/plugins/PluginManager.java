// Stand-in for the RuneLite client: its part of loading a plug-in. Builds the plug-in's child injector with
// the plug-in installed as a module, starts it and registers it on the event bus; and stops it.
package net.runelite.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import net.runelite.client.eventbus.EventBus;

@Singleton
public class PluginManager {
    @Inject
    private Injector injector;

    @Inject
    private EventBus eventBus;

    public <T extends Plugin> T startPlugin(final Class<T> type) throws Exception {
        final T plugin = type.getDeclaredConstructor().newInstance();
        plugin.injector = injector.createChildInjector(binder -> {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        });
        plugin.startUp();
        eventBus.register(plugin);
        return plugin;
    }

    public void stopPlugin(final Plugin plugin) throws Exception {
        plugin.shutDown();
        eventBus.unregister(plugin);
    }
}
