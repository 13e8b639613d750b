/*
 * Reads the config JSON into an AggroConfig with a lenient Gson reader and pulls its values into
 * range. When the file is missing, empty or unreadable, it falls back to defaults and writes them
 * to disk. Saving turns the config into a JSON tree, pairs it with AggroConfigComments' texts
 * through CommentedJsonWriter, and overwrites the file. Both paths log failures instead of
 * throwing, so the caller always gets a config back.
 */
package dev.welvotra.indirectaggro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import dev.welvotra.indirectaggro.AggroLog;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.experimental.UtilityClass;

/** Loads, documents and saves the config. */
@UtilityClass
public class AggroConfigFile {

    private final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Loads the file, writing the defaults back if it is missing, empty or cannot be read.
     */
    public AggroConfig createAndGetLoadedConfig(Path path) {
        AggroConfig defaults = AggroConfig.createAndGetDefaultConfig();
        if (!Files.exists(path)) {
            write(path, defaults);
            return defaults;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8);
             JsonReader lenientReader = new JsonReader(reader)) {
            // Lenient mode accepts comments in the file, such as those written beside keys, which
            // a strict parse would reject.
            lenientReader.setLenient(true);
            // An empty file parses to null. A key absent from the file keeps its field default,
            // while a section given as explicit null is replaced by clampToValidValues.
            AggroConfig loaded = GSON.fromJson(lenientReader, AggroConfig.class);
            if (loaded == null) {
                write(path, defaults);
            } else {
                loaded.clampToValidValues();
            }
            return loaded == null ? defaults : loaded;
        } catch (IOException | RuntimeException exception) {
            AggroLog.reportWarning("Failed to load the Indirect Aggro config, using defaults", exception);
            write(path, defaults);
            return defaults;
        }
    }

    public void write(Path path, AggroConfig config) {
        try {
            Path parent = path.getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            JsonObject tree = GSON.toJsonTree(config).getAsJsonObject();
            String text = CommentedJsonWriter.createAndGetCommentedJson(
                    tree, AggroConfigComments.createAndGetComments());
            Files.writeString(path, text, StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException exception) {
            AggroLog.reportWarning("Failed to save the Indirect Aggro config", exception);
        }
    }

}
