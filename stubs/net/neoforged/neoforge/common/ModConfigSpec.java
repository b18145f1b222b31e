// Stand-in for NeoForge's ModConfigSpec: boolean values in sections, with comments, backed by night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder gathers boolean values and comments under section paths; correct then fills in missing
 * keys and binds every value to the loaded config.
 */
public final class ModConfigSpec {
    private final Map<List<String>, String> comments;
    private final List<BooleanValue> values;

    private ModConfigSpec(Map<List<String>, String> comments, List<BooleanValue> values) {
        this.comments = comments;
        this.values = values;
    }

    /** Called by the container on load: fills in missing keys with their defaults and binds every value. */
    public void correct(CommentedConfig config) {
        for (BooleanValue value : values) {
            // Only missing keys get their default here; a present value of the wrong type stays,
            // unlike NeoForge, which resets invalid values.
            if (!config.contains(value.path)) config.set(value.path, value.defaultValue);
            value.config = config;
        }
        comments.forEach(config::setComment);
    }

    public static final class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment;

        /** Attaches to the next push or define. */
        public Builder comment(String... lines) {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            takeComment(List.copyOf(path));
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            takeComment(List.copyOf(key));
            BooleanValue value = new BooleanValue(List.copyOf(key), defaultValue);
            values.add(value);
            return value;
        }

        private void takeComment(List<String> key) {
            if (comment != null) comments.put(key, comment);
            comment = null;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(comments, values);
        }
    }

    public static final class BooleanValue {
        private final List<String> path;
        private final boolean defaultValue;
        private CommentedConfig config;

        private BooleanValue(List<String> path, boolean defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            if (config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return config.<Boolean>get(path);
        }

        public void set(boolean value) {
            config.set(path, value);
        }
    }
}
