package me.user3001;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import me.user3001.config.ModConfig;

class StreamingDetectorTest {
    @Test
    void findsARunningProgramNamedInACustomEntry() throws IOException {
        ModConfig config = ModConfig.getInstance();
        config.enableStreamingDetection = true;
        config.useCustomStreamingSoftware = true;
        for (int i = 0; i < config.getMaxCustomEntries(); i++) {
            config.setCustomStreamingSoftware(i, " ");
        }
        assertFalse(StreamingDetector.isStreaming()); // blank entries match nothing

        Process sleep = new ProcessBuilder("sleep", "60").start();
        try {
            config.setCustomStreamingSoftware(1, " SLEEP.exe ");
            assertTrue(StreamingDetector.isStreaming());
            config.useCustomStreamingSoftware = false;
            assertFalse(StreamingDetector.isStreaming());
            config.useCustomStreamingSoftware = true;
            config.enableStreamingDetection = false;
            assertFalse(StreamingDetector.isStreaming());
        } finally {
            sleep.destroy();
            config.enableStreamingDetection = true;
        }
    }
}
