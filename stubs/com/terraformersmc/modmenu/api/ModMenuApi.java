// Stand-in for Mod Menu's API (not served here): the entrypoint through which Mod Menu asks a mod
// for its settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * Abstract here; Mod Menu's own default returns a factory that gives null.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
