// Stand-in for Minecraft's TrapezoidHeight: Y in [lo, hi], peaked mid-band.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public final class TrapezoidHeight {
    private TrapezoidHeight() {}

    public static HeightProvider of(VerticalAnchor lo, VerticalAnchor hi) {
        return (random, context) -> {
            int span = hi.y() - lo.y();
            return lo.y() + random.nextInt(span / 2 + 1) + random.nextInt(span - span / 2 + 1);
        };
    }
}
