/*
 * A button that captures one key press to choose a key. Pressing it enters listening mode, and the
 * owning screen must forward key events to onKeyPressed while isListening() is true. A captured
 * key is stored in currentKey and passed to the onKeySet callback, while Escape cancels.
 * updateMessage rebuilds the label from listening and currentKey after each state change, and
 * rendering adds a pulsing cyan outline while listening.
 */
package me.user3001.gui.widget;

import java.util.function.Consumer;

import me.user3001.config.ModConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class KeyBindingButton extends class_4185 {
    private boolean listening = false;
    private final Consumer<Integer> onKeySet;
    private int currentKey;
    private final class_2561 normalPrefix;
    
    public KeyBindingButton(int x, int y, int width, int height, class_2561 normalPrefix, int initialKey, Consumer<Integer> onKeySet) {
        // Passes empty text and a no-op press action; the real label comes from updateMessage, and
        // the press behaviour comes from the method_25306 override.
        super(x, y, width, height, class_2561.method_43473(), button -> {}, class_4185.field_40754);
        this.normalPrefix = normalPrefix;
        this.currentKey = initialKey;
        this.onKeySet = onKeySet;
        updateMessage();
    }
    
    @Override
    public void method_25306() {
        // Pressing again while already listening does nothing.
        if (!listening) {
            startListening();
        }
    }
    
    public void startListening() {
        listening = true;
        updateMessage();
    }
    
    public void stopListening() {
        listening = false;
        updateMessage();
    }
    
    public boolean isListening() {
        return listening;
    }
    
    public boolean onKeyPressed(int keyCode, int scanCode, int modifiers) {
        // Returns false only when not listening; otherwise every key is reported as handled, so
        // the caller stops processing it.
        if (!listening) return false;
        
        // Check for escape key to cancel
        if (keyCode == 256) { // GLFW_KEY_ESCAPE
            // Escape (code 256) ends capture without touching currentKey or calling the callback.
            stopListening();
            return true;
        }
        
        // Check for unknown key
        if (keyCode == -1) {
            // A code of -1 is swallowed, and capture keeps running.
            return true;
        }
        
        // Set the new key
        currentKey = keyCode;
        // The callback runs before stopListening, which then redraws the label with the new key.
        onKeySet.accept(keyCode);
        stopListening();
        return true;
    }
    
    private void updateMessage() {
        if (listening) {
            this.method_25355(class_2561.method_43470("> Press any key... <"));
        } else {
            String keyName = getKeyName(currentKey);
            // The label reads the prefix, then ": ", then the key name; the suffix is appended to
            // the result of method_27661, not to normalPrefix itself.
            this.method_25355(normalPrefix.method_27661().method_27693(": " + keyName));
        }
    }
    
    private String getKeyName(int keyCode) {
        return ModConfig.getLocalizedKeyName(keyCode);
    }
    
    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_48579(context, mouseX, mouseY, deltaTicks);
        
        // Draw pulsing border while waiting for a key
        if (listening && this.field_22764) {
            long time = System.currentTimeMillis();
            // The sine of milliseconds * 0.01 is scaled into 0.4 to 1.0, repeating about every 628
            // ms, so the alpha swings between 102 and 255 over 0x00FFFF.
            float pulse = (float) Math.sin(time * 0.01) * 0.3F + 0.7F;
            int color = (int) (255.0F * pulse) << 24 | 0x0000FFFF; // pulsing cyan
            
            // Top
            context.method_25294(this.method_46426() - 1, this.method_46427() - 1, this.method_46426() + this.method_25368() + 1, this.method_46427(), color);
            // Bottom
            context.method_25294(this.method_46426() - 1, this.method_46427() + this.method_25364(), this.method_46426() + this.method_25368() + 1, this.method_46427() + this.method_25364() + 1, color);
            // Left
            context.method_25294(this.method_46426() - 1, this.method_46427(), this.method_46426(), this.method_46427() + this.method_25364(), color);
            // Right
            context.method_25294(this.method_46426() + this.method_25368(), this.method_46427(), this.method_46426() + this.method_25368() + 1, this.method_46427() + this.method_25364(), color);
        }
    }
    
    /**
     * Updates the label only; unlike a captured key, it does not call onKeySet.
     */
    public void setCurrentKey(int keyCode) {
        this.currentKey = keyCode;
        updateMessage();
    }
}
