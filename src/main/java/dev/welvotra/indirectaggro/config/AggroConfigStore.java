package dev.welvotra.indirectaggro.config;

import dev.welvotra.indirectaggro.AggroLog;
import dev.welvotra.indirectaggro.IndirectAggro;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import lombok.experimental.UtilityClass;

/**
 * Owns the loaded config and the file it lives in, and hot-reloads when the file changes.
 */
@UtilityClass
public class AggroConfigStore {

    AggroConfig config = AggroConfig.createAndGetDefaultConfig();

    Path configPath;

    /**
     * File timestamp at the last load, or null when the file was missing or unreadable then.
     */
    FileTime loadedFileTime;

    /** Loads {@code indirectaggro.json} from the given folder; later calls do nothing. */
    public synchronized void initializeInConfigFolder(Path configFolder) {
        // Only the first folder counts; later calls keep the original path.
        if (configPath != null) {
            return;
        }
        configPath = configFolder.resolve(IndirectAggro.MOD_ID + ".json");
        loadConfigFromDisk();
    }

    public synchronized AggroConfig getConfig() {
        return config;
    }

    /** Reloads the config when the file changed since the last load. Returns true when it did. */
    public synchronized boolean reloadIfFileChanged() {
        if (configPath == null) {
            return false;
        }
        FileTime currentFileTime = getFileTimeOrNull();
        // A null timestamp never matches. A missing or unreadable file therefore reloads on every
        // call, and a missing one gets the defaults written back.
        if (currentFileTime != null && currentFileTime.equals(loadedFileTime)) {
            return false;
        }
        loadConfigFromDisk();
        AggroLog.reportInfo("Reloaded the Indirect Aggro config from {}", configPath);
        return true;
    }

    private void loadConfigFromDisk() {
        config = AggroConfigFile.createAndGetLoadedConfig(configPath);
        // Read after loading, because loading may rewrite the file. An earlier timestamp would not
        // match and would trigger a second reload.
        loadedFileTime = getFileTimeOrNull();
        // Reloading the file is the only way debug logging follows the config.
        AggroLog.setDebugEnabled(config.isDebugLogging());
    }

    private FileTime getFileTimeOrNull() {
        try {
            return Files.exists(configPath) ? Files.getLastModifiedTime(configPath) : null;
        } catch (IOException exception) {
            AggroLog.reportWarning("Failed to read the Indirect Aggro config timestamp", exception);
            return null;
        }
    }

}
