// Stand-in for the game's CyclingButtonWidget (Yarn: CyclingButtonWidget): a click moves it to its
// next value, shows "Option: Value" and calls back; setting the value shows it without a call back.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
    private final List<T> values;
    private final Function<T, class_2561> valueText;
    private final class_2561 optionText;
    private final UpdateCallback<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, Builder<T> builder, UpdateCallback<T> callback) {
        super(x, y, width, height, optionText);
        this.values = builder.values;
        this.valueText = builder.valueText;
        this.optionText = optionText;
        this.callback = callback;
        method_32605(builder.initial);
    }

    public static Builder<Boolean> method_32607(class_2561 on, class_2561 off) {
        return new Builder<>(List.of(true, false), value -> value ? on : off);
    }

    public void method_32605(T value) {
        this.value = value;
        method_25355(optionText.method_27661().method_27693(": " + valueText.apply(value).getString()));
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Always steps forward here, where the game steps back while Shift is held.
        method_32605(values.get((values.indexOf(value) + 1) % values.size()));
        callback.onValueChange(this, value);
    }

    public interface UpdateCallback<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static class Builder<T> {
        private final List<T> values;
        private final Function<T, class_2561> valueText;
        /**
         * Stays null unless method_32619 sets it; the game's builder starts on the first value
         * instead.
         */
        private T initial;

        Builder(List<T> values, Function<T, class_2561> valueText) {
            this.values = values;
            this.valueText = valueText;
        }

        public Builder<T> method_32619(T initial) {
            this.initial = initial;
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, UpdateCallback<T> callback) {
            return new class_5676<>(x, y, width, height, optionText, this, callback);
        }
    }
}
