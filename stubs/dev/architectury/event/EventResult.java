package dev.architectury.event;

/** Stand-in for Architectury API's EventResult: only the result that lets an event go on. */
public final class EventResult {
    private static final EventResult PASS = new EventResult();

    public static EventResult pass() {
        return PASS;
    }
}
