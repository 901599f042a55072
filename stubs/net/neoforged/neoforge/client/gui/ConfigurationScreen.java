// Stand-in for NeoForge's ConfigurationScreen, which no renderer draws here.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    public final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        // The parent is dropped here, while NeoForge keeps it as the screen to go back to.
        this.mod = mod;
    }
}
