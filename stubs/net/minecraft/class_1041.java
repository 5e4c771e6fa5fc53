// Stand-in for the game's Window (Yarn: Window): 1920x1080 at GUI scale 3.
package net.minecraft;

public class class_1041 {
    /**
     * Fixed at 640x360; the game reports the real window size.
     */
    public int method_4486() {
        return 1920 / 3;
    }

    public int method_4502() {
        return 1080 / 3;
    }
}
