// Stand-in for Minecraft's PlacementContext: the level, which no game holds here.
package net.minecraft.world.level.levelgen.placement;

public class PlacementContext {
}
