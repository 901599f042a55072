// Stand-in for Minecraft's BiasedToBottomHeight: Y in [lo, hi], uniform below a random cap.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public final class BiasedToBottomHeight {
    private BiasedToBottomHeight() {}

    public static HeightProvider of(VerticalAnchor lo, VerticalAnchor hi, int inner) {
        return (random, context) -> lo.y() + random.nextInt(inner + random.nextInt(hi.y() - lo.y() + 2 - inner));
    }
}
