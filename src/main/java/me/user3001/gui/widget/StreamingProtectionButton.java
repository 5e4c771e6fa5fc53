/*
 * A button that draws a small "i" marker with a hover tooltip showing whether streaming protection
 * is active or bypassed. setBypassed switches the marker color, the border, the tooltip text and
 * the narration label. Nothing is drawn when ModConfig's showWarningMessage is off, field_22764 is
 * false, or setShowIcon(false) was called. method_48579 records in showTooltip whether
 * method_25405 matched the mouse position. renderTooltip must be called separately and reads that
 * flag, so a tooltip can only appear after a render pass.
 */
package me.user3001.gui.widget;

import me.user3001.config.ModConfig;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

public class StreamingProtectionButton extends class_4185 {

    /**
     * False by default: the pulsing border is drawn, and the tooltip names the bypass key.
     */
    private boolean bypassed = false;
    /**
     * Written only by method_48579 on the frames it gets past its early return.
     */
    private boolean showTooltip = false;
    private boolean showIcon = true;
    
    // Texture constants
    private static final class_2960 STREAMING_ACTIVE_TEXTURE =
        class_2960.method_60655("no_server_leak_on_stream", "textures/gui/streaming_active.png");
    private static final class_2960 STREAMING_BYPASSED_TEXTURE =
        class_2960.method_60655("no_server_leak_on_stream", "textures/gui/streaming_bypassed.png");
    
    public StreamingProtectionButton(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, width, height, message, onPress, class_4185.field_40754);
    }
    
    public void setBypassed(boolean bypassed) {
        this.bypassed = bypassed;
    }
    
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
    
    public boolean isShowingTooltip() {
        return this.showTooltip;
    }
    
    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // This early return also skips the showTooltip update, so renderTooltip repeats these
        // checks instead of trusting an older flag.
        if (!ModConfig.getInstance().showWarningMessage || !field_22764 || !showIcon) {
            return;
        }
        
        // Track if we should show tooltip
        this.showTooltip = this.method_25405(mouseX, mouseY);
        
        // Render the default button background with text if present
        super.method_48579(context, mouseX, mouseY, deltaTicks);
        
        // Draw info icon
        drawInformationIcon(context);
        
        // Draw pulsing border
        if (!bypassed && field_22764) {
            // Drawn only while not bypassed; the field_22764 test repeats the early-return check.
            drawPulsingBorder(context);
        }
    }
    
    private void drawInformationIcon(class_332 context) {
        class_310 client = class_310.method_1551();
        class_327 textRenderer = client.field_1772;
        
        // Centers the glyph on the button. For x 10, width 20 and an "i" 2 px wide, textX is 20 -
        // 1 = 19; the vertical position is worked out the same way from the line height.
        int iconCenterX = this.method_46426() + this.method_25368() / 2;
        int iconCenterY = this.method_46427() + this.method_25364() / 2;
        
        // Simple "i" for information
        String infoChar = "i";
        int textWidth = textRenderer.method_1727(infoChar);
        int textHeight = textRenderer.field_2000;
        
        int textX = iconCenterX - textWidth / 2;
        int textY = iconCenterY - textHeight / 2;
        
        // Color based on state: red for bypassed, status color for normal
        int textColor = bypassed ? 0xFFFF0000 : 0xFF4A90E2;
        
        // Draw the icon text
        context.method_25303(textRenderer, infoChar, textX, textY, textColor);
    }
    
    private void drawPulsingBorder(class_332 context) {
        // Simple pulsing effect using time
        long currentTime = System.currentTimeMillis();
        // sin(t * 0.006) spans -1 to 1, so pulse spans 0.1 to 0.7 and the alpha 25 to 178, with
        // one cycle about every 1047 ms.
        float pulse = (float) Math.sin(currentTime * 0.006) * 0.3F + 0.4F; // Oscillates between 0.1 and 0.7
        int alpha = (int) (255.0F * pulse);
        
        // Blue color with pulsing alpha
        int borderColor = (alpha << 24) | 0x4A90E2;
        
        int x = this.method_46426();
        int y = this.method_46427();
        int width = this.method_25368();
        int height = this.method_25364();
        
        // Each edge lies 1 px outside the button; left and right run from y - 1 to y + height + 1,
        // so they overlap the top and bottom at the corners.
        context.method_25294(x - 1, y - 1, x + width + 1, y, borderColor); // Top
        context.method_25294(x - 1, y + height, x + width + 1, y + height + 1, borderColor); // Bottom
        context.method_25294(x - 1, y - 1, x, y + height + 1, borderColor); // Left
        context.method_25294(x + width, y - 1, x + width + 1, y + height + 1, borderColor); // Right
    }
    
    /**
     * Returns without drawing unless the last method_48579 pass set showTooltip and the same
     * visibility checks still pass.
     */
    public void renderTooltip(class_332 context, int mouseX, int mouseY) {
        if (!ModConfig.getInstance().showWarningMessage || !showTooltip || !field_22764 || !showIcon) {
            return;
        }
        
        class_310 client = class_310.method_1551();
        class_327 textRenderer = client.field_1772;
        
        // Create tooltip text
        String tooltipText;
        if (bypassed) {
            tooltipText = class_2561.method_43471("message.no_server_leak_on_stream.streaming_protection_bypassed").getString();
        } else {
            // The active message is filled in with the current localized bypass key name from
            // ModConfig.
            String keyName = ModConfig.getInstance().getLocalizedBypassKeyName();
            tooltipText = class_2561.method_43469("message.no_server_leak_on_stream.streaming_protection_active", keyName).getString();
        }
        
        // Calculate tooltip size
        int tooltipWidth = textRenderer.method_1727(tooltipText) + 16;
        // The size adds 8 px of padding per side horizontally and 6 px vertically, matching the
        // +8, +6 offset used when drawing the text.
        int tooltipHeight = textRenderer.field_2000 + 12;
        
        // Determine tooltip position
        int screenWidth, screenHeight;
        // Uses the open screen's size when field_1755 is set, otherwise the values from
        // method_22683.
        if (client.field_1755 != null) {
            screenWidth = client.field_1755.field_22789;
            screenHeight = client.field_1755.field_22790;
        } else {
            screenWidth = client.method_22683().method_4486();
            screenHeight = client.method_22683().method_4502();
        }
        
        // Position the tooltip
        int tooltipX = mouseX + 12;
        // The default spot is 12 px right of the cursor, with the tooltip's bottom 8 px above it.
        int tooltipY = mouseY - tooltipHeight - 8;
        
        // Keep the tooltip inside the screen edges
        if (tooltipX + tooltipWidth > screenWidth) {
            // Flips to the cursor's left when the right edge would overflow. With screen width
            // 320, mouseX 300 and width 100, 412 > 320, so x becomes 300 - 100 - 12 = 188.
            tooltipX = mouseX - tooltipWidth - 12;
        }
        if (tooltipX < 0) {
            // If it is still off the left edge after flipping, it is pinned 4 px in.
            tooltipX = 4;
        }
        if (tooltipY < 0) {
            // With no room above, the tooltip moves below the cursor instead.
            tooltipY = mouseY + 12;
        }
        if (tooltipY + tooltipHeight > screenHeight) {
            // This clamp runs last and can pull the tooltip back up so its bottom stays 4 px
            // inside the screen.
            tooltipY = screenHeight - tooltipHeight - 4;
        }
        
        // Draw tooltip background 
        int bgColor = 0xF0100010;
        // Three fills of the same translucent color, each a pixel or two larger than the next,
        // stack so the middle is more opaque than the rim.
        context.method_25294(tooltipX - 3, tooltipY - 4, tooltipX + tooltipWidth + 3, tooltipY + tooltipHeight + 3, bgColor);
        context.method_25294(tooltipX - 2, tooltipY - 3, tooltipX + tooltipWidth + 2, tooltipY + tooltipHeight + 2, bgColor);
        context.method_25294(tooltipX, tooltipY, tooltipX + tooltipWidth, tooltipY + tooltipHeight, bgColor);
        
        // tooltip text
        context.method_25303(textRenderer, tooltipText, tooltipX + 8, tooltipY + 6, 0xFFFFFFFF);
    }

    @Override
    public void method_47399(class_6382 builder) {
        // Narration gets a fixed English label chosen by bypassed, not a translated one.
        if (bypassed) {
            builder.method_37033(class_6381.field_33790, "Streaming Protection - Bypassed");
        } else {
            builder.method_37033(class_6381.field_33790, "Streaming Protection - Active");
        }
    }
}
