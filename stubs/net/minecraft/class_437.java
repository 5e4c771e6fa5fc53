// Stand-in for the game's Screen (Yarn: Screen): keeps its widgets and renders them. A click
// reaches the widget under the mouse and focuses it; Escape closes the screen, and other keys and
// typed characters reach the focused widget. It fires Fabric API's screen events at the end of its
// sized init, its render and its key press, and holds the per-screen ones, dropped at each init.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.event.Event;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    public Event<ScreenEvents.AfterRender> afterRenderEvent = new Event<>();
    public Event<ScreenKeyboardEvents.AfterKeyPress> afterKeyPressEvent = new Event<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        focused = null;
        afterRenderEvent = new Event<>();
        afterKeyPressEvent = new Event<>();
        method_25426();
        for (ScreenEvents.AfterInit listener : ScreenEvents.AFTER_INIT) {
            listener.afterInit(client, this, width, height);
        }
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public List<class_339> method_25396() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : children) {
            if (widget.field_22764) {
                widget.method_48579(context, mouseX, mouseY, delta);
            }
        }
        for (ScreenEvents.AfterRender listener : afterRenderEvent) {
            listener.afterRender(this, context, mouseX, mouseY, delta);
        }
    }

    /**
     * The button argument is ignored here; the game's widgets react only to the left button.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 widget : children) {
            if (widget.method_25405(mouseX, mouseY)) {
                focused = widget;
                widget.method_25348(mouseX, mouseY);
                return true;
            }
        }
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        boolean handled = true;
        // Escape always closes here; the game first checks shouldCloseOnEsc.
        if (keyCode == 256) { // GLFW_KEY_ESCAPE
            method_25419();
        } else {
            handled = focused != null && focused.method_25404(keyCode, scanCode, modifiers);
        }
        for (ScreenKeyboardEvents.AfterKeyPress listener : afterKeyPressEvent) {
            listener.afterKeyPress(this, keyCode, scanCode, modifiers);
        }
        return handled;
    }

    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
