// Stand-in for the game's ButtonWidget (Yarn: ButtonWidget): a click runs its press action. The
// narration supplier is kept by the game's narrator, which is not rebuilt.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
    public static final class_7841 field_40754 = Supplier::get;
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, class_4241 onPress) {
        return new Builder(message, onPress);
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    public interface class_4241 { // PressAction
        void onPress(class_4185 button);
    }

    public interface class_7841 { // NarrationSupplier
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }

    public static class Builder {
        private final class_2561 message;
        private final class_4241 onPress;
        /**
         * Without a call to method_46434, position and size stay 0 here, where the game's builder
         * starts at width 150 and height 20.
         */
        private int x;
        private int y;
        private int width;
        private int height;

        Builder(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, field_40754);
        }
    }
}
