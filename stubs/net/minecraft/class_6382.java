// Stand-in for the game's NarrationMessageBuilder (Yarn: NarrationMessageBuilder): the narrator
// hands one in, and a widget puts its parts into it.
package net.minecraft;

public interface class_6382 {
    void method_37033(class_6381 part, String text);
}
