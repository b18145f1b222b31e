// Stand-in for FML's ModList: answers from the mod ids that the host marked as loaded.
package net.neoforged.fml;

import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private Set<String> loaded = Set.of();

    public static ModList get() {
        return INSTANCE;
    }

    /** Host side: the mods present in this game. */
    public void setLoaded(Set<String> modIds) {
        loaded = Set.copyOf(modIds);
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
