// Stand-in for the game's ClickableWidget (Yarn: ClickableWidget): a box with a message, drawn as
// a fill with the message centred in it.
package net.minecraft;

public abstract class class_339 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;
    public boolean field_22764 = true; // visible
    public boolean field_22763 = true; // active

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Unlike the game's ClickableWidget, where renderWidget is abstract, this stub draws a grey
     * fill (darker when inactive) with the message centred on it.
     */
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF555555 : 0xFF2A2A2A);
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2,
            field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    /** Called when a click lands on the widget. */
    public void method_25348(double mouseX, double mouseY) {
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean method_25400(char chr, int modifiers) {
        return false;
    }

    public void method_47399(class_6382 builder) {
        builder.method_37033(class_6381.field_33790, message.getString());
    }
}
