package net.minecraftforge.eventbus;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Stand-in for Forge's event bus: dispatches each posted event to its listeners by priority. */
public class EventBus implements IEventBus {

    private static class Listener {
        final Object owner;
        final Class<?> eventType;
        final EventPriority priority;
        final Consumer<Event> call;

        Listener(Object owner, Class<?> eventType, EventPriority priority, Consumer<Event> call) {
            this.owner = owner;
            this.eventType = eventType;
            this.priority = priority;
            this.call = call;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(l -> l.priority));
    }

    @Override
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && method.getParameterCount() == 1) {
                add(new Listener(target, method.getParameterTypes()[0], subscribe.priority(), event -> {
                    try {
                        method.invoke(target, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }
    }

    @Override
    public void unregister(Object target) {
        listeners.removeIf(l -> l.owner == target);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventListener<T> listener) {
        try {
            Method writeReplace = listener.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            // e.g. "(Lnet/minecraftforge/fml/event/lifecycle/FMLCommonSetupEvent;)V"
            String type = ((SerializedLambda) writeReplace.invoke(listener)).getInstantiatedMethodType();
            Class<?> eventType = Class.forName(type.substring(2, type.indexOf(';')).replace('/', '.'),
                    false, listener.getClass().getClassLoader());
            add(new Listener(listener, eventType, EventPriority.NORMAL, (Consumer<Event>) listener));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read the event type of " + listener, e);
        }
    }

    /**
     * Forge's post returns whether the event was cancelled; this one returns nothing and knows no
     * cancellation.
     */
    @Override
    public void post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.eventType.isInstance(event)) {
                listener.call.accept(event);
            }
        }
    }
}
