// Stand-in for the game's NarrationPart (Yarn: NarrationPart).
package net.minecraft;

public enum class_6381 {
    field_33790 // TITLE
}
