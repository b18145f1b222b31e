/*
 * Builds a NeoForge COMMON config spec in a static initializer, putting three fix toggles (default
 * true) under a "fixes" section and two logging toggles (default false) under "debug".
 * ChansORBridge registers SPEC with its mod container, and other code reads the current values
 * through the public BooleanValue fields, as TreeHarvesterDiagnostic does with get().
 */
package dev.chan.corb;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Tiny COMMON config: one toggle per individual compatibility fix, plus a
 * master verbose-logging flag and a diagnostic toggle.
 */
public final class CorbConfig {
    /**
     * Assigned only once every define call has run, so the built spec holds all five entries.
     */
    public static final ModConfigSpec SPEC;

    // ---- fixes ----
    public static final ModConfigSpec.BooleanValue TREE_HARVESTER_TOOL_FIX;
    public static final ModConfigSpec.BooleanValue TREE_HARVESTER_LOG_DROP_FIX;
    public static final ModConfigSpec.BooleanValue UNLOCK_ALL_RECIPES;

    // ---- diagnostics ----
    public static final ModConfigSpec.BooleanValue VERBOSE_LOGGING;
    /**
     * TreeHarvesterDiagnostic checks this first on each break event and returns at once when it is
     * false, before any reflection or tree scan.
     */
    public static final ModConfigSpec.BooleanValue DIAGNOSE_TREE_HARVESTER;

    static {
        // Each push opens a TOML section and each define lands in the most recently pushed one, so
        // this toggle's key becomes fixes.treeHarvesterToolFix.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.comment(
            "ChansORBridge -- individual compatibility fixes.",
            "Each fix also requires the relevant mods to actually be installed."
        ).push("fixes");

        TREE_HARVESTER_TOOL_FIX = b.comment(
            "Let Tree Harvester recognise Overly Realistic's tools as valid",
            "tree-felling tools."
        ).define("treeHarvesterToolFix", true);

        TREE_HARVESTER_LOG_DROP_FIX = b.comment(
            "Give Tree Harvester's felled logs the tool the player is holding when it",
            "works out their drops.",
            "",
            "Overly Realistic replaces every vanilla log loot table with one that drops",
            "nothing unless the breaking tool is an axe. Tree Harvester drops felled logs",
            "with no tool in the loot context at all, so with both mods installed a tree",
            "falls and yields zero items -- including the log the player actually hit,",
            "because Tree Harvester cancels that break and handles it itself.",
            "",
            "Turn this off to restore Tree Harvester's own behaviour. Without Overly",
            "Realistic, or any other mod that gates log drops on the tool, it makes no",
            "difference either way."
        ).define("treeHarvesterLogDropFix", true);

        UNLOCK_ALL_RECIPES = b.comment(
            "Unlock every loaded recipe in the vanilla recipe book (the green book in",
            "the inventory and crafting screens).",
            "",
            "This makes the recipe book a complete, searchable recipe browser that works",
            "regardless of REI -- useful because REI struggles with Overly Realistic's",
            "carrier-item approach, while the recipe book renders them correctly.",
            "",
            "It only affects DISPLAY. Unlocking a recipe does not grant materials, skip a",
            "crafting station, or make anything craftable that wasn't already; OR enforces",
            "progression by deleting recipes outright, and deleted recipes aren't in the",
            "list to unlock. Set to false for vanilla discover-as-you-go behaviour."
        ).define("unlockAllRecipes", true);

        // Closing "fixes" here keeps the next section a sibling; without this pop the keys would
        // end up under fixes.debug.
        b.pop();

        b.comment("Diagnostics").push("debug");
        // Like the diagnostic toggle below, it defaults to false, while every fix above defaults
        // to true.
        VERBOSE_LOGGING = b.comment(
            "Log detailed information about what each bridge is doing."
        ).define("verboseLogging", false);

        // ===== DIAGNOSTIC =====
        DIAGNOSE_TREE_HARVESTER = b.comment(
            "On every log break, log Tree Harvester's full gate chain and the tree scan",
            "results. Read-only -- it changes nothing, it only reports. Off by default;",
            "turn it on only if tree felling stops working and you need to see why."
        ).define("diagnoseTreeHarvester", false);
        // =======================
        b.pop();

        // Must run after the final pop, so that no section is left open when the spec is built.
        SPEC = b.build();
    }

    private CorbConfig() {}
}
