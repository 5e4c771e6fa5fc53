/*
 * Fills every custom slot with a blank and checks that nothing matches. It then starts a renamed
 * copy of /bin/sleep and checks that a padded, upper-case entry ending in .exe still finds it.
 * Turning off either the custom list or detection as a whole must hide it again.
 */
package me.user3001;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;

import me.user3001.config.ModConfig;

class StreamingDetectorTest {
    @Test
    void findsARunningProgramNamedInACustomEntry() throws Exception {
        ModConfig config = ModConfig.getInstance();
        config.enableStreamingDetection = true;
        config.useCustomStreamingSoftware = true;
        // Every slot is set, because the shared config may still hold entries from other tests.
        for (int i = 0; i < config.getMaxCustomEntries(); i++) {
            config.setCustomStreamingSoftware(i, " ");
        }
        assertFalse(StreamingDetector.isStreaming()); // blank entries match nothing

        // A copy of sleep under a name that no other process has.
        Path program = Files.copy(Path.of("/bin/sleep"), Path.of("streamer-under-test"),
            StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        Process streamer = new ProcessBuilder(program.toAbsolutePath().toString(), "60").start();
        try {
            // Trimmed, lower-cased and stripped of ".exe", this becomes "streamer-under-test", the
            // process's file name.
            config.setCustomStreamingSoftware(1, " STREAMER-UNDER-TEST.exe ");
            assertTrue(StreamingDetector.isStreaming());
            // With the custom list off, only the built-in names are checked, and none of them is
            // the program's name.
            config.useCustomStreamingSoftware = false;
            assertFalse(StreamingDetector.isStreaming());
            config.useCustomStreamingSoftware = true;
            config.enableStreamingDetection = false;
            assertFalse(StreamingDetector.isStreaming());
        } finally {
            streamer.destroy();
            streamer.waitFor();
            // Turned back on because the config object is shared with the other tests in the run.
            config.enableStreamingDetection = true;
        }
    }
}
