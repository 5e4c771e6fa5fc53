package me.user3001;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.user3001.gui.ConfigScreen;

/**
 * Mod Menu's Configure button opens the settings screen over the screen it is pressed on.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Matches create(parent): the parent is the screen that Done and Escape return to.
        return ConfigScreen::new;
    }
}
