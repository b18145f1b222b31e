// Stand-in for the game's CompoundTag: named boolean and string values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public final class CompoundTag {
    /**
     * Keys keep their insertion order here, unlike the game's tag, which is backed by a hash map.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }

    public boolean getBooleanOr(String key, boolean fallback) {
        return values.get(key) instanceof Boolean b ? b : fallback;
    }

    public String getStringOr(String key, String fallback) {
        return values.get(key) instanceof String s ? s : fallback;
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    /** SNBT, as the game prints it: booleans as 1b/0b, strings quoted. */
    @Override
    public String toString() {
        return values.entrySet().stream()
            .map(e -> e.getKey() + ":" + (e.getValue() instanceof Boolean b ? (b ? "1b" : "0b") : "\"" + e.getValue() + "\""))
            .collect(Collectors.joining(",", "{", "}"));
    }
}
