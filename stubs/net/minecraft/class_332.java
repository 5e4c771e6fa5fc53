// Stand-in for the game's DrawContext (Yarn: DrawContext), which draws nothing: each call is kept
// as one printed line, so that a screen can be read.
package net.minecraft;

public class class_332 {
    private final StringBuilder lines = new StringBuilder();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.append(String.format("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = text.getString();
        method_25303(textRenderer, string, centerX - textRenderer.method_1727(string) / 2, y, color);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        lines.append(String.format("text %d %d #%06X %s%n", x, y, color, text));
    }

    @Override
    public String toString() {
        return lines.toString();
    }
}
