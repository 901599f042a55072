// Stand-in for NeoForge's ModConfigSpec, with NeoForge's loading of the TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModConfigSpec {
    private final Map<String, String> comments = new LinkedHashMap<>();
    private final List<ConfigValue<?>> values = new ArrayList<>();

    private ModConfigSpec() {}

    /** Loads the file, putting back each missing or invalid value to its default, and saves it with comments. */
    public void load(Path file) {
        // NeoForge's ModConfigSpec has no such method, because NeoForge's own config handling
        // reads, corrects and saves the file.
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
                .sync().preserveInsertionOrder().build()) {
            config.load();
            values.forEach(value -> value.load(config));
            comments.forEach(config::setComment);
            config.save();
        }
    }

    public static final class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            key(name);
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(key(name), defaultValue, min, max));
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(key(name), defaultValue));
        }

        public ModConfigSpec build() {
            return spec;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }

        private String key(String name) {
            String key = path.isEmpty() ? name : String.join(".", path) + "." + name;
            if (comment != null) {
                spec.comments.put(key, comment);
                comment = null;
            }
            return key;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private T value;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        boolean accepts(Object raw) {
            return defaultValue.getClass().isInstance(raw);
        }

        void load(CommentedConfig config) {
            if (!accepts(config.get(path))) {
                config.set(path, defaultValue);
            }
            value = config.get(path);
        }

        public T get() {
            if (value == null) {
                throw new IllegalStateException(path + " read before the config was loaded");
            }
            return value;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean accepts(Object raw) {
            return raw instanceof Integer i && i >= min && i <= max;
        }
    }
}
