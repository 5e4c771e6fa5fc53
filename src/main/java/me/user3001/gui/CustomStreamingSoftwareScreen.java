/*
 * Edits the custom streaming software entries in the shared ModConfig. The screen has a toggle for
 * useCustomStreamingSoftware, one text field per slot up to getMaxCustomEntries(), and Clear All,
 * Reset and Done buttons. Each field writes its slot into the config on every edit, but saving
 * happens only through the buttons and method_25419. textFields mirrors the slots by index.
 * updateFieldsState enables or disables every field from the toggle flag, so it must run after the
 * fields exist and again whenever the flag changes.
 */
package me.user3001.gui;

import java.util.ArrayList;
import java.util.List;

import me.user3001.config.ModConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

public class CustomStreamingSoftwareScreen extends class_437 {
    private final class_437 parent;
    private final ModConfig config;
    /**
     * Index i holds the field for config slot i; the Clear All and Reset callbacks rely on it
     * having getMaxCustomEntries() elements.
     */
    private final List<class_342> textFields = new ArrayList<>();
    
    /**
     * Kept so Reset can set its displayed value back to false.
     */
    private class_5676<Boolean> useCustomSoftwareButton;

    public CustomStreamingSoftwareScreen(class_437 parent) {
        super(class_2561.method_43471("config.no_server_leak_on_stream.custom_streaming_software"));
        this.parent = parent;
        this.config = ModConfig.getInstance();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        
        int centerX = this.field_22789 / 2;
        // A fixed top offset, unlike ConfigScreen, which scales from the height; the instruction
        // lines drawn at 35 to 55 sit between the title and this toggle.
        int startY = 60;
        int fieldWidth = 300;
        int fieldHeight = 20;
        
        // Use Custom Software Toggle
        this.useCustomSoftwareButton = class_5676.method_32607(class_2561.method_43470("ON"), class_2561.method_43470("OFF"))
            .method_32619(config.useCustomStreamingSoftware)
            .method_32617(centerX - 100, startY, 200, 20, 
                class_2561.method_43471("config.no_server_leak_on_stream.use_custom_streaming_software"),
                (button, value) -> {
                    config.useCustomStreamingSoftware = value;
                    // Re-applies the enabled state to all text fields as soon as the flag flips.
                    updateFieldsState();
                });
        this.method_37063(useCustomSoftwareButton);
        
        // Text fields for custom software entries
        textFields.clear();
        // The list is cleared first so that a repeated method_25426 does not keep fields from an
        // earlier layout, which would break the index match with the config slots.
        for (int i = 0; i < config.getMaxCustomEntries(); i++) {
            // Copied into an effectively final local because the listener lambda cannot capture
            // the changing loop variable.
            final int index = i;

            // Fields are 300 wide, centered, and spaced 25 px (20 high plus a 5 px gap), starting
            // 40 below the toggle; slot 2 lands at y 60 + 40 + 50 = 150. The label passes i + 1,
            // so entries are numbered from 1.
            class_342 textField = new class_342(
                this.field_22793, centerX - fieldWidth / 2, startY + 40 + i * (fieldHeight + 5),
                fieldWidth, fieldHeight,
                class_2561.method_43469("config.no_server_leak_on_stream.custom_software_entry", i + 1)
            );
            // Loads the stored text before the listener is attached, so this initial value does
            // not go through setCustomStreamingSoftware.
            textField.method_1852(config.getCustomStreamingSoftware(index));
            // Add a placeholder hint
            textField.method_47404(class_2561.method_43471("config.no_server_leak_on_stream.custom_software_placeholder"));
            textField.method_1863(text -> {
                // Writes every edit straight into the config slot; nothing reaches disk until
                // save() is called.
                config.setCustomStreamingSoftware(index, text);
            });
            textFields.add(textField);
            this.method_37063(textField);
        }
        
        // Clear All button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43471("config.no_server_leak_on_stream.clear_all"),
            button -> {
                // Empties every slot and its field, then saves, but leaves the toggle unchanged,
                // unlike Reset. The button row sits 10 px below the last field; with 5 slots that
                // is 60 + 40 + 5 * 25 + 10 = 235.
                for (int i = 0; i < config.getMaxCustomEntries(); i++) {
                    config.setCustomStreamingSoftware(i, "");
                    textFields.get(i).method_1852("");
                }
                config.save();
            }
        ).method_46434(centerX - 160, startY + 40 + config.getMaxCustomEntries() * 25 + 10, 70, 20)
        .method_46431());
        
        // Reset to defaults button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43471("config.no_server_leak_on_stream.reset_defaults"),
            button -> {
                // Reset to default: disable custom software and clear all values
                config.useCustomStreamingSoftware = false;
                // Sets the toggle's displayed value so it matches the flag cleared just above.
                this.useCustomSoftwareButton.method_32605(false);
                for (int i = 0; i < config.getMaxCustomEntries(); i++) {
                    config.setCustomStreamingSoftware(i, "");
                    textFields.get(i).method_1852("");
                }
                // Runs after the flag is cleared, so every field ends up disabled.
                updateFieldsState();
                config.save();
            }
        ).method_46434(centerX - 80, startY + 40 + config.getMaxCustomEntries() * 25 + 10, 80, 20)
        .method_46431());
        
        // Done button
        this.method_37063(class_4185.method_46430(
            class_2561.method_43471("config.no_server_leak_on_stream.done"),
            button -> {
                // The three buttons sit at centerX - 160 (70 wide), centerX - 80 (80 wide) and
                // centerX + 10 (60 wide), leaving 10 px gaps. This one saves, then returns to
                // parent when field_22787 is set.
                config.save();
                if (this.field_22787 != null) {
                    this.field_22787.method_1507(parent);
                }
            }
        ).method_46434(centerX + 10, startY + 40 + config.getMaxCustomEntries() * 25 + 10, 60, 20)
        .method_46431());
        
        // Applies the loaded flag to the fields just created, so they match the config before the
        // toggle is ever pressed.
        updateFieldsState();
    }
    
    /**
     * Sets both method_1888 and field_22763 from the flag on each field, affecting only fields
     * already in textFields.
     */
    private void updateFieldsState() {
        boolean enabled = config.useCustomStreamingSoftware;
        for (class_342 field : textFields) {
            field.method_1888(enabled);
            field.field_22763 = enabled;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render dark background
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
        
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Title
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        
        // Instructions
        String[] instructions = {
            class_2561.method_43471("config.no_server_leak_on_stream.custom_software_instruction1").getString(),
            class_2561.method_43471("config.no_server_leak_on_stream.custom_software_instruction2").getString(),
            class_2561.method_43471("config.no_server_leak_on_stream.custom_software_instruction3").getString(),
        };
        
        // Render instructions
        int centerX = this.field_22789 / 2;
        // Three centered lines at y 35, 45 and 55.
        for (int i = 0; i < instructions.length; i++) {
            context.method_27534(this.field_22793,
                class_2561.method_43470(instructions[i]),
                centerX, 35 + i * 10, 0xCCCCCC);
        }

        
        // Draw field labels
        for (int i = 0; i < textFields.size(); i++) {
            class_342 field = textFields.get(i);
            // Get the translated string for the label
            String label = class_2561.method_43469("config.no_server_leak_on_stream.entry_label", i + 1).getString();
            // Position the label to the left of the field
            context.method_25303(this.field_22793, label, field.method_46426() - 35, field.method_46427() + 5, 
                config.useCustomStreamingSoftware ? 0xFFFFFF : 0x666666);
        }
    }
    
    @Override
    public void method_25419() {
        // The same save-and-return sequence as the Done button.
        config.save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
