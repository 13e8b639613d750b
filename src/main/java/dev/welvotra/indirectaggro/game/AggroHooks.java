package dev.welvotra.indirectaggro.game;

import dev.welvotra.indirectaggro.AggroLog;
import dev.welvotra.indirectaggro.McDamageCauses;
import dev.welvotra.indirectaggro.config.AggroActionConfig;
import dev.welvotra.indirectaggro.config.AggroConfig;
import dev.welvotra.indirectaggro.config.AggroConfigStore;
import dev.welvotra.indirectaggro.config.AttributionConfig;
import dev.welvotra.indirectaggro.config.TargetsConfig;
import dev.welvotra.indirectaggro.logic.HurtKind;
import dev.welvotra.indirectaggro.logic.TimedBlameStore;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import lombok.experimental.UtilityClass;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Where the game's events meet the blame rules: clicks and breaks record who is behind a hazard,
 * and a hurt mob is turned on that player as the config allows.
 */
@UtilityClass
public class AggroHooks {

    /** Per level, in memory only: hazard claims, and mobs' falls, burns and last blames. */
    private record LevelMemory(TimedBlameStore<BlockPos> claims, TimedBlameStore<UUID> falls,
                               TimedBlameStore<UUID> burns, TimedBlameStore<UUID> lastBlames) {

        LevelMemory() {
            this(new TimedBlameStore<>(), new TimedBlameStore<>(), new TimedBlameStore<>(), new TimedBlameStore<>());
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

    /** Turns a mob hurt by a player's hazard on that player, when the config allows it. */
    public void onLivingHurt(LivingEntity entity, DamageSource source) {
        AggroConfig config = AggroConfigStore.getConfig();
        if (!(entity instanceof Mob mob) || mob.level().isClientSide() || !config.isEnabled()) {
            return;
        }
        HurtKind kind = McDamageCauses.getHurtKind(source);
        // Damage the mod does not follow is not even traced.
        if (kind == HurtKind.OTHER) {
            return;
        }
        if (!isCauseEnabled(kind, config)) {
            reportVerdict(mob, kind, "nobody", "cause is off");
            return;
        }
        Level level = mob.level();
        LevelMemory memory = getMemory(level);
        long now = level.getGameTime();
        UUID playerId = findBlamedPlayerIdOrNull(mob, kind, config.getAttribution(), memory, now);
        Player player = playerId == null ? null : level.getPlayerByUUID(playerId);
        if (player == null) {
            reportVerdict(mob, kind, playerId == null ? "nobody" : playerId,
                    playerId == null ? "no claim" : "player not in the level");
            return;
        }
        String refusal = getRefusalOrNull(mob, player, config, memory.lastBlames(), now);
        if (refusal == null) {
            angerAt(mob, player, config.getAggro());
            memory.lastBlames().remember(mob.getUUID(), playerId, now,
                    config.getAttribution().getMaxTrackedBlocksPerLevel());
        }
        reportVerdict(mob, kind, player, refusal == null ? "angered" : refusal);
    }

    private boolean isHazardItem(ItemStack stack, AggroConfig config) {
        return stack.is(Items.LAVA_BUCKET) || stack.is(Items.FLINT_AND_STEEL) || stack.is(Items.FIRE_CHARGE)
                || stack.is(Items.CACTUS) || config.getAttribution().getExtraFireStarterItems()
                        .contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
    }

    private boolean isCauseEnabled(HurtKind kind, AggroConfig config) {
        return switch (kind) {
            case LAVA -> config.getCauses().isLava();
            case IN_FIRE -> config.getCauses().isFire();
            case CACTUS -> config.getCauses().isCactus();
            case FALL -> config.getCauses().isFallAfterBlockRemoved();
            // The burn after leaving the lava or fire has a switch of its own.
            case ON_FIRE -> config.getAttribution().isBlameLingeringBurn();
            case OTHER -> false;
        };
    }

    private UUID findBlamedPlayerIdOrNull(Mob mob, HurtKind kind, AttributionConfig attribution,
                                          LevelMemory memory, long now) {
        UUID playerId = switch (kind) {
            case LAVA -> findClaimantOrNull(mob, state -> state.is(Blocks.LAVA), Direction.values(),
                    attribution.getLavaFlowSearchRadius(), attribution, memory.claims(), now);
            case IN_FIRE -> findClaimantOrNull(mob, state -> state.is(Blocks.FIRE) || state.is(Blocks.SOUL_FIRE),
                    Direction.values(), attribution.getFireSpreadSearchRadius(), attribution, memory.claims(), now);
            // A cactus only grows up from the placed block, so its walk only goes down.
            case CACTUS -> findClaimantOrNull(mob, state -> state.is(Blocks.CACTUS), new Direction[] {Direction.DOWN},
                    attribution.getCactusGrowthSearchRadius(), attribution, memory.claims(), now);
            case FALL -> memory.falls().getPlayerOrNull(mob.getUUID(), now, attribution.getFallBlameWindowTicks());
            case ON_FIRE -> memory.burns().getPlayerOrNull(mob.getUUID(), now, attribution.getLingeringBurnWindowTicks());
            case OTHER -> null;
        };
        // Whoever is behind lava or fire damage is behind the burning that follows it too.
        if (playerId != null && (kind == HurtKind.LAVA || kind == HurtKind.IN_FIRE)) {
            memory.burns().remember(mob.getUUID(), playerId, now, attribution.getMaxTrackedBlocksPerLevel());
        }
        return playerId;
    }

    /**
     * Walks from the hazard cells the mob's box touches through connected ones, nearest first, up
     * to radius steps and maxSearchedBlocks cells. Returns the player of the first live claim.
     */
    private UUID findClaimantOrNull(Mob mob, Predicate<BlockState> isHazard, Direction[] directions, int radius,
                                    AttributionConfig attribution, TimedBlameStore<BlockPos> claims, long now) {
        Level level = mob.level();
        AABB box = mob.getBoundingBox();
        Map<BlockPos, Integer> stepsByCell = new HashMap<>();
        Queue<BlockPos> toVisit = new ArrayDeque<>();
        // Every cell the box touches, its far faces included.
        for (int x = (int) Math.floor(box.minX); x <= box.maxX; x++)
            for (int y = (int) Math.floor(box.minY); y <= box.maxY; y++)
                for (int z = (int) Math.floor(box.minZ); z <= box.maxZ; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (isHazard.test(level.getBlockState(pos))) {
                        stepsByCell.put(pos, 0);
                        toVisit.add(pos);
                    }
                }
        for (int visited = 0; !toVisit.isEmpty() && visited < attribution.getMaxSearchedBlocks(); visited++) {
            BlockPos pos = toVisit.remove();
            UUID playerId = claims.getPlayerOrNull(pos, now, attribution.getClaimLifetimeTicks());
            if (playerId != null) {
                return playerId;
            }
            int steps = stepsByCell.get(pos);
            if (steps == radius) {
                continue;
            }
            for (Direction direction : directions) {
                BlockPos next = pos.relative(direction);
                if (!stepsByCell.containsKey(next) && isHazard.test(level.getBlockState(next))) {
                    stepsByCell.put(next, steps + 1);
                    toVisit.add(next);
                }
            }
        }
        return null;
    }

    /** Returns why the mob may not be turned on the player, or null when it may. */
    private String getRefusalOrNull(Mob mob, Player player, AggroConfig config, TimedBlameStore<UUID> lastBlames,
                                    long now) {
        TargetsConfig targets = config.getTargets();
        AggroActionConfig aggro = config.getAggro();
        if (isInTag(mob, targets.getNeverBlamedMobsTag())) {
            return "in the never-blamed tag";
        }
        if (targets.isOnlyBlameTaggedMobs() && !isInTag(mob, targets.getBlamedMobsTag())) {
            return "not in the blamed tag";
        }
        if (mob instanceof OwnableEntity pet && player.getUUID().equals(pet.getOwnerUUID())
                && !targets.isBlameTamedPets()) {
            return "the player's own pet";
        }
        // Neutral first: zombified piglins and endermen are monsters too, and the config counts
        // them among the neutral mobs.
        if (!(mob instanceof NeutralMob ? targets.isBlameNeutralMobs()
                : mob instanceof Enemy ? targets.isBlameHostileMobs() : targets.isBlamePassiveMobs())) {
            return "this kind of mob is off";
        }
        double maxDistance = aggro.getMaxBlameDistance();
        if (!aggro.isDistanceUnlimited() && mob.distanceToSqr(player) > maxDistance * maxDistance) {
            return "player too far";
        }
        // One tick short of the cooldown, so a hit exactly cooldownTicks later re-targets and a
        // cooldown of 0 never holds one back.
        if (player.getUUID().equals(lastBlames.getPlayerOrNull(mob.getUUID(), now, aggro.getCooldownTicks() - 1))) {
            return "cooldown";
        }
        return null;
    }

    private boolean isInTag(Mob mob, String tag) {
        return mob.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse(tag)));
    }

    private void angerAt(Mob mob, Player player, AggroActionConfig aggro) {
        mob.setTarget(player);
        if (mob instanceof NeutralMob neutral && aggro.getPersistentAngerTicks() > 0) {
            neutral.setPersistentAngerTarget(player.getUUID());
            neutral.setRemainingPersistentAngerTime(aggro.getPersistentAngerTicks());
        }
        if (aggro.isSetLastAttacker()) {
            // The same record a direct hit leaves, which is what its group reacts to.
            mob.setLastHurtByMob(player);
        }
    }

    private void reportVerdict(Mob mob, HurtKind kind, Object blamed, String verdict) {
        // Passed as arguments, so nothing is formatted while debug logging is off.
        AggroLog.reportDebug("Indirect hit on {} by {}: blamed {}, {}", mob, kind, blamed, verdict);
    }

    private LevelMemory getMemory(Level level) {
        return MEMORIES.computeIfAbsent(level, ignored -> new LevelMemory());
    }

}
