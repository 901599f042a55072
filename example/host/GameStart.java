/*
 * Runs the mod as a game would: CNOreGen and its client side are built on one ModContainer, the
 * common config is loaded from the folder named by the first argument, and the container is asked
 * for its config screen. Three placed features are then sampled over the chunk count given as the
 * second argument. read takes a placed feature's JSON from the classpath. place turns its
 * placement steps into a lazy stream of positions, looking up steps other than in_square and biome
 * in Registries.PLACEMENT_MODIFIER_TYPE, so those types must be registered before place runs. One
 * random seeded with 42 is shared by all three features, so each feature's draws follow the
 * previous one's.
 */
package host;

import com.example.cnoregen.CNOreGen;
import com.example.cnoregen.CNOreGenClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.IntSummaryStatistics;
import java.util.stream.Stream;

/**
 * The start, doing the game's part: loads CNOreGen as NeoForge would, opens its config screen as the
 * Mods list does and places its features over some chunks. Arguments: config folder, chunk count.
 */
public final class GameStart {
    private GameStart() {}

    public static void main(String[] args) throws IOException {
        // Both mod classes receive this one container, and main later reads the config and the
        // screen factory back from it.
        ModContainer container = new ModContainer(CNOreGen.MOD_ID);
        new CNOreGen(new IEventBus() {}, container);
        new CNOreGenClient(container);

        // Creates the folder and any parents if absent and keeps a folder that already exists.
        Path configDir = Files.createDirectories(Path.of(args[0]));
        // getConfig gives null if no common spec was registered, which would throw here;
        // ModConfigSpec.load puts back defaults and saves, so a missing file gets created.
        container.getConfig(ModConfig.Type.COMMON).load(configDir.resolve(CNOreGen.MOD_ID + "-common.toml"));
        // The parent screen is null because no Mods list exists; the cast holds only if the
        // registered factory returns a ConfigurationScreen.
        ConfigurationScreen screen = (ConfigurationScreen) container.getExtensionPoint(IConfigScreenFactory.class)
                .createScreen(container, null);
        System.out.println("Config screen edits the config of " + screen.mod.getModId());

        // With zero chunks the per-chunk figure is 0.0/0, printed as NaN; a negative count makes
        // limit in place throw.
        int chunks = Integer.parseInt(args[1]);
        RandomSource random = RandomSource.create(42L);
        for (String feature : new String[] {"uranium_ore", "lead_ore", "striated_ores_overworld"}) {
            JsonObject json = read(feature);
            IntSummaryStatistics y = place(json, chunks, random).mapToInt(BlockPos::y).summaryStatistics();
            // With no placements the Y range is left out, since the statistics then hold
            // Integer.MAX_VALUE as min and Integer.MIN_VALUE as max; 3000 placements over 1000
            // chunks print as 3.00 per chunk.
            System.out.printf("%s: %d placements, %.2f per chunk%s%n", json.get("feature").getAsString(), y.getCount(),
                    (double) y.getCount() / chunks, y.getCount() == 0 ? ""
                            : String.format(", Y %d to %d, mean %.1f", y.getMin(), y.getMax(), y.getAverage()));
        }
    }

    /** Reads a placed feature from the mod's data. */
    public static JsonObject read(String feature) throws IOException {
        // getResourceAsStream gives null for a feature with no file, so an unknown name fails with
        // NullPointerException.
        String file = "/data/createnuclear/worldgen/placed_feature/" + feature + ".json";
        return JsonParser.parseString(new String(
                GameStart.class.getResourceAsStream(file).readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Runs a placed feature over a row of chunks: its cnoregen steps through the registry. */
    public static Stream<BlockPos> place(JsonObject json, int chunks, RandomSource random) {
        PlacementContext context = new PlacementContext();
        // One origin per chunk along X; limit cuts the endless iterate, so 3 chunks give x 0, 16
        // and 32, each with Y and Z at 0.
        Stream<BlockPos> positions = Stream.iterate(new BlockPos(0, 0, 0), pos -> new BlockPos(pos.x() + 16, 0, 0))
                .limit(chunks);
        // Steps wrap the stream in array order, but nothing runs until the caller's terminal
        // operation. Then each position passes through every step before the next one starts, so
        // the steps' random draws interleave.
        for (JsonElement element : json.getAsJsonArray("placement")) {
            JsonObject step = element.getAsJsonObject();
            String type = step.get("type").getAsString();
            positions = switch (type) {
                // Adds 0 to 15 to X and to Z, drawing X first.
                case "minecraft:in_square" -> positions.map(pos ->
                        new BlockPos(pos.x() + random.nextInt(16), pos.y(), pos.z() + random.nextInt(16)));
                // Passes every position through, because no biome is checked here.
                case "minecraft:biome" -> positions;
                default -> {
                    // The whole step object, its type key included, is decoded once, when place is
                    // called; an unregistered type gives null from the map and then
                    // NullPointerException.
                    PlacementModifier modifier = Registries.PLACEMENT_MODIFIER_TYPE.get(type).codec().decode(step);
                    // A modifier may give none, one or many positions for each input.
                    yield positions.flatMap(pos -> modifier.getPositions(context, random, pos));
                }
            };
        }
        // The stream is lazy and can be consumed only once.
        return positions;
    }
}
