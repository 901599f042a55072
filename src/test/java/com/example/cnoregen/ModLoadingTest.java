/*
 * Checks that constructing CNOreGen puts its three placement modifier types into the static
 * registry map under cnoregen ids and OreGenConfig.SPEC into the container as the common config.
 * It also checks that OreGenConfig answers 4 and 18 with no file loaded, and that CNOreGenClient
 * registers a screen factory whose screen belongs to the same container.
 */
package com.example.cnoregen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

/** The game's start of the mod and of its client side; no config file is loaded in this class. */
class ModLoadingTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty container, while
     * the static registry map keeps its entries between tests.
     */
    private final ModContainer container = new ModContainer(CNOreGen.MOD_ID);

    @Test
    void modStartRegistersThePlacementTypesAndTheCommonConfigWhoseDefaultsAnswerBeforeLoading() {
        new CNOreGen(new IEventBus() {}, container);

        // assertSame demands the registered object itself, not an equal one.
        assertSame(ConfigCountPlacement.TYPE, Registries.PLACEMENT_MODIFIER_TYPE.get("cnoregen:config_count"));
        assertSame(ConfigRarityPlacement.TYPE, Registries.PLACEMENT_MODIFIER_TYPE.get("cnoregen:config_rarity"));
        assertSame(ConfigHeightPlacement.TYPE, Registries.PLACEMENT_MODIFIER_TYPE.get("cnoregen:config_height"));
        assertSame(OreGenConfig.SPEC, container.getConfig(ModConfig.Type.COMMON));
        assertEquals(4, OreGenConfig.count("uranium"));
        assertEquals(18, OreGenConfig.rarity("striated"));
    }

    @Test
    void clientStartRegistersTheConfigScreenOfItsContainer() {
        new CNOreGenClient(container);

        IConfigScreenFactory factory = container.getExtensionPoint(IConfigScreenFactory.class);
        // assertInstanceOf returns the screen already cast, so its mod field can be compared.
        assertSame(container, assertInstanceOf(ConfigurationScreen.class, factory.createScreen(container, null)).mod);
    }
}
