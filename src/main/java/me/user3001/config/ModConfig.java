/*
 * The whole object, including the private array, is written to the file as pretty-printed JSON,
 * and Gson maps each field name to a JSON key. getInstance reads the file only on its first call.
 * Edits made to the shared object reach disk only when save is called.
 */
package me.user3001.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3675;

/**
 * The mod's settings, shared by all screens and kept in no_server_leak_on_stream.json in the
 * game's config folder. A missing or unreadable file gives the defaults.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final int MAX_CUSTOM_ENTRIES = 5;
    /**
     * Null until the first getInstance call; load never returns null, so the later calls reuse
     * this object.
     */
    private static ModConfig instance;

    public boolean enableStreamingDetection = true;
    public int bypassKey = 297; // GLFW_KEY_F8
    public boolean showWarningMessage = true;
    public boolean useCustomStreamingSoftware = false;
    /**
     * Five slots, each "" by default; callers reach them by index from 0 to getMaxCustomEntries()
     * - 1.
     */
    private String[] customStreamingSoftware = new String[MAX_CUSTOM_ENTRIES];

    private ModConfig() {
        Arrays.fill(customStreamingSoftware, "");
    }

    public static ModConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /**
     * Package-private; each call reads the file anew and returns a new object, separate from the
     * shared instance.
     */
    static ModConfig load() {
        try (Reader reader = Files.newBufferedReader(path())) {
            // Keys missing from the file keep their field defaults, because Gson creates the
            // object through the private no-argument constructor before it fills in the fields.
            ModConfig config = GSON.fromJson(reader, ModConfig.class);
            // An empty file reads as null.
            return config != null ? config : new ModConfig();
        } catch (IOException | JsonParseException e) {
            // A missing file raises NoSuchFileException, an IOException, and bad JSON raises a
            // JsonParseException; both give a new default object and nothing is written back.
            return new ModConfig();
        }
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("no_server_leak_on_stream.json");
    }

    public void save() {
        try {
            // Replaces the whole file with every field of this object.
            Files.writeString(path(), GSON.toJson(this));
        } catch (IOException e) {
            // Rethrown unchecked, so a failed write reaches the caller as a runtime exception
            // rather than being lost.
            throw new UncheckedIOException(e);
        }
    }

    public int getMaxCustomEntries() {
        return MAX_CUSTOM_ENTRIES;
    }

    public String getCustomStreamingSoftware(int index) {
        return customStreamingSoftware[index];
    }

    public void setCustomStreamingSoftware(int index, String name) {
        customStreamingSoftware[index] = name;
    }

    /** The key's name as the game shows it, for a GLFW key code. */
    public static String getLocalizedKeyName(int keyCode) {
        // Treats the code as a keyboard key code, not a scancode or mouse button, and returns the
        // text the game shows for it; for example, 66 gives "B".
        return class_3675.class_307.field_1668.method_1447(keyCode).method_27445().getString();
    }

    public String getLocalizedBypassKeyName() {
        return getLocalizedKeyName(bypassKey);
    }
}
