// Stand-in for Minecraft's VeryBiasedToBottomHeight: as BiasedToBottomHeight, its cap drawn so too.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public final class VeryBiasedToBottomHeight {
    private VeryBiasedToBottomHeight() {}

    public static HeightProvider of(VerticalAnchor lo, VerticalAnchor hi, int inner) {
        // The context is ignored here; Minecraft resolves both anchors against it.
        return (random, context) -> {
            int cap = inner + random.nextInt(hi.y() - lo.y() + 2 - inner);
            return lo.y() + random.nextInt(inner + random.nextInt(cap + 1 - inner));
        };
    }
}
