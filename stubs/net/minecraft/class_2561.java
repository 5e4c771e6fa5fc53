// Stand-in for the game's Text (Yarn: Text). A translatable text resolves from each mod's
// assets/<mod id>/lang/en_us.json when it is read, with %s filled; a missing key shows as the key.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;

public class class_2561 {
    private static Map<String, String> translations;
    Supplier<String> content;

    class_2561(Supplier<String> content) {
        this.content = content;
    }

    public static class_5250 method_43470(String literal) {
        return new class_5250(() -> literal);
    }

    public static class_5250 method_43473() {
        return method_43470("");
    }

    public static class_5250 method_43471(String key) {
        return method_43469(key);
    }

    public static class_5250 method_43469(String key, Object... args) {
        // Unlike the game, which reads only %s, %n$s and %% in translations, this stub passes the
        // whole string to String.format, so any other format sign is applied as well.
        return new class_5250(() -> String.format(translations().getOrDefault(key, key), args));
    }

    public String getString() {
        return content.get();
    }

    public class_5250 method_27661() {
        return new class_5250(content);
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            for (JsonObject mod : FabricLoader.getInstance().getModJsons()) {
                InputStream in = class_2561.class.getResourceAsStream(
                    "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (in == null) continue;
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                        .forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return translations;
    }
}
