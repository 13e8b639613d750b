package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.config.AggroConfig;
import dev.welvotra.indirectaggro.config.AggroConfigStore;
import dev.welvotra.indirectaggro.logic.TimedBlameStore;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import lombok.experimental.UtilityClass;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Where the game's events meet the blame rules: clicks and breaks record who is behind a hazard. */
@UtilityClass
public class AggroHooks {

    /** Per level, in memory only: hazard claims, and mobs' falls. */
    private record LevelMemory(TimedBlameStore<BlockPos> claims, TimedBlameStore<UUID> falls) {

        LevelMemory() {
            this(new TimedBlameStore<>(), new TimedBlameStore<>());
        }
    }

    /** Weak keys, so an unloaded level takes its memories with it. */
    private final Map<Level, LevelMemory> MEMORIES = new WeakHashMap<>();

    /** Makes the block a hazard item puts on the clicked face that player's claim. */
    public void onRightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        AggroConfig config = AggroConfigStore.getConfig();
        Level level = player.level();
        // The event fires on the client too; only the server's claims are ever read.
        if (!config.isEnabled() || level.isClientSide() || !isHazardItem(player.getItemInHand(hand), config)) {
            return;
        }
        getMemory(level).claims().remember(pos.relative(face), player.getUUID(), level.getGameTime(),
                config.getAttribution().getMaxTrackedBlocksPerLevel());
    }

    /** Remembers every mob standing on the broken block as that player's, for its fall. */
    public void onBlockBroken(Level level, BlockPos pos, ServerPlayer player) {
        AggroConfig config = AggroConfigStore.getConfig();
        if (!config.isEnabled() || level.isClientSide()) {
            return;
        }
        // A mob stands on the block when its box reaches into the cell above it.
        for (Mob mob : level.getEntitiesOfClass(Mob.class, new AABB(pos.above()))) {
            getMemory(level).falls().remember(mob.getUUID(), player.getUUID(), level.getGameTime(),
                    config.getAttribution().getMaxTrackedBlocksPerLevel());
        }
    }

    private boolean isHazardItem(ItemStack stack, AggroConfig config) {
        return stack.is(Items.LAVA_BUCKET) || stack.is(Items.FLINT_AND_STEEL) || stack.is(Items.FIRE_CHARGE)
                || stack.is(Items.CACTUS) || config.getAttribution().getExtraFireStarterItems()
                        .contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
    }

    private LevelMemory getMemory(Level level) {
        return MEMORIES.computeIfAbsent(level, ignored -> new LevelMemory());
    }

}
