package dev.welvotra.indirectaggro.logic;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * Which player is behind a key (a block position or a mob's UUID), and since which tick. Capped
 * with the oldest dropped first, and what is past its window is dropped as it is read.
 */
public final class TimedBlameStore<K> {

    /** The player and the tick at which the key became theirs. */
    private record Blame(UUID playerId, long tick) {
    }

    /** Oldest first: every entry is (re)inserted at the current tick. */
    private final LinkedHashMap<K, Blame> entries = new LinkedHashMap<>();

    public void remember(K key, UUID playerId, long tick, int capacity) {
        // Removed first, so a renewed key moves to the newest end.
        entries.remove(key);
        entries.put(key, new Blame(playerId, tick));
        Iterator<Blame> oldestFirst = entries.values().iterator();
        while (entries.size() > capacity) {
            oldestFirst.next();
            oldestFirst.remove();
        }
    }

    /** The player behind the key if that is at most windowTicks old, else null. */
    public UUID getPlayerOrNull(K key, long now, long windowTicks) {
        Iterator<Blame> oldestFirst = entries.values().iterator();
        while (oldestFirst.hasNext() && now - oldestFirst.next().tick() > windowTicks) {
            oldestFirst.remove();
        }
        Blame blame = entries.get(key);
        return blame == null ? null : blame.playerId();
    }

}
