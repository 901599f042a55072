package com.example.cnoregen;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * CNOreGen — adds configurable uranium / lead / autunite generation to
 * Create: Nuclear.
 *
 * <p>Everything numeric — how many, how rare, and at what depth — is read
 * from the config in {@link OreGenConfig}, so it can be tuned without
 * touching any datapack.
 */
@Mod(CNOreGen.MOD_ID)
public class CNOreGen {
    /**
     * Also the namespace of the registered placement types, so datapack JSON names them
     * "cnoregen:config_count" and so on.
     */
    public static final String MOD_ID = "cnoregen";

    /**
     * The registry must be attached to the mod bus before startup registration runs. The COMMON
     * config is loaded on both client and server.
     */
    public CNOreGen(IEventBus modEventBus, ModContainer modContainer) {
        // Custom placement modifiers (config-driven HEIGHT / COUNT / RARITY).
        ModPlacements.PLACEMENT_TYPES.register(modEventBus);

        // Config-screen extension point is registered in CNOreGenClient (client-only).

        modContainer.registerConfig(ModConfig.Type.COMMON, OreGenConfig.SPEC);
    }
}
