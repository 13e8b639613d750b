package net.minecraft.server.level;

import java.util.function.BooleanSupplier;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ServerLevel: its tick advances the game time. */
public class ServerLevel extends Level {
    public void tick(BooleanSupplier hasTimeLeft) { gameTime++; }
}
