// Stand-in for the RuneLite client: keeps the values set for settings and answers a settings interface from
// them, else from the interface's defaults.
package net.runelite.client.config;

import com.google.inject.Singleton;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();

    public void setConfiguration(final String group, final String key, final Object value) {
        // This keeps the object as given, unlike RuneLite, which stores its string form.
        values.put(group + "." + key, value);
    }

    public <T extends Config> T getConfig(final Class<T> type) {
        final String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            final String key = group + "." + method.getAnnotation(ConfigItem.class).keyName();
            return values.containsKey(key) ? values.get(key) : InvocationHandler.invokeDefault(proxy, method, args);
        }));
    }
}
