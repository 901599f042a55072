// Stand-in for Minecraft's Screen, which no renderer draws here.
package net.minecraft.client.gui.screens;

public class Screen {
}
