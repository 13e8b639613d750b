package example;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/** Example host, not part of the mod: starts it as Fabric's loader would, then runs the server a second. */
public final class ExampleHost {
    public static void main(String[] args) throws ReflectiveOperationException {
        MinecraftServer server = new MinecraftServer();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        for (int tick = 0; tick < 20; tick++) {
            server.tickServer(() -> true);
        }
    }
}
