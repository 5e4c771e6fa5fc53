/*
 * On every screen init the client entrypoint checks for the multiplayer screen (class_500) and
 * adds one indicator button, which opens the settings screen with that screen as parent when
 * pressed. The icon depends on a single streaming check made at that init. The bypass flag belongs
 * to this entrypoint object and is shared by every indicator it creates. The screen's own key and
 * render events then update the button and draw its tooltip.
 */
package me.user3001;

import me.user3001.config.ModConfig;
import me.user3001.gui.ConfigScreen;
import me.user3001.gui.widget.StreamingProtectionButton;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_500;

/**
 * Puts the streaming-protection indicator in the top-right corner of the multiplayer screen. The
 * bypass key flips the bypass state there, which lasts for the game session and is not saved.
 */
public class NoServerLeakOnStreamClient implements ClientModInitializer {
    /**
     * Kept here rather than on the button, so a button created at a later init starts from the
     * current state through setBypassed.
     */
    private boolean bypassed = false;

    @Override
    public void onInitializeClient() {
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!(screen instanceof class_500)) {
                return;
            }
            StreamingProtectionButton button = new StreamingProtectionButton(
                scaledWidth - 25, 5, 20, 20, class_2561.method_43473(),
                pressed -> client.method_1507(new ConfigScreen(screen)));
            // Detection runs once per init and walks all processes, so the icon shows the state
            // when the screen was opened and does not change while it stays open.
            button.setShowIcon(StreamingDetector.isStreaming());
            button.setBypassed(bypassed);
            Screens.getButtons(screen).add(button);

            // Registered on this screen's own event, so keys pressed on other screens never flip
            // the bypass; the key is read from the config at each press, so a newly chosen key
            // works without reopening.
            ScreenKeyboardEvents.afterKeyPress(screen).register((keyScreen, key, scancode, modifiers) -> {
                if (key == ModConfig.getInstance().bypassKey) {
                    bypassed = !bypassed;
                    button.setBypassed(bypassed);
                }
            });
            // Runs after the screen has drawn itself, so the tooltip is drawn after every other
            // widget.
            ScreenEvents.afterRender(screen).register((renderScreen, context, mouseX, mouseY, tickDelta) ->
                button.renderTooltip(context, mouseX, mouseY));
        });
    }
}
