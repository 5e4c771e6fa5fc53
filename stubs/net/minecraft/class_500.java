// Stand-in for the game's MultiplayerScreen (Yarn: MultiplayerScreen): its title only, with no
// server list; closing it leaves no screen.
package net.minecraft;

public class class_500 extends class_437 {
    public class_500(class_437 parent) {
        super(class_2561.method_43470("Play Multiplayer"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
