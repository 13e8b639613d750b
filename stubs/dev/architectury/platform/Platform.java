package dev.architectury.platform;

import java.nio.file.Path;

/** Stand-in for Architectury API's Platform: the game directory is the working directory. */
public final class Platform {
    public static Path getConfigFolder() {
        return Path.of("config").toAbsolutePath();
    }
}
