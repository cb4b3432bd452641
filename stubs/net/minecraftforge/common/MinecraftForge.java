// Stand-in for Forge.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    private final List<Method> listeners = new ArrayList<>();

    /** Takes the static @SubscribeEvent methods of a class. */
    public void register(Class<?> type) {
        for (Method method : type.getMethods()) if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
    }

    /**
     * Calls matching static listeners in registration order, without Forge's priorities,
     * cancellation or boolean result.
     */
    public void post(Object event) {
        for (Method method : listeners) {
            try {
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
