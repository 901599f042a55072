package com.example.cnoregen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/**
 * Runs the wrapped placement only once per {@code rarity} chunks on average
 * (1-in-N chance per chunk-position), with {@code rarity} read from
 * {@link OreGenConfig}. Means "how often it even spawns at all" is tunable in
 * the config without editing any datapack.
 */
public class ConfigRarityPlacement extends PlacementModifier {

    /**
     * Datapack form is {"key": "<ore>"}; only "striated" has a configured rarity.
     */
    public static final MapCodec<ConfigRarityPlacement> CODEC =
            RecordCodecBuilder.mapCodec(inst -> inst.group(
                    Codec.STRING.fieldOf("key").forGetter(p -> p.key)
            ).apply(inst, ConfigRarityPlacement::new));

    public static final PlacementModifierType<ConfigRarityPlacement> TYPE = () -> CODEC;

    private final String key;

    public ConfigRarityPlacement(String key) {
        this.key = key;
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext ctx, RandomSource random, BlockPos pos) {
        int rarity = OreGenConfig.rarity(key);
        // Values of 1 or less always pass, so zero or negative values never reach the division.
        if (rarity <= 1) {
            return Stream.of(pos);
        }
        // Example: rarity 18 passes with chance 1/18, about 5.6%, so on average one deposit per 18
        // chunk attempts.
        return random.nextFloat() < (1.0f / rarity) ? Stream.of(pos) : Stream.empty();
    }

    @Override
    public PlacementModifierType<?> type() {
        return TYPE;
    }
}
