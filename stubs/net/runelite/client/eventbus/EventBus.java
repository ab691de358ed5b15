// Stand-in for the RuneLite client: hands each posted event to the @Subscribe methods of the registered
// objects that take its type.
package net.runelite.client.eventbus;

import com.google.inject.Singleton;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@Singleton
public class EventBus {
    private final List<Object> subscribers = new ArrayList<>();

    public void register(final Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(final Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        for (final Object subscriber : new ArrayList<>(subscribers)) {
            for (final Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // Rethrows a subscriber's failure, where RuneLite's EventBus logs it and
                        // goes on to the other subscribers.
                        throw new IllegalStateException("Subscriber " + method + " failed", e);
                    }
                }
            }
        }
    }
}
