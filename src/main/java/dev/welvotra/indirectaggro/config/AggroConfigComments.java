/*
 * Builds the per-key documentation that AggroConfigFile passes to CommentedJsonWriter together
 * with the JSON tree of an AggroConfig each time the config is saved. Each key is the dotted path
 * of a property in that tree. For example, "aggro.cooldownTicks" documents the cooldownTicks field
 * of the aggro section, and a bare section name such as "aggro" documents the section object
 * itself. A new map is built on every call.
 */
package dev.welvotra.indirectaggro.config;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.experimental.UtilityClass;

/** Documentation written beside every key. See {@link CommentedJsonWriter} for the format. */
@UtilityClass
public class AggroConfigComments {

    /**
     * A LinkedHashMap keeps insertion order, so iteration yields the two root switches first, then
     * each section's own entry followed by its fields, in the order the put methods run.
     */
    public Map<String, String> createAndGetComments() {
        Map<String, String> comments = new LinkedHashMap<>();
        comments.put("enabled", """
                Master switch. false leaves the mod loaded and listening to nothing, which is how a
                modpack turns the feature off without pulling the jar out of the instance.""");
        // Text blocks keep their inner line breaks and drop the shared indentation. Because each
        // closing delimiter sits right after the last word, the strings carry no trailing newline.
        comments.put("debugLogging", """
                Logs one line per indirect hit with the cause, the blamed player and the verdict -
                including every reason a mob was NOT angered. Turn this on first when the mod
                seems not to react; turn it off afterwards, it is one line per damage tick.""");

        // The four helpers only add keys, in a fixed sequence, so reordering these calls changes
        // the map's iteration order. A key put twice keeps its first position but takes the later
        // text.
        putCauseComments(comments);
        putAttributionComments(comments);
        putTargetComments(comments);
        putAggroComments(comments);
        return comments;
    }

    private void putCauseComments(Map<String, String> comments) {
        comments.put("causes", """
                The four ways a player can be blamed. Each is independent: a pack that only
                wants lava traps to backfire can leave the other three off.""");
        // Keys have to match the serialized property names exactly; a renamed config field leaves
        // its old entry here pointing at nothing in the tree.
        comments.put("causes.lava",
                "Lava the player poured from a bucket, and the flowing lava that came out of it.");
        comments.put("causes.fire", """
                Fire the player lit with flint and steel or a fire charge, and the burning that
                fire started. Fire that spread on its own is followed only as far as
                attribution.fireSpreadSearchRadius allows.""");
        comments.put("causes.cactus",
                "A cactus the player placed, including the blocks it later grew.");
        comments.put("causes.fallAfterBlockRemoved", """
                Fall damage a mob took after the player broke the block it was standing on.
                Only that: a mob that fell for any other reason is nobody's fault.""");
    }

    private void putAttributionComments(Map<String, String> comments) {
        comments.put("attribution", """
                How long a hazard stays yours, how far its spread is followed back to
                you, and how much work one hit may cost. These are the knobs that decide how
                generous the blame is - the mod never guesses, it only follows.""");
        // These texts are separate copies of the Javadoc on AttributionConfig's fields. A change
        // to a field's default or meaning needs both places updated to stay consistent.
        comments.put("attribution.claimLifetimeTicks", """
                How long a placed hazard keeps pointing at its player. 24000 is one Minecraft day.
                Claims are held in memory only: a server restart forgets every one of them.""");
        // The text states no bounds. On load, clampToValidValues pulls this value into 64 to
        // 262144, the three search radii below into 0 to 16, and maxSearchedBlocks into 16 to
        // 8192.
        comments.put("attribution.maxTrackedBlocksPerLevel", """
                How many hazard blocks are remembered per dimension. When the cap is hit the oldest
                claims are dropped first. Raise it for a server where players build large lava
                farms; each entry costs a few dozen bytes.""");
        comments.put("attribution.lavaFlowSearchRadius", """
                How far the mod walks along connected lava to find the bucket it came from.
                One poured bucket spreads up to 8 blocks on flat ground, hence the default.
                0 blames only the exact block the player poured.""");
        comments.put("attribution.fireSpreadSearchRadius", """
                How far the mod walks along connected fire to find the block that was lit.
                Kept small on purpose: fire also starts on its own, and blaming the wrong
                player is worse than blaming nobody. 0 blames only the block that was lit.""");
        comments.put("attribution.cactusGrowthSearchRadius", """
                How far the mod walks down a cactus column to find the block that was planted.
                3 covers a fully grown cactus. 0 blames only the block that was placed.""");
        comments.put("attribution.maxSearchedBlocks", """
                Hard ceiling on blocks visited by one of those walks, whatever the radius allows.
                This is the mod's performance guard; lower it on a busy server.""");
        // This window and lingeringBurnWindowTicks are both clamped to 1 to 1200 ticks on load, so
        // neither can be set to 0.
        comments.put("attribution.fallBlameWindowTicks", """
                How long after the player breaks a block under a mob that mob's fall is still
                theirs. 100 ticks is 5 seconds - long enough for a very tall fall, short
                enough that a later cliff is not blamed on them.""");
        comments.put("attribution.blameLingeringBurn", """
                Whether a mob that is still on fire after leaving the player's fire or lava keeps
                blaming them. With this off, only ticks spent inside the hazard count.""");
        comments.put("attribution.lingeringBurnWindowTicks",
                "How long that memory of who set the mob alight lasts.");
        // The example uses JSON array syntax because the value is the extraFireStarterItems list,
        // which loading replaces with an empty list when it is null.
        comments.put("attribution.extraFireStarterItems", """
                Extra item ids that count as lighting a fire, for modded lighters.
                Flint and steel and fire charges are always included.
                Example: ["anothermod:blowtorch"]""");
    }

    private void putTargetComments(Map<String, String> comments) {
        // The deny tag and the opt-in tag are named by the string settings below; their stock
        // values come from IndirectAggro's tag constants.
        comments.put("targets", "Which mobs may be angered. The deny tag always wins.");
        comments.put("targets.blamedMobsTag", """
                Entity-type tag of the mobs this mod may anger, used only when onlyBlameTaggedMobs
                is true. A datapack fills it; the shipped one is empty.""");
        comments.put("targets.neverBlamedMobsTag",
                "Entity-type tag of mobs this mod never angers, whatever else is set here.");
        comments.put("targets.onlyBlameTaggedMobs",
                "true turns the mod into an opt-in list: only entity types in blamedMobsTag react.");
        comments.put("targets.blameHostileMobs",
                "Zombies, skeletons, creepers and the rest of the monsters.");
        comments.put("targets.blameNeutralMobs", """
                Mobs that hold a grudge on their own - zombified piglins, endermen, bees, wolves,
                iron golems. These are the ones this mod changes the most, because vanilla
                already makes a whole group of them angry together.""");
        comments.put("targets.blamePassiveMobs", """
                Cows, sheep, villagers and other mobs that cannot fight back. They will flee or
                call for help rather than attack, which is usually what a pack wants.""");
        comments.put("targets.blameTamedPets", """
                Whether a player's own tamed pet turns on them. Off by default: a wolf that
                attacks its owner because the owner's campfire singed it is a bug report.""");
    }

    private void putAggroComments(Map<String, String> comments) {
        comments.put("aggro", "What happens to the mob once a player has been found to blame.");
        // On load the cooldown is clamped to 0 to 1200 ticks, persistentAngerTicks to 0 to 24000,
        // and maxBlameDistance to 0 to 512 blocks, where 0 counts as unlimited through
        // isDistanceUnlimited.
        comments.put("aggro.cooldownTicks", """
                Minimum ticks between two blames of the same mob by the same player. Lava hurts
                twice a second, so without this the mob's target would be rewritten
                constantly. 0 re-targets on every hit.""");
        comments.put("aggro.persistentAngerTicks", """
                How long mobs that carry persistent anger stay angry - the same mechanic vanilla
                uses when you hit a zombified piglin. 600 ticks is 30 seconds. 0 skips it
                and leaves those mobs with an ordinary target.""");
        comments.put("aggro.setLastAttacker", """
                Whether the player is also recorded as the mob's last attacker. This is what makes
                a group of piglins or bees react together, exactly as if you had hit one.""");
        comments.put("aggro.maxBlameDistance", """
                How far away the blamed player may be, in blocks, for the mob to bother. 0 removes
                the limit; the default keeps mobs from pathing at somebody they cannot reach.""");
    }

}
