package com.example.cnoregen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client side: wires up the in-game configuration screen so the values in
 * {@link OreGenConfig} can be edited from the Mods list instead of by editing
 * the TOML by hand.
 *
 * <p>Constructed only on the physical client because of the
 * {@code dist = Dist.CLIENT} attribute below.
 */
@Mod(value = CNOreGen.MOD_ID, dist = Dist.CLIENT)
public class CNOreGenClient {

    /**
     * Only runs on the client, so client GUI classes are never loaded on a dedicated server.
     */
    public CNOreGenClient(ModContainer container) {
        // The stock screen builds its editor from the config specs registered for this mod.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
