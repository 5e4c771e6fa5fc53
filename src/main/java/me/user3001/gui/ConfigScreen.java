/*
 * Builds a settings screen over the shared ModConfig instance. It holds two ON/OFF toggles, a
 * key-capture button for the bypass key, a button that opens CustomStreamingSoftwareScreen, and a
 * Done button. The toggle callbacks only write config fields, while the bypass-key callback saves
 * at once. Done and method_25419 both save and then pass the constructor's parent to
 * field_22787.method_1507. While the KeyBindingButton is listening, method_25404 sends every key
 * to it, and method_25394 adds an instruction line to the background, widgets, title and four
 * description lines it draws.
 */
package me.user3001.gui;

import me.user3001.config.ModConfig;
import me.user3001.gui.widget.KeyBindingButton;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

public class ConfigScreen extends class_437 {
    private final class_437 parent;
    /**
     * Taken from ModConfig.getInstance(), as CustomStreamingSoftwareScreen and
     * StreamingProtectionButton also do.
     */
    private final ModConfig config;
    
    private class_5676<Boolean> enableStreamingDetectionButton;
    /**
     * Kept as a field so method_25404 and method_25394 can ask whether it is capturing a key; it
     * is null until method_25426 runs, which both checks guard against.
     */
    private KeyBindingButton bypassKeyButton;
    private class_5676<Boolean> showWarningMessageButton;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43471("config.no_server_leak_on_stream.title"));
        this.parent = parent;
        this.config = ModConfig.getInstance();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        
        // Every row is 200 wide at centerX - 100, so it is centered, and rows step down 30 px from
        // a quarter of the height. For example, height 240 gives rows at 60, 90, 120 and 150, and
        // Done at 190.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 4;
        
        // Enable Streaming Detection Toggle
        this.enableStreamingDetectionButton = class_5676.method_32607(class_2561.method_43470("ON"), class_2561.method_43470("OFF"))
            .method_32619(config.enableStreamingDetection)
            .method_32617(centerX - 100, startY, 200, 20, 
                class_2561.method_43471("config.no_server_leak_on_stream.enable_streaming_detection"),
                (button, value) -> config.enableStreamingDetection = value);
        // The toggle only changes the in-memory flag; it is written out later by Done or
        // method_25419.
        this.method_37063(enableStreamingDetectionButton);
        
        // Bypass Key Binding Button
        this.bypassKeyButton = new KeyBindingButton(
            centerX - 100, startY + 30, 200, 20,
            class_2561.method_43471("config.no_server_leak_on_stream.bypass_key"),
            config.bypassKey,
            keyCode -> {
                // Unlike the toggles, a captured key is saved immediately, without waiting for the
                // screen to close.
                config.bypassKey = keyCode;
                config.save();
            }
        );
        this.method_37063(bypassKeyButton);
        
        // Show Warning Message Toggle
        this.showWarningMessageButton = class_5676.method_32607(class_2561.method_43470("ON"), class_2561.method_43470("OFF"))
            .method_32619(config.showWarningMessage)
            .method_32617(centerX - 100, startY + 60, 200, 20, 
                class_2561.method_43471("config.no_server_leak_on_stream.show_warning_message"),
                (button, value) -> config.showWarningMessage = value);
        this.method_37063(showWarningMessageButton);
        
        // Custom streaming software screen
        this.method_37063(class_4185.method_46430(
            class_2561.method_43471("config.no_server_leak_on_stream.custom_streaming_software"),
            button -> this.field_22787.method_1507(new CustomStreamingSoftwareScreen(this))
        ).method_46434(centerX - 100, startY + 90, 200, 20).method_46431());
        
        // Done button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43471("config.no_server_leak_on_stream.done"),
            button -> {
                // Saves, then passes parent to method_1507 only if field_22787 is set; this is the
                // same sequence method_25419 uses.
                config.save();
                if (this.field_22787 != null) {
                    this.field_22787.method_1507(parent);
                }
            }
        ).method_46434(centerX - 50, startY + 130, 100, 20).method_46431());
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // If the key binding button is listening, let it handle the key press
        if (bypassKeyButton != null && bypassKeyButton.isListening()) {
            // Returns whatever onKeyPressed reports and skips super, so Escape during capture
            // cancels the capture instead of reaching the screen's own key handling.
            return bypassKeyButton.onKeyPressed(keyCode, scanCode, modifiers);
        }
        
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render dark background
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
        
        // Called after the translucent fill so the widgets are drawn on top of it.
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Title
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        
        // Description text
        int centerX = this.field_22789 / 2;
        // The description block starts 60 px above the first button row; with height 240 its lines
        // fall at y 0, 12, 24 and 36.
        int startY = this.field_22790 / 4 - 60;
        
        context.method_27534(this.field_22793, 
            class_2561.method_43471("config.no_server_leak_on_stream.description.line1"), 
            centerX, startY, 0xCCCCCC);

        context.method_27534(this.field_22793, 
            class_2561.method_43471("config.no_server_leak_on_stream.description.line2"), 
            centerX, startY + 12, 0xCCCCCC);
            
        // Lines three and four use 0xAAAAFF instead of 0xCCCCCC to set them apart from the first
        // two.
        context.method_27534(this.field_22793, 
            class_2561.method_43471("config.no_server_leak_on_stream.description.line3"), 
            centerX, startY + 24, 0xAAAAFF);

        context.method_27534(this.field_22793, 
            class_2561.method_43471("config.no_server_leak_on_stream.description.line4"), 
            centerX, startY + 36, 0xAAAAFF);
        
        // Instructions for key binding capture
        if (bypassKeyButton != null && bypassKeyButton.isListening()) {
            // Shown only while the bypass button is capturing, 30 px above the bottom edge.
            context.method_27534(this.field_22793, 
                class_2561.method_43471("config.no_server_leak_on_stream.key_binding_instruction"), 
                centerX, this.field_22790 - 30, 0xFFFF00);
        }
    }
    
    @Override
    public void method_25419() {
        // Leaving by this path also saves pending toggle changes, exactly as the Done button does.
        this.config.save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
