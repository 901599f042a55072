package com.example.cnoregen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry holding the config-driven placement modifiers this mod adds.
 *
 * <p>These modifiers read {@link OreGenConfig} at generation time, so
 * COUNT / RARITY / HEIGHT come from the config instead of fixed values in
 * data files.
 */
public final class ModPlacements {

    /**
     * Entries exist only after this register is attached to the mod bus in CNOreGen. Names below
     * become "cnoregen:<name>" in datapack JSON.
     */
    public static final DeferredRegister<PlacementModifierType<?>> PLACEMENT_TYPES =
            DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, CNOreGen.MOD_ID);

    /**
     * The supplier hands over the shared TYPE, which is the same object each modifier returns from
     * type().
     */
    public static final DeferredHolder<PlacementModifierType<?>, PlacementModifierType<ConfigCountPlacement>> CONFIG_COUNT =
            PLACEMENT_TYPES.register("config_count", () -> ConfigCountPlacement.TYPE);

    public static final DeferredHolder<PlacementModifierType<?>, PlacementModifierType<ConfigRarityPlacement>> CONFIG_RARITY =
            PLACEMENT_TYPES.register("config_rarity", () -> ConfigRarityPlacement.TYPE);

    public static final DeferredHolder<PlacementModifierType<?>, PlacementModifierType<ConfigHeightPlacement>> CONFIG_HEIGHT =
            PLACEMENT_TYPES.register("config_height", () -> ConfigHeightPlacement.TYPE);

    private ModPlacements() {}
}
