package dev.welvotra.indirectaggro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import lombok.experimental.UtilityClass;

/**
 * Writes indented JSON with each key's comment above it as {@code //} lines, which the lenient
 * reader in {@link AggroConfigFile} skips.
 */
@UtilityClass
public class CommentedJsonWriter {

    private final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Comments are looked up by dotted path: {@code causes}, then {@code causes.lava}. */
    public String createAndGetCommentedJson(JsonObject tree, Map<String, String> comments) {
        StringBuilder text = new StringBuilder();
        appendObject(text, tree, comments, "", "");
        return text.append('\n').toString();
    }

    private void appendObject(StringBuilder text, JsonObject object, Map<String, String> comments,
                              String pathPrefix, String indent) {
        String innerIndent = indent + "  ";
        // The brace stands alone, so that an empty object still reads back.
        text.append('{');
        String separator = "\n";
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            text.append(separator);
            separator = ",\n";
            String path = pathPrefix + entry.getKey();
            String comment = comments.getOrDefault(path, "");
            comment.lines().forEach(line -> text.append(innerIndent).append("// ").append(line).append('\n'));
            text.append(innerIndent).append(GSON.toJson(entry.getKey())).append(": ");
            if (entry.getValue().isJsonObject()) {
                appendObject(text, entry.getValue().getAsJsonObject(), comments, path + ".", innerIndent);
            } else {
                // Lists too stay on one line.
                text.append(GSON.toJson(entry.getValue()));
            }
        }
        text.append('\n').append(indent).append('}');
    }

}
