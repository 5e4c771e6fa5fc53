// Stand-in for the game's MutableText (Yarn: MutableText): a text that can be appended to.
package net.minecraft;

import java.util.function.Supplier;

public class class_5250 extends class_2561 {
    class_5250(Supplier<String> content) {
        super(content);
    }

    public class_5250 method_27693(String text) {
        Supplier<String> before = content;
        content = () -> before.get() + text;
        return this;
    }
}
