// Stand-in for the game's MultiplayerScreen (Yarn: MultiplayerScreen): an empty screen, with no
// server list; closing it leaves no screen.
package net.minecraft;

public class class_500 extends class_437 {
    /**
     * The parent is ignored; the game returns to it on close.
     */
    public class_500(class_437 parent) {
        super(class_2561.method_43470("Play Multiplayer"));
    }
}
