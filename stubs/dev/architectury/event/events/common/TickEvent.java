package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Architectury API's TickEvent. */
public interface TickEvent<T> {
    /**
     * Architectury declares more tick events.
     */
    Event<Server> SERVER_POST = new Event<>(Server.class);

    void tick(T instance);

    interface Server extends TickEvent<MinecraftServer> {
    }
}
