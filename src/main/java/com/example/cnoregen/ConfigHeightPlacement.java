package com.example.cnoregen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/**
 * Places the ore at a Y level sampled from a {@link HeightProvider} built
 * on-the-fly from {@link OreGenConfig} (min Y / max Y / distribution), letting
 * depths be tuned in the config without editing any datapack.
 */
public class ConfigHeightPlacement extends PlacementModifier {

    /**
     * Datapack form is {"key": "<ore>"}; the key picks the configured Y band and distribution.
     */
    public static final MapCodec<ConfigHeightPlacement> CODEC =
            RecordCodecBuilder.mapCodec(inst -> inst.group(
                    Codec.STRING.fieldOf("key").forGetter(p -> p.key)
            ).apply(inst, ConfigHeightPlacement::new));

    public static final PlacementModifierType<ConfigHeightPlacement> TYPE = () -> CODEC;

    private final String key;

    public ConfigHeightPlacement(String key) {
        this.key = key;
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext ctx, RandomSource random, BlockPos pos) {
        // Rebuilt from the current config on each call. An unknown key gives uniform -64..64.
        HeightProvider height = OreGenConfig.heightProvider(key);
        int y = height.sample(random, ctx);
        // Only Y is replaced, and X and Z stay as earlier modifiers set them. Always exactly one
        // position.
        return Stream.of(pos.atY(y));
    }

    @Override
    public PlacementModifierType<?> type() {
        return TYPE;
    }
}
