// Stand-in for the game's TextRenderer (Yarn: TextRenderer): every character is 6 pixels wide and a
// line is 9 pixels high.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        // Fixed width per character; the game measures each glyph.
        return text.length() * 6;
    }
}
