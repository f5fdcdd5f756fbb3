package net.minecraftforge.eventbus.api;

import java.io.Serializable;
import java.util.function.Consumer;

/** Stand-in for Forge's IEventBus. */
public interface IEventBus {

    /** A listener whose event type the bus reads from the lambda's serialized form. */
    interface EventListener<T extends Event> extends Consumer<T>, Serializable {
    }

    void register(Object target);

    void unregister(Object target);

    <T extends Event> void addListener(EventListener<T> listener);

    void post(Event event);
}
