/*
 * Drives the Tree Harvester diagnostic by posting a block-break event on a planted tree and
 * reading the log from that break. DIAGNOSE_TREE_HARVESTER is switched on or off for that one
 * break only. Each test plants its own tree in a fresh Level, so no blocks are shared between
 * tests.
 */
package dev.chan.corb.diag;

import static org.junit.jupiter.api.Assertions.*;

import dev.chan.corb.CorbConfig;
import dev.chan.corb.TestGame;

import host.GameStart;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

import org.junit.jupiter.api.Test;

class TreeHarvesterDiagnosticTest {
    private static final BlockPos BASE = new BlockPos(0, 64, 0);

    private static Level tree(Block log) {
        Level level = new Level(false);
        GameStart.plantTree(level, BASE, log);
        return level;
    }

    /**
     * Posts the break for a new player whose hands are empty, and restores the diagnose flag
     * afterwards.
     */
    private static String breakBlock(Level level, BlockPos pos, boolean diagnose) {
        return TestGame.logWith(CorbConfig.DIAGNOSE_TREE_HARVESTER, diagnose, () -> NeoForge.EVENT_BUS.post(
            new BreakBlockEvent(level, pos, level.getBlockState(pos), new Player("Alex"))));
    }

    @Test
    void reportsNaturalTreeLogBreaksOnlyWhenOn() {
        Level level = tree(Blocks.OAK_LOG);
        level.setBlock(BASE.below(), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        assertFalse(breakBlock(level, BASE, false).contains("[corb/diag]"));
        // Breaking the stone below the trunk gives no report, even with diagnosis on.
        assertFalse(breakBlock(level, BASE.below(), true).contains("[corb/diag]"));
        String report = breakBlock(level, BASE, true);
        assertTrue(report.contains("gate3 isTreeLog : true"));
        // plantTree fills two 3x3 layers with leaves, and then logs replace the centre of each
        // layer, leaving 8+8 leaves; one more on top makes 17.
        assertTrue(report.contains("leaves seen     : 17  (persistent=0)"));
        assertTrue(report.contains("gate6 would pass: true"));
    }

    @Test
    void reportsPersistentLeavesAndStrippedLogs() {
        Level level = tree(Blocks.OAK_LOG);
        // This persistent leaf replaces the natural top leaf at base plus four, which is enough to
        // make gate 6 bail.
        level.setBlock(new BlockPos(0, 68, 0), Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true),
            Block.UPDATE_ALL);
        assertTrue(breakBlock(level, BASE, true)
            .contains("gate6 would pass: false   <-- BAILED: persistent leaf found"));
        assertTrue(breakBlock(tree(Blocks.STRIPPED_OAK_LOG), BASE, true).contains("gate3 isTreeLog : false"));
    }
}
