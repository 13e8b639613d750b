package dev.welvotra.indirectaggro;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import dev.welvotra.indirectaggro.config.*;
import java.nio.file.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Every job of the mod, started once as Fabric's loader starts it, in target/game. */
class IndirectAggroTest {
    static final Path FILE = Path.of("config", "indirectaggro.json");
    static final String DEFAULTS = json(AggroConfig.createAndGetDefaultConfig());
    static String firstStartText;

    final MinecraftServer server = new MinecraftServer();

    static String json(AggroConfig config) {
        return new Gson().toJson(config);
    }

    @BeforeAll
    static void startMod() throws Exception {
        Files.deleteIfExists(FILE);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        firstStartText = Files.readString(FILE);
    }

    void tick(int ticks) {
        for (int tick = 0; tick < ticks; tick++) server.tickServer(() -> true);
    }

    @Test
    void firstStartWritesEveryCommentAboveItsKeyAndReadsBackToDefaults(@TempDir Path dir) throws Exception {
        String unindented = firstStartText.replaceAll("\n *", "\n");
        AggroConfigComments.createAndGetComments().forEach((path, comment) -> assertTrue(unindented.contains(
                "// " + comment.replace("\n", "\n// ") + "\n\"" + path.replaceAll(".*\\.", "") + "\":"), path));
        assertEquals(DEFAULTS, json(AggroConfigFile.createAndGetLoadedConfig(Files.writeString(dir.resolve("a"), firstStartText))));
    }

    @Test
    void outOfRangeValuesLoadClampedAndAnUnreadableFileIsReplaced(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("a"), "{causes: null, targets: {neverBlamedMobsTag: ''}, aggro: {cooldownTicks: -5}}");
        AggroConfig loaded = AggroConfigFile.createAndGetLoadedConfig(file);
        assertTrue(loaded.getCauses().isLava());
        assertEquals("indirectaggro:never_blamed", loaded.getTargets().getNeverBlamedMobsTag());
        assertEquals(0, loaded.getAggro().getCooldownTicks());
        Files.writeString(file, "{\"enabled\": ");
        assertEquals(DEFAULTS, json(AggroConfigFile.createAndGetLoadedConfig(file)));
        assertEquals(firstStartText, Files.readString(file));
    }

    @Test
    void theTickHookPicksUpAnEditWithinTwentyTicks() throws Exception {
        assertFalse(AggroLog.isDebugEnabled());
        // Later than the first start's write by more than the file system's timestamp granularity.
        Thread.sleep(50);
        Files.writeString(FILE, firstStartText.replace("\"debugLogging\": false", "\"debugLogging\": true"));
        tick(20);
        assertTrue(AggroLog.isDebugEnabled());
    }
}
