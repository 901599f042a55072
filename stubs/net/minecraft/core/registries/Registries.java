// Stand-in for Minecraft's Registries: placement modifier types by "namespace:path".
package net.minecraft.core.registries;

import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

import java.util.HashMap;
import java.util.Map;

public final class Registries {
    public static final Map<String, PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPE = new HashMap<>();

    private Registries() {}
}
