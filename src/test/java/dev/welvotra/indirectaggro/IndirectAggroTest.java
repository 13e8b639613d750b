/*
 * Drives the whole mod through its public entry points in a test world. startMod deletes the
 * config file and runs the loader's main entrypoints once, and the first-start text is kept for
 * every test. Each test instance gets its own server, level and player, and the blame memories are
 * kept per level, so claims do not carry over between tests. Tests place hazards by firing the
 * right-click event before setting the block, then hurt a mob with a damage type and read the
 * result from the mob's target.
 */
package dev.welvotra.indirectaggro;

import static net.minecraft.world.damagesource.DamageTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import dev.architectury.event.events.common.*;
import dev.welvotra.indirectaggro.config.*;
import java.io.*;
import java.nio.file.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every job of the mod, started once as Fabric's loader starts it, in target/game: the config
 * file first, then the blame engine through its registered hooks, with events fired as the game
 * fires them.
 */
class IndirectAggroTest {
    static final Path FILE = Path.of("config", "indirectaggro.json");
    /**
     * The default config as Gson text; loaded configs are compared against it in this form.
     */
    static final String DEFAULTS = json(AggroConfig.createAndGetDefaultConfig());
    static String firstStartText;

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer steve = new ServerPlayer(level, "Steve");
    /**
     * Read per test instance, so a test's edits reach whatever config object the store holds when
     * that test starts.
     */
    final AggroConfig config = AggroConfigStore.getConfig();

    static String json(AggroConfig config) {
        return new Gson().toJson(config);
    }

    @BeforeAll
    static void startMod() throws Exception {
        // Deleted first so the mod's start finds no file and writes the commented defaults, which
        // firstStartText then keeps.
        Files.deleteIfExists(FILE);
        // Runs every main entrypoint as Fabric does; this single start registers the hooks that
        // all the tests fire.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        firstStartText = Files.readString(FILE);
    }

    @BeforeEach
    void addSteve() {
        config.setEnabled(true);
        // A fresh TargetsConfig undoes the tag and switch changes an earlier test made.
        config.setTargets(new TargetsConfig());
        level.addFreshEntity(steve);
    }

    /** Steve right-clicks the ground at x with the item, and the game puts the block on top. */
    void place(Item item, int x, Block block) {
        steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        // The click hits the ground's top face, so the claim lands on (x, 1, 0), the cell that
        // fill then sets.
        InteractionEvent.RIGHT_CLICK_BLOCK.invoker().click(steve, InteractionHand.MAIN_HAND, new BlockPos(x, 0, 0), Direction.UP);
        fill(block, x, x, 1);
    }

    void fill(Block block, int fromX, int toX, int height) {
        for (int x = fromX; x <= toX; x++)
            for (int y = 1; y <= height; y++) level.setBlockAndUpdate(new BlockPos(x, y, 0), block.defaultBlockState());
    }

    <T extends Mob> T spawn(T mob, double x, double y) {
        mob.setPos(x, y, 0.5);
        level.addFreshEntity(mob);
        return mob;
    }

    Zombie zombie(double x) {
        return spawn(new Zombie(level), x, 1);
    }

    /**
     * The target after the hit shows whether the hook angered the mob, which is why tests clear it
     * before hitting again.
     */
    LivingEntity hurt(Mob mob, ResourceKey<DamageType> type) {
        mob.hurt(new DamageSource(type), 1);
        return mob.getTarget();
    }

    void tick(int ticks) {
        for (int tick = 0; tick < ticks; tick++) server.tickServer(() -> true);
    }

    @Test
    void firstStartWritesEveryCommentAboveItsKeyAndReadsBackToDefaults(@TempDir Path dir) throws Exception {
        // Indents are stripped so each comment line can be matched as a // line directly above its
        // key, which is the last dotted segment: lava for causes.lava.
        String unindented = firstStartText.replaceAll("\n *", "\n");
        AggroConfigComments.createAndGetComments().forEach((path, comment) -> assertTrue(unindented.contains(
                "// " + comment.replace("\n", "\n// ") + "\n\"" + path.replaceAll(".*\\.", "") + "\":"), path));
        assertEquals(DEFAULTS, json(AggroConfigFile.createAndGetLoadedConfig(Files.writeString(dir.resolve("a"), firstStartText))));
    }

    @Test
    void outOfRangeValuesLoadClampedAndAnUnreadableFileIsReplaced(@TempDir Path dir) throws Exception {
        // Unquoted keys and single quotes go through the lenient reader. The null section, empty
        // tag and negative cooldown come back as lava on, the shipped tag and 0.
        Path file = Files.writeString(dir.resolve("a"), "{causes: null, targets: {neverBlamedMobsTag: ''}, aggro: {cooldownTicks: -5}}");
        AggroConfig loaded = AggroConfigFile.createAndGetLoadedConfig(file);
        assertTrue(loaded.getCauses().isLava());
        assertEquals("indirectaggro:never_blamed", loaded.getTargets().getNeverBlamedMobsTag());
        assertEquals(0, loaded.getAggro().getCooldownTicks());
        // A truncated file fails to parse, so the defaults load and the file is rewritten exactly
        // as on first start.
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
        // The hook's counter carries 0 to 19 ticks over from earlier tests, and from any of those
        // 20 more ticks reach 20 once, so a check always runs.
        tick(20);
        assertTrue(AggroLog.isDebugEnabled());
    }

    @Test
    void lavaIsBlamedWithinTheFlowRadiusOnly() {
        place(Items.LAVA_BUCKET, 0, Blocks.LAVA);
        // Lava covers x=0..9. A zombie at 8.5 touches only cell 8, eight steps from the claim. At
        // 9.5 it is nine steps away, past the default limits.
        fill(Blocks.LAVA, 1, 9, 1);
        assertEquals(steve, hurt(zombie(8.5), LAVA));
        assertNull(hurt(zombie(9.5), LAVA));
    }

    @Test
    void fireIsBlamedAndSoIsTheBurnWithinItsWindow() {
        place(Items.FLINT_AND_STEEL, 0, Blocks.FIRE);
        fill(Blocks.SOUL_FIRE, 1, 2, 1);
        Zombie zombie = zombie(2.5);
        assertEquals(steve, hurt(zombie, IN_FIRE));
        // Cleared so the burn verdict shows a fresh anger. The 200 ticks outlast the cooldown but
        // stay inside the lingering-burn window.
        zombie.setTarget(null);
        tick(200);
        assertEquals(steve, hurt(zombie, ON_FIRE));
    }

    @Test
    void cactusGrownAboveThePlacedBlockIsBlamed() {
        place(Items.CACTUS, 0, Blocks.CACTUS);
        // The zombie's box, x 0.9 to 1.5 at y=3, touches the top cactus, and the downward walk
        // reaches the claim in two steps.
        fill(Blocks.CACTUS, 0, 0, 3);
        assertEquals(steve, hurt(spawn(new Zombie(level), 1.2, 3), CACTUS));
    }

    @Test
    void aFallIsBlamedWithinTheWindowAfterTheBreakOnly() {
        Zombie early = zombie(0.5);
        Zombie late = zombie(2.5);
        // Both breaks share one tick. The early fall is blamed 100 ticks later, and one tick after
        // that the late one is outside the window.
        for (int x : new int[] {0, 2}) {
            BlockEvent.BREAK.invoker().breakBlock(level, new BlockPos(x, 0, 0), Blocks.AIR.defaultBlockState(), steve);
        }
        tick(100);
        assertEquals(steve, hurt(early, FALL));
        tick(1);
        assertNull(hurt(late, FALL));
    }

    @Test
    void neverTaggedMobsOwnPetsAndSwitchedOffKindsAreSpared() {
        place(Items.LAVA_BUCKET, 0, Blocks.LAVA);
        config.getTargets().setNeverBlamedMobsTag("test:spared");
        // Binding the zombie type to the test tag makes the never-blamed check refuse it first.
        EntityType.ZOMBIE.bindTag(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("test:spared")));
        assertNull(hurt(zombie(0.5), LAVA));
        Wolf pet = spawn(new Wolf(level), 0.5, 1);
        pet.setOwnerUUID(steve.getUUID());
        assertNull(hurt(pet, LAVA));
        // A bare Mob subclass is neither neutral nor an enemy, so it counts as passive.
        assertEquals(steve, hurt(spawn(new Mob(EntityType.COW, level) {}, 0.5, 1), LAVA));
        config.getTargets().setBlamePassiveMobs(false);
        assertNull(hurt(spawn(new Mob(EntityType.COW, level) {}, 0.5, 1), LAVA));
    }

    @Test
    void aNeutralMobHoldsAGrudgeButNotAgainWithinTheCooldownNorFromFarAway() {
        place(Items.LAVA_BUCKET, 0, Blocks.LAVA);
        Wolf wolf = spawn(new Wolf(level), 0.5, 1);
        assertEquals(steve, hurt(wolf, LAVA));
        assertEquals(steve.getUUID(), wolf.getPersistentAngerTarget());
        assertEquals(600, wolf.getRemainingPersistentAngerTime());
        assertEquals(steve, wolf.getLastHurtByMob());
        wolf.setTarget(null);
        // The cooldown window is cooldownTicks - 1. After 39 ticks the last blame still holds, and
        // at 40 it has dropped out, so the wolf re-targets.
        tick(39);
        assertNull(hurt(wolf, LAVA));
        tick(1);
        assertEquals(steve, hurt(wolf, LAVA));
        // The new zombie is 64.5 blocks away and has no cooldown, so distance alone refuses it.
        steve.setPos(65, 1, 0.5);
        assertNull(hurt(zombie(0.5), LAVA));
    }

    @Test
    void nothingIsClaimedNorBlamedWhileDisabled() {
        // No claim is stored while disabled, so enabling again finds nothing to blame.
        config.setEnabled(false);
        place(Items.LAVA_BUCKET, 0, Blocks.LAVA);
        config.setEnabled(true);
        assertNull(hurt(zombie(0.5), LAVA));
        place(Items.LAVA_BUCKET, 0, Blocks.LAVA);
        config.setEnabled(false);
        assertNull(hurt(zombie(0.5), LAVA));
    }

    @Test
    void theDebugLineNamesTheCauseTheBlamedAndTheVerdict() {
        place(Items.LAVA_BUCKET, 0, Blocks.LAVA);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(log, true));
        AggroLog.setDebugEnabled(true);
        hurt(zombie(0.5), LAVA);
        // There is no cactus at x=3, so the verdict is no claim.
        hurt(zombie(3.5), CACTUS);
        AggroLog.setDebugEnabled(false);
        // With debug off this hit must print nothing, so exactly two lines are expected.
        hurt(zombie(0.5), LAVA);
        System.setErr(stderr);
        assertLinesMatch(java.util.List.of(".*by LAVA: blamed Steve, angered", ".*by CACTUS: blamed nobody, no claim"),
                log.toString().lines().toList());
    }
}
