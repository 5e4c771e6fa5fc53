// Stand-in for the game's TextFieldWidget (Yarn: TextFieldWidget): typed characters are added while
// it is editable, and every change, setText included, reaches its listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> changedListener;
    private boolean editable = true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String text) {
        this.text = text;
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Unlike the game's field, which types only while visible, focused and editable, at the
        // cursor and within a maximum length, this stub appends to any editable field.
        if (!editable) return false;
        method_1852(text + chr);
        return true;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x - 1, y - 1, x + method_25368() + 1, y + method_25364() + 1, 0xFFA0A0A0);
        context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF000000);
        boolean showPlaceholder = text.isEmpty() && placeholder != null;
        context.method_25303(textRenderer, showPlaceholder ? placeholder.getString() : text, x + 4, y + (method_25364() - 8) / 2,
            editable && !showPlaceholder ? 0xE0E0E0 : 0x707070);
    }
}
