/*
 * Opens the settings screen through the modmenu entrypoint over a multiplayer screen, clicks and
 * types at fixed coordinates, and reads the saved JSON back from disk. It covers toggles saved by
 * Done and by Escape, capturing the bypass key, and editing, clearing and resetting the custom
 * entries on the screen that opens from the settings.
 */
package me.user3001.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.user3001.config.ModConfig;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_500;

/** The settings screen as Mod Menu opens it, on the stand-in game at 640x360 (centre 320). */
class ConfigScreenTest {
    private final class_310 client = class_310.method_1551();
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own parent;
     * the client and the config are shared singletons.
     */
    private final class_437 parent = new class_500(null);
    private final ModConfig config = ModConfig.getInstance();

    /**
     * Makes the parent current first, then replaces it with the settings screen, and returns
     * whichever screen the client now holds.
     */
    private class_437 openSettings() {
        client.method_1507(parent);
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        // The factory comes from the first modmenu entrypoint on the class path, which the test
        // takes to be ModMenuIntegration.
        client.method_1507(api.getModConfigScreenFactory().create(parent));
        return client.field_1755;
    }

    static JsonObject savedConfig() throws IOException {
        // Resolved against the working directory, where getConfigDir puts the config folder in
        // this setup.
        Path file = Path.of("config", "no_server_leak_on_stream.json");
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    static String render(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        return context.toString();
    }

    @Test
    void togglesAreSavedByDoneAndByEscape() throws IOException {
        config.enableStreamingDetection = true;
        config.showWarningMessage = true;
        class_437 screen = openSettings();
        // Every click is at x 320, the centre column, and y picks the row.
        screen.method_25402(320, 100, 0); // streaming detection
        screen.method_25402(320, 160, 0); // warning message
        screen.method_25402(320, 230, 0); // Done
        // Done closes the settings and returns the client to the parent.
        assertSame(parent, client.field_1755);
        // Both toggles started true, so each click flipped them to false, and Done saved them.
        assertFalse(savedConfig().get("enableStreamingDetection").getAsBoolean());
        assertFalse(savedConfig().get("showWarningMessage").getAsBoolean());

        screen = openSettings();
        // Flips the warning back on. Escape must both save this change and close the screen, as
        // the next two checks show.
        screen.method_25402(320, 160, 0);
        screen.method_25404(256, 0, 0); // Escape
        assertSame(parent, client.field_1755);
        assertTrue(savedConfig().get("showWarningMessage").getAsBoolean());
    }

    @Test
    void bypassKeyIsCapturedAndSavedAtOnce() throws IOException {
        config.bypassKey = 297;
        class_437 screen = openSettings();
        // The row at y 130 is the bypass key button; clicking it starts listening for a key.
        screen.method_25402(320, 130, 0);
        assertTrue(render(screen).contains("Press a key to set it"));
        screen.method_25404(256, 0, 0); // Escape cancels the capture, not the screen
        assertSame(screen, client.field_1755);
        // 67 (C) is not taken, because the capture was cancelled, so the key stays 297.
        screen.method_25404(67, 0, 0); // no longer captured
        assertEquals(297, config.bypassKey);

        screen.method_25402(320, 130, 0);
        // -1 is GLFW's code for an unknown key.
        screen.method_25404(-1, 0, 0); // still listening
        screen.method_25404(66, 0, 0);
        // The key is on disk without pressing Done, so a captured key is saved at once.
        assertEquals(66, savedConfig().get("bypassKey").getAsInt());
        // The label now shows the key by its localized name.
        assertTrue(render(screen).contains("Bypass Key: B"));
    }

    @Test
    void customSoftwareEntriesAreEditedClearedAndReset() throws IOException {
        // Starts with custom software off and slot 0 empty, because the shared config may carry
        // values from other tests.
        config.useCustomStreamingSoftware = false;
        config.setCustomStreamingSoftware(0, "");
        class_437 settings = openSettings();
        settings.method_25402(320, 190, 0); // Custom Streaming Software
        // The row at y 190 opens a second screen over the settings; this is the client's new
        // current screen.
        class_437 screen = client.field_1755;
        screen.method_25402(320, 70, 0); // Use Custom Software: ON
        screen.method_25402(320, 110, 0); // slot 1
        "rec".chars().forEach(chr -> screen.method_25400((char) chr, 0));
        assertEquals("rec", config.getCustomStreamingSoftware(0));
        // Done, at x 350 on this screen's bottom row, saves the entries and returns to the
        // settings screen.
        screen.method_25402(350, 245, 0); // Done
        assertSame(settings, client.field_1755);
        assertEquals("rec", savedConfig().getAsJsonArray("customStreamingSoftware").get(0).getAsString());

        settings.method_25402(320, 190, 0);
        class_437 reopened = client.field_1755;
        // Clear All empties the entries and saves them without pressing Done.
        reopened.method_25402(200, 245, 0); // Clear All
        assertEquals("", savedConfig().getAsJsonArray("customStreamingSoftware").get(0).getAsString());
        reopened.method_25402(320, 110, 0);
        // Reset turns custom software off and saves that; afterwards the fields refuse typing.
        reopened.method_25402(280, 245, 0); // Reset
        assertFalse(savedConfig().get("useCustomStreamingSoftware").getAsBoolean());
        reopened.method_25400('z', 0); // the fields are locked
        assertEquals("", config.getCustomStreamingSoftware(0));
        // The toggle's label reflects the reset.
        assertTrue(render(reopened).contains("Use Custom Software: OFF"));
    }
}
