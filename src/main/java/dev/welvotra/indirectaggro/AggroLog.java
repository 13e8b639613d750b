package dev.welvotra.indirectaggro;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's only logger.
 *
 * <p>Normal messages are for things a server owner can understand (the config loaded, the
 * config could not be read). The noisy per-event trace is only written while debug logging
 * is on.</p>
 *
 * <p>Detailed tracing is for fixing a setup that does not react as configured. It is off by
 * default and toggled by {@code debugLogging} in the config.</p>
 */
@UtilityClass
public class AggroLog {

    /**
     * Named after the mod id, so every line this mod logs carries it.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(IndirectAggro.MOD_ID);

    private boolean debugEnabled;

    /** Called by the config store whenever the config is (re)loaded. */
    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /** A significant, low-volume message a player could usefully act on. */
    public void reportInfo(String message, Object... arguments) {
        LOGGER.info(message, arguments);
    }

    /**
     * The Throwable overload keeps the stack trace instead of formatting the exception into the
     * message.
     */
    public void reportWarning(String message, Throwable cause) {
        LOGGER.warn(message, cause);
    }

    public void reportWarning(String message, Object... arguments) {
        LOGGER.warn(message, arguments);
    }

    /**
     * Per-event detailed trace, off by default. Written at info level while the flag is on,
     * and not formatted at all while it is off.
     */
    public void reportDebug(String message, Object... arguments) {
        // Checked first, so a disabled trace costs only this branch and never reaches the logger.
        if (debugEnabled) {
            // Info rather than debug, so the trace shows without changing the logger's level.
            LOGGER.info(message, arguments);
        }
    }
}
