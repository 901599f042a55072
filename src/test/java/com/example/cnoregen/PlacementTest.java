/*
 * Each case writes a TOML text into a temporary cnoregen-common.toml, loads it into the static
 * OreGenConfig.SPEC, and runs a modifier from the origin 1000 times, checking the count and Y
 * values of what it yields. The last test instead runs each shipped placed feature through
 * GameStart.place over 1000 chunks. Each test instance draws from its own random seeded with 7, so
 * the counts repeat from run to run. SPEC is shared, so each load replaces what an earlier one
 * set.
 */
package com.example.cnoregen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import host.GameStart;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.stream.Stream;

/** The placement modifiers and placed features, each test loading a config file of its own. */
class PlacementTest {
    @TempDir
    Path dir;

    private final RandomSource random = RandomSource.create(7L);

    /**
     * Overwrites the file on each call; load then corrects it and saves it back, and the path is
     * returned so a test can read the rewritten text.
     */
    private Path load(String toml) throws IOException {
        Path file = Files.writeString(dir.resolve("cnoregen-common.toml"), toml);
        OreGenConfig.SPEC.load(file);
        return file;
    }

    private Stream<BlockPos> place(PlacementModifier modifier) {
        // The context is null, so any modifier tried here must not use it.
        return Stream.generate(() -> new BlockPos(0, 0, 0)).limit(1000).flatMap(pos -> modifier.getPositions(null, random, pos));
    }

    @Test
    void countRepeatsByItsKeysCountAnUnknownKeyOnceAndOutOfRangeAnswersTheDefaultWrittenBack() throws IOException {
        Path file = load("[uranium]\ncount = 7\n[lead]\ncount = 999\n");

        // Count 7 for each of 1000 origins gives 7000; an unknown key, here nether, is expected to
        // yield each origin once, giving 1000.
        assertEquals(7000, place(new ConfigCountPlacement("uranium")).count());
        assertEquals(1000, place(new ConfigCountPlacement("nether")).count());
        // The test expects 999 to lie outside the range of lead's count, so load puts back the
        // default 8 and saves it into the file.
        assertEquals(8, OreGenConfig.count("lead"));
        assertTrue(Files.readString(file).contains("count = 8"), Files.readString(file));
    }

    @Test
    void rarityPassesEveryPositionAtOneAndAboutOneInNAtStriated() throws IOException {
        load("[striated]\nrarity = 1\n");
        assertEquals(1000, place(new ConfigRarityPlacement("striated")).count());

        load("[striated]\nrarity = 10\n");
        // About 1 in 10 of 1000 positions should pass; the delta of 30 accepts 70 to 130.
        assertEquals(100, place(new ConfigRarityPlacement("striated")).count(), 30);
    }

    @Test
    void heightKeepsYInTheBandGivenSwappedAndBiasedToBottomLandsLowerThanUniform() throws IOException {
        // Lead's bounds are given reversed, 20 above -10, while uranium and striated share -100 to
        // 100 so that only their distribution differs.
        load("[lead]\nmin_y = 20\nmax_y = -10\n[uranium]\nmin_y = -100\nmax_y = 100\ndistribution = \"uniform\"\n"
                + "[striated]\nmin_y = -100\nmax_y = 100\ndistribution = \"biased_to_bottom\"\n");

        IntSummaryStatistics lead = place(new ConfigHeightPlacement("lead")).mapToInt(BlockPos::y).summaryStatistics();
        assertEquals(-10, lead.getMin());
        assertEquals(20, lead.getMax());
        double uniform = place(new ConfigHeightPlacement("uranium")).mapToInt(BlockPos::y).average().orElseThrow();
        double biased = place(new ConfigHeightPlacement("striated")).mapToInt(BlockPos::y).average().orElseThrow();
        // A uniform mean lies near 0 on -100 to 100, so the biased mean must fall below about -30.
        assertTrue(biased < uniform - 30, biased + " against " + uniform);
    }

    @ParameterizedTest
    @CsvSource({"uranium_ore, 3000, 1", "lead_ore, 5000, 2", "striated_ores_overworld, 500, 3"})
    void shippedPlacedFeatureGeneratesByItsKeysConfig(String feature, int placements, int y) throws IOException {
        // Each key's band is pinned to one Y (1, 2 or 3), so a feature that reads another key's
        // settings lands at the wrong Y. Counts 3 and 5 give 3000 and 5000 over 1000 chunks, and
        // rarity 2 gives about 500.
        load("[uranium]\ncount = 3\nmin_y = 1\nmax_y = 1\n[lead]\ncount = 5\nmin_y = 2\nmax_y = 2\n"
                + "[striated]\nrarity = 2\nmin_y = 3\nmax_y = 3\n");
        // place looks step types up in the static registry, which this construction fills, as
        // ModLoadingTest checks; the container is discarded.
        new CNOreGen(new IEventBus() {}, new ModContainer(CNOreGen.MOD_ID));
        JsonObject json = GameStart.read(feature);
        assertEquals("createnuclear:" + feature, json.get("feature").getAsString());

        List<Integer> ys = GameStart.place(json, 1000, random).map(BlockPos::y).toList();
        // The delta is a fifth of the expected count, so 500 accepts 400 to 600.
        assertEquals(placements, ys.size(), placements / 5);
        assertTrue(ys.stream().allMatch(placed -> placed == y), "placed at Y " + ys);
    }
}
