// Stand-in for Minecraft's HeightProvider.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;

/**
 * An interface here; Minecraft's is an abstract class.
 */
public interface HeightProvider {
    int sample(RandomSource random, PlacementContext context);
}
