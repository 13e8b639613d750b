package net.minecraft.server;

import dev.architectury.event.events.common.TickEvent;
import java.util.function.BooleanSupplier;
import net.minecraft.server.level.ServerLevel;

/** Stand-in for Minecraft's MinecraftServer: one level, ticked by the host. */
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();

    public ServerLevel overworld() { return overworld; }

    /** Advances the level one tick, then fires Architectury's SERVER_POST as the game does. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        overworld.tick(hasTimeLeft);
        TickEvent.SERVER_POST.invoker().tick(this);
    }
}
