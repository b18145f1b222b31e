package dev.chan.corb;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.neoforged.fml.ModList;

/**
 * Mod-id constants and {@link ModList}-backed presence checks.
 */
public final class BridgedMods {

    private BridgedMods() {}

    // ---- Target mod ids ----
    public static final String OVERLY_REALISTIC = "mr_wilos_overlyrealistic";

    public static final String TREE_HARVESTER = "treeharvester";

    // ---- Presence checks ----

    public static boolean isLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    /**
     * Returns true for an empty argument list and stops at the first id that is not loaded.
     */
    public static boolean allLoaded(String... modIds) {
        for (String id : modIds) {
            if (!isLoaded(id)) return false;
        }
        return true;
    }

    /** Compact summary of which known targets are present; for the startup log line. */
    public static String summary() {
        // Insertion order keeps the log line stable, e.g. "OverlyRealistic=yes, TreeHarvester=no".
        Map<String, String> targets = new LinkedHashMap<>();
        targets.put("OverlyRealistic", OVERLY_REALISTIC);
        targets.put("TreeHarvester",   TREE_HARVESTER);
        return targets.entrySet().stream()
            .map(e -> e.getKey() + "=" + (isLoaded(e.getValue()) ? "yes" : "no"))
            .collect(Collectors.joining(", "));
    }
}
