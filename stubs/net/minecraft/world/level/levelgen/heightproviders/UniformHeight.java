// Stand-in for Minecraft's UniformHeight: Y in [lo, hi], evenly.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public final class UniformHeight {
    private UniformHeight() {}

    public static HeightProvider of(VerticalAnchor lo, VerticalAnchor hi) {
        // lo above hi throws here, while Minecraft logs a warning and returns lo.
        return (random, context) -> lo.y() + random.nextInt(hi.y() - lo.y() + 1);
    }
}
