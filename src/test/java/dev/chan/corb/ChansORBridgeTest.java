/*
 * Checks the mod's startup against the shared load done by TestGame: the startup log lines, the
 * config file it writes and reads back, and what BridgedMods answers about loaded mods. Tests that
 * change shared state, such as the config spec's file or the mod list, restore it in a finally
 * block so that later tests see the TestGame setup again.
 */
package dev.chan.corb;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChansORBridgeTest {

    @Test
    void loadingRegistersTheConfigAndNamesTheTargets() {
        assertTrue(TestGame.LOAD_LOG.contains("[corb] ChansORBridge loading"));
        // TestGame loads only Overly Realistic beside the mod, so this line reads yes for it and
        // no for Tree Harvester.
        assertTrue(TestGame.LOAD_LOG.contains("[corb] detected bridge targets: OverlyRealistic=yes, TreeHarvester=no"));
        assertTrue(Files.exists(TestGame.CONFIG_DIR.resolve("corb-common.toml")));
    }

    @Test
    void configFileHoldsBothSectionsAndItsValuesWin(@TempDir Path dir) throws IOException {
        String written = Files.readString(TestGame.CONFIG_DIR.resolve("corb-common.toml"));
        for (String line : List.of("[fixes]", "treeHarvesterToolFix = true", "treeHarvesterLogDropFix = true",
                "unlockAllRecipes = true", "[debug]", "verboseLogging = false", "diagnoseTreeHarvester = false",
                "# Log detailed information about what each bridge is doing.")) {
            assertTrue(written.contains(line), line);
        }
        // The file holds one key only, so the test expects every other key to keep its default:
        // unlockAllRecipes reads false while the tool fix stays true.
        Files.writeString(dir.resolve("corb-common.toml"), "[fixes]\nunlockAllRecipes = false\n");
        try {
            new ModContainer(ChansORBridge.MOD_ID, dir).registerConfig(ModConfig.Type.COMMON, CorbConfig.SPEC);
            assertFalse(CorbConfig.UNLOCK_ALL_RECIPES.get());
            assertTrue(CorbConfig.TREE_HARVESTER_TOOL_FIX.get());
        } finally {
            // Registering again against CONFIG_DIR points the shared spec back at the file that
            // the other tests read.
            new ModContainer(ChansORBridge.MOD_ID, TestGame.CONFIG_DIR)
                .registerConfig(ModConfig.Type.COMMON, CorbConfig.SPEC);
        }
    }

    @Test
    void bridgedModsAnswerFromTheModList() {
        try {
            ModList.get().setLoaded(Set.of(BridgedMods.TREE_HARVESTER));
            assertTrue(BridgedMods.isLoaded(BridgedMods.TREE_HARVESTER));
            assertTrue(BridgedMods.allLoaded());
            // Only Tree Harvester is loaded here, so allLoaded with no names is true but the call
            // that also names Overly Realistic is false.
            assertFalse(BridgedMods.allLoaded(BridgedMods.TREE_HARVESTER, BridgedMods.OVERLY_REALISTIC));
            assertEquals("OverlyRealistic=no, TreeHarvester=yes", BridgedMods.summary());
        } finally {
            ModList.get().setLoaded(TestGame.LOADED);
        }
    }
}
