/*
 * Tests load and save on the real file in the config folder. A saved value must read back the
 * same, and a missing file, malformed JSON and an empty file must each give the defaults.
 */
package me.user3001.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.api.FabricLoader;

class ModConfigTest {
    /**
     * The same path that ModConfig resolves inside the loader's config folder.
     */
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("no_server_leak_on_stream.json");

    @Test
    void loadsTheSavedFile() {
        // load rather than getInstance, so these edits go to a separate object and leave the
        // shared one alone.
        ModConfig saved = ModConfig.load();
        saved.bypassKey = 75;
        saved.useCustomStreamingSoftware = true;
        saved.setCustomStreamingSoftware(2, "recorder");
        saved.save();

        ModConfig loaded = ModConfig.load();
        assertEquals(75, loaded.bypassKey);
        assertTrue(loaded.useCustomStreamingSoftware);
        assertEquals("recorder", loaded.getCustomStreamingSoftware(2));
    }

    @Test
    void missingOrBrokenFileGivesTheDefaults() throws IOException {
        // null stands for no file at all: the file is deleted and nothing is written in its place.
        for (String content : new String[] {null, "{ not json", ""}) {
            Files.deleteIfExists(file);
            if (content != null) Files.writeString(file, content);
            ModConfig config = ModConfig.load();
            assertTrue(config.enableStreamingDetection && config.showWarningMessage, content);
            assertFalse(config.useCustomStreamingSoftware, content);
            // Slot 4, the last of five, shows that the whole array was filled with "" rather than
            // left null.
            assertEquals("", config.getCustomStreamingSoftware(4), content);
        }
    }
}
