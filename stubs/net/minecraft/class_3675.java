// Stand-in for the game's InputUtil (Yarn: InputUtil): names GLFW key codes as the game shows them.
package net.minecraft;

public class class_3675 {
    private static final String[] EDITING_KEYS = {"Escape", "Enter", "Tab", "Backspace", "Insert", "Delete",
        "Right Arrow", "Left Arrow", "Down Arrow", "Up Arrow", "Page Up", "Page Down", "Home", "End"};
    private static final String[] LOCK_KEYS = {"Caps Lock", "Scroll Lock", "Num Lock", "Print Screen", "Pause"};
    private static final String[] MODIFIER_KEYS = {"Left Shift", "Left Control", "Left Alt", "Left Win",
        "Right Shift", "Right Control", "Right Alt", "Right Win", "Menu"};

    public enum class_307 { // Type
        field_1668; // KEYSYM

        /**
         * Makes a new key on each call, where the game hands back one cached key per code.
         */
        public class_306 method_1447(int code) {
            return new class_306(code);
        }
    }

    public static class class_306 { // Key
        private final int code;

        class_306(int code) {
            this.code = code;
        }

        public class_2561 method_27445() {
            return class_2561.method_43470(name());
        }

        /**
         * Names come from fixed English tables here, not from the game's language or keyboard
         * layout as in the game.
         */
        private String name() {
            if (code == 32) return "Space";
            if (code > 32 && code <= 96) return String.valueOf((char) code); // letters, digits, punctuation
            if (code >= 256 && code <= 269) return EDITING_KEYS[code - 256];
            if (code >= 280 && code <= 284) return LOCK_KEYS[code - 280];
            if (code >= 290 && code <= 314) return "F" + (code - 289);
            if (code == 335) return "Keypad Enter";
            if (code >= 320 && code <= 336) return "Keypad " + "0123456789./*-+ =".charAt(code - 320);
            if (code >= 340 && code <= 348) return MODIFIER_KEYS[code - 340];
            return "Unknown";
        }
    }
}
