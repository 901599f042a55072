package com.example.cnoregen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

/**
 * Repeats the wrapped placement {@code n} times, where {@code n} is read from
 * {@link OreGenConfig} at worldgen time. Lets "how much ore per chunk" be
 * tuned in the config without editing any datapack.
 */
public class ConfigCountPlacement extends PlacementModifier {

    /**
     * Datapack form is {"key": "<ore>"}; the key decides which config entries are read.
     */
    public static final MapCodec<ConfigCountPlacement> CODEC =
            RecordCodecBuilder.mapCodec(inst -> inst.group(
                    Codec.STRING.fieldOf("key").forGetter(p -> p.key)
            ).apply(inst, ConfigCountPlacement::new));

    public static final PlacementModifierType<ConfigCountPlacement> TYPE = () -> CODEC;

    private final String key;

    public ConfigCountPlacement(String key) {
        this.key = key;
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext ctx, RandomSource random, BlockPos pos) {
        // Read on every call rather than cached. Count 0 yields no positions, so the ore is
        // skipped; unknown keys give 1.
        int count = OreGenConfig.count(key);
        // Every copy is the same position, and later modifiers run on each copy separately. For
        // example, count 4 gives four independent height samples.
        return IntStream.range(0, count).mapToObj(i -> pos);
    }

    @Override
    public PlacementModifierType<?> type() {
        return TYPE;
    }
}
