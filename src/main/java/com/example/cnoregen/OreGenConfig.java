package com.example.cnoregen;

import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.BiasedToBottomHeight;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.heightproviders.TrapezoidHeight;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;
import net.minecraft.world.level.levelgen.heightproviders.VeryBiasedToBottomHeight;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * All user-tunable worldgen parameters for the ores this mod adds.
 *
 * <p>Each ore has:
 * <ul>
 *   <li><b>count</b> — how many vein attempts per chunk (higher = more ore).
 *       Used by {@link ConfigCountPlacement}.</li>
 *   <li><b>rarity</b> — for large striated deposits, the average
 *       number of chunks between deposits. 1 = every chunk, larger = rarer.
 *       Gates via {@link ConfigRarityPlacement}.</li>
 *   <li><b>minY / maxY / distribution</b> — the vertical band, as plain
 *       absolute Y values, plus how heavily the distribution skews toward the
 *       bottom of that band. Used by {@link ConfigHeightPlacement}.</li>
 * </ul>
 *
 * All values live in the common config, so vein count, rarity, and depth can
 * be retuned without touching any datapack JSON.
 */
public final class OreGenConfig {

    /**
     * Built once in the static block and registered as a COMMON config in CNOreGen.
     */
    public static final ModConfigSpec SPEC;

    // --- Plain uranium veins (createnuclear:uranium_ore) ---
    public static final ModConfigSpec.IntValue URANIUM_COUNT;
    public static final ModConfigSpec.IntValue URANIUM_MIN_Y;
    public static final ModConfigSpec.IntValue URANIUM_MAX_Y;
    public static final ModConfigSpec.ConfigValue<String> URANIUM_DIST;

    // --- Plain lead veins (createnuclear:lead_ore) ---
    public static final ModConfigSpec.IntValue LEAD_COUNT;
    public static final ModConfigSpec.IntValue LEAD_MIN_Y;
    public static final ModConfigSpec.IntValue LEAD_MAX_Y;
    public static final ModConfigSpec.ConfigValue<String> LEAD_DIST;

    // --- Striated autunite deposits (createnuclear:striated_ores_overworld) ---
    public static final ModConfigSpec.IntValue STRIATED_RARITY;
    public static final ModConfigSpec.IntValue STRIATED_MIN_Y;
    public static final ModConfigSpec.IntValue STRIATED_MAX_Y;
    public static final ModConfigSpec.ConfigValue<String> STRIATED_DIST;

    /**
     * These names are matched case-insensitively in heightProvider. Any other text, including a
     * typo, falls back to uniform.
     */
    private static final String DIST_HELP = "Distribution: uniform | trapezoid | biased_to_bottom | very_biased_to_bottom";

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.comment("Plain uranium ore vein (createnuclear:uranium_ore)").push("uranium");
        // Count 0 is allowed and turns the ore off, because the count placement then emits no
        // positions.
        URANIUM_COUNT   = b.comment("Placement attempts per chunk (higher = more ore)")
                           .defineInRange("count", 4, 0, 256);
        // Each bound is range-checked on its own, so min above max is not rejected here;
        // heightProvider swaps them.
        URANIUM_MIN_Y   = b.comment("Lowest Y, absolute")
                           .defineInRange("min_y", -128, -2048, 2048);
        URANIUM_MAX_Y   = b.comment("Highest Y, absolute")
                           .defineInRange("max_y", 0, -2048, 2048);
        URANIUM_DIST    = b.comment(DIST_HELP)
                           .define("distribution", "biased_to_bottom");
        b.pop();

        b.comment("Lead ore vein (createnuclear:lead_ore)").push("lead");
        LEAD_COUNT      = b.comment("Placement attempts per chunk (higher = more ore)")
                           .defineInRange("count", 8, 0, 256);
        LEAD_MIN_Y      = b.comment("Lowest Y, absolute")
                           .defineInRange("min_y", -128, -2048, 2048);
        LEAD_MAX_Y      = b.comment("Highest Y, absolute")
                           .defineInRange("max_y", -64, -2048, 2048);
        LEAD_DIST       = b.comment(DIST_HELP)
                           .define("distribution", "uniform");
        b.pop();

        b.comment("Large striated deposit carrying autunite (createnuclear:striated_ores_overworld)")
         .push("striated");
        // Lower bound 1 means every chunk attempt passes the rarity gate.
        STRIATED_RARITY = b.comment("One attempt per N chunks (higher = rarer)")
                           .defineInRange("rarity", 18, 1, 4096);
        STRIATED_MIN_Y  = b.comment("Lowest Y, absolute")
                           .defineInRange("min_y", -128, -2048, 2048);
        STRIATED_MAX_Y  = b.comment("Highest Y, absolute")
                           .defineInRange("max_y", 0, -2048, 2048);
        STRIATED_DIST   = b.comment(DIST_HELP)
                           .define("distribution", "biased_to_bottom");
        b.pop();

        SPEC = b.build();
    }

    /** Vein-attempt count per chunk for an ore, defaulting safely on early-init reads. */
    public static int count(String key) {
        // Keys must match the "key" strings in the placement JSON. The fallbacks repeat the spec
        // defaults and apply only while the config cannot be read.
        return switch (key) {
            case "uranium" -> safe(URANIUM_COUNT, 4);
            case "lead"     -> safe(LEAD_COUNT, 8);
            default         -> 1;
        };
    }

    /** 1-in-N gate for large striated deposits. */
    public static int rarity(String key) {
        // Only "striated" is gated. Every other key gets 1, which always passes.
        return "striated".equals(key) ? safe(STRIATED_RARITY, 18) : 1;
    }

    /** Builds a {@link HeightProvider} covering this ore's configured band. */
    public static HeightProvider heightProvider(String key) {
        int min, max;
        String dist;
        switch (key) {
            case "uranium" -> { min = safe(URANIUM_MIN_Y, -128); max = safe(URANIUM_MAX_Y, 0);   dist = safe(URANIUM_DIST, "biased_to_bottom"); }
            case "lead"     -> { min = safe(LEAD_MIN_Y, -128); max = safe(LEAD_MAX_Y, -64);  dist = safe(LEAD_DIST, "uniform"); }
            case "striated" -> { min = safe(STRIATED_MIN_Y, -128); max = safe(STRIATED_MAX_Y, 0); dist = safe(STRIATED_DIST, "biased_to_bottom"); }
            // Unknown keys get a fixed band instead of failing generation.
            default          -> { min = -64; max = 64; dist = "uniform"; }
        }
        // Ordering the two bounds keeps the band valid whichever way round they are set. For
        // example, min 10 and max -20 become -20..10.
        VerticalAnchor lo = VerticalAnchor.absolute(Math.min(min, max));
        VerticalAnchor hi = VerticalAnchor.absolute(Math.max(min, max));
        // A null distribution maps to "" and so to uniform. Lowercasing lets "Trapezoid" match.
        return switch (dist == null ? "" : dist.toLowerCase()) {
            case "trapezoid"             -> TrapezoidHeight.of(lo, hi);
            case "biased_to_bottom"      -> BiasedToBottomHeight.of(lo, hi, 1);
            case "very_biased_to_bottom" -> VeryBiasedToBottomHeight.of(lo, hi, 1);
            default                       -> UniformHeight.of(lo, hi);
        };
    }

    /**
     * Reading a config value before the config is loaded throws IllegalStateException, so the
     * given default is returned instead. Other exceptions still propagate.
     */
    private static int safe(ModConfigSpec.IntValue v, int def) {
        try {
            return v.get();
        } catch (IllegalStateException ignored) {
            return def;
        }
    }

    /**
     * Same early-read fallback as the int version, used for the distribution names.
     */
    private static String safe(ModConfigSpec.ConfigValue<String> v, String def) {
        try {
            return v.get();
        } catch (IllegalStateException ignored) {
            return def;
        }
    }

    private OreGenConfig() {}
}
