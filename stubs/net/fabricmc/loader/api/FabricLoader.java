// Stand-in for Fabric Loader (not served here): the config folder is config/ under the working
// directory, and the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            // Fixed to config/ in the working directory; Fabric uses the game directory's config
            // folder.
            return Files.createDirectories(Path.of("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Makes each class that the mods name under the key in their fabric.mod.json. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : getModJsons()) {
            JsonObject named = mod.getAsJsonObject("entrypoints");
            if (named == null || !named.has(key)) continue;
            for (JsonElement className : named.getAsJsonArray(key)) {
                try {
                    entrypoints.add(type.cast(Class.forName(className.getAsString()).getConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot make entrypoint " + className, e);
                }
            }
        }
        return entrypoints;
    }

    /** Each mod's fabric.mod.json; the stand-in game reads the mod ids from them too. */
    public List<JsonObject> getModJsons() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }
}
