// Stand-in for Fabric API's Screens (not served here): a widget added to the list is drawn and
// clicked as the screen's own.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;

import net.minecraft.class_339;
import net.minecraft.class_437;

public final class Screens {
    public static List<class_339> getButtons(class_437 screen) {
        return screen.method_25396();
    }
}
