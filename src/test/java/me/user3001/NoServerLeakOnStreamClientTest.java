/*
 * Runs the client entrypoints, sets a custom entry naming a program, and starts a copy of
 * /bin/sleep under that name, so the multiplayer screen sees a streamer. The test reads the draw
 * calls as printed text and checks the icon colour, the frame, the tooltip, the narration before
 * and after the bypass key, and that turning off the warning or stopping the program removes the
 * tooltip.
 */
package me.user3001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import me.user3001.config.ModConfig;
import me.user3001.gui.widget.StreamingProtectionButton;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_500;

// The indicator stands at 615, 5, 20x20 on the stand-in game's multiplayer screen.
class NoServerLeakOnStreamClientTest {
    /**
     * The client is one shared object, so the screen it holds carries over between tests.
     */
    private final class_310 client = class_310.method_1551();

    private String render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        // Renders whichever screen the client holds at this mouse position; the result lists each
        // fill and text call in order.
        client.field_1755.method_25394(context, mouseX, mouseY, 0);
        return context.toString();
    }

    @Test
    void indicatorShowsProtectionAndTheBypassKeyFlipsIt() throws Exception {
        // Registers this mod's AFTER_INIT listener before any screen is opened. The listener stays
        // on the static event for the rest of the run.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
            .forEach(ClientModInitializer::onInitializeClient);
        ModConfig config = ModConfig.getInstance();
        config.enableStreamingDetection = true;
        config.useCustomStreamingSoftware = true;
        config.setCustomStreamingSoftware(0, "streamer-under-test");
        // 66 is the GLFW code for B, which is why the tooltip below says "press B".
        config.bypassKey = 66;
        // A copy of sleep under a name that no other process has.
        Path program = Files.copy(Path.of("/bin/sleep"), Path.of("streamer-under-test"),
            StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        // Must already be running when the screen opens, because the icon is chosen once at init.
        Process streamer = new ProcessBuilder(program.toAbsolutePath().toString(), "60").start();
        try {
            // Opening the screen fires AFTER_INIT, which adds the indicator; the test then reads
            // it back as the first button.
            client.method_1507(new class_500(null));
            class_437 screen = client.field_1755;
            String drawn = render(0, 0);
            // Mouse 0, 0 is off the button. The blue icon and a frame line one pixel outside the
            // 615..635 box show that protection is active.
            assertTrue(drawn.contains("#FF4A90E2 i") && drawn.contains("fill 614 4 636 5 #"), drawn);
            // 625, 15 is the button's centre (615 + 10, 5 + 10), so the tooltip is drawn there.
            assertTrue(render(625, 15).contains("Streaming protection active - press B to bypass"));

            List<String> narrated = new ArrayList<>();
            StreamingProtectionButton button = (StreamingProtectionButton) Screens.getButtons(screen).get(0);
            button.method_47399((part, text) -> narrated.add(text));
            // The key goes through the screen's key handling, which fires the afterKeyPress
            // listener and flips the bypass.
            screen.method_25404(66, 0, 0);
            button.method_47399((part, text) -> narrated.add(text));
            assertEquals(List.of("Streaming Protection - Active", "Streaming Protection - Bypassed"), narrated);
            drawn = render(625, 15);
            assertTrue(drawn.contains("#FFFF0000 i") && drawn.contains("Streaming protection bypassed"), drawn);
            assertFalse(drawn.contains("fill 614 4 636 5"));
            // A second press flips it back, so the key toggles rather than latching.
            screen.method_25404(66, 0, 0);
            assertTrue(render(0, 0).contains("#FF4A90E2 i"));

            // With the warning off the render is empty, so neither the indicator nor its tooltip
            // is drawn.
            config.showWarningMessage = false;
            assertEquals("", render(625, 15));
            config.showWarningMessage = true;
        } finally {
            // Waiting for the process to end ensures no copy of the program is running when the
            // screen is opened again.
            streamer.destroy();
            streamer.waitFor();
        }
        // The new screen repeats detection. With the program gone, and none of the built-in
        // programs running on the machine, nothing is drawn.
        client.method_1507(new class_500(null));
        assertEquals("", render(625, 15));
    }
}
