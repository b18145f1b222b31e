/*
 * Calls the private handlers of three mixins through TestGame.invoke, as woven code would, and
 * checks each one under its config switch. The handlers seed Tree Harvester's axe allowlist, force
 * Collective's isAxe answer, and choose the tool for a felled log's drop. The tests build the
 * callback objects by hand and read the results from the callback, from Variables.allowedAxes or
 * from Level.drops. Any config value changed for a check is restored by TestGame.logWith.
 */
package dev.chan.corb.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.natamus.treeharvester_common_neoforge.data.Variables;

import dev.chan.corb.CorbConfig;
import dev.chan.corb.TestGame;

import host.GameStart;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class MixinsTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private final Level level = new Level(false);

    /**
     * The handler is static, so its target is null, and it gets a fresh level and callback on each
     * call.
     */
    private static void seed() {
        TestGame.invoke(TreeHarvesterAxeBlacklistMixin.class, null, "corb$allowOverlyRealisticCarriers",
            new Level(false), new CallbackInfo("setupAxeBlacklist", false));
    }

    private static CallbackInfoReturnable<Boolean> isAxe(ItemStack stack) {
        // The callback is made cancellable so that the handler can cancel it and set a return
        // value.
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isAxe", true);
        TestGame.invoke(CollectiveToolFunctionsMixin.class, new CollectiveToolFunctionsMixin(),
            "corb$overlyRealisticAxesAreAxes", stack, cir);
        return cir;
    }

    private Level.Drop fell(Player player) {
        // Drops are cleared first, so the single-drop assertion counts only this felling.
        level.drops.clear();
        level.setBlock(POS, Blocks.OAK_LOG.defaultBlockState(), Block.UPDATE_ALL);
        // The handler must remove the log and record exactly one drop, which the two assertions
        // below check.
        TestGame.invoke(TreeHarvesterLogDropMixin.class, null, "corb$dropFelledLogWithTool",
            level, POS, level, player, POS, level.getBlockState(POS), null);
        assertSame(Blocks.AIR, level.getBlockState(POS).getBlock());
        assertEquals(1, level.drops.size());
        return level.drops.get(0);
    }

    @Test
    void allowlistGetsTheCarrierOnceAndOnlyWithTheToolFix() {
        Variables.allowedAxes.clear();
        TestGame.logWith(CorbConfig.TREE_HARVESTER_TOOL_FIX, false, MixinsTest::seed);
        assertTrue(Variables.allowedAxes.isEmpty());
        // The first seeding adds the one carrier, the poisonous potato. The second adds none, so
        // the list never holds a duplicate.
        assertTrue(TestGame.log(MixinsTest::seed).contains("added 1 carrier item(s), allowlist size now 1"));
        assertEquals(List.of(Items.POISONOUS_POTATO), Variables.allowedAxes);
        assertTrue(TestGame.log(MixinsTest::seed).contains("added 0 carrier item(s), allowlist size now 1"));
    }

    @Test
    void collectiveIsAxeIsForcedForOverlyRealisticAxesOnly() {
        String quiet = TestGame.log(() -> {
            CallbackInfoReturnable<Boolean> forced = isAxe(GameStart.orAxe());
            assertTrue(forced.isCancelled() && forced.getReturnValue());
            // A plain potato with no Overly Realistic data is left to Collective's own answer, so
            // the callback stays uncancelled.
            assertFalse(isAxe(new ItemStack(Items.POISONOUS_POTATO)).isCancelled());
        });
        // Without verbose logging, the forced answer writes nothing under [corb].
        assertFalse(quiet.contains("[corb]"));
        TestGame.logWith(CorbConfig.TREE_HARVESTER_TOOL_FIX, false,
            () -> assertFalse(isAxe(GameStart.orAxe()).isCancelled()));
        assertTrue(TestGame.logWith(CorbConfig.VERBOSE_LOGGING, true, () -> isAxe(GameStart.orAxe()))
            .contains("[corb] Collective isAxe forced true for minecraft:poisonous_potato"));
    }

    @Test
    void felledLogDropsWithTheHeldToolOnlyWithTheDropFix() {
        Player player = new Player("Alex");
        ItemStack axe = GameStart.orAxe();
        player.setItemInHand(InteractionHand.MAIN_HAND, axe);
        assertFalse(TestGame.log(() -> assertSame(axe, fell(player).tool())).contains("[corb]"));
        TestGame.logWith(CorbConfig.TREE_HARVESTER_LOG_DROP_FIX, false,
            () -> assertTrue(fell(player).tool().isEmpty()));
        // A null player still gives one drop, with an empty tool, and the verbose line names the
        // position.
        assertTrue(TestGame.logWith(CorbConfig.VERBOSE_LOGGING, true, () -> assertTrue(fell(null).tool().isEmpty()))
            .contains("[corb] Tree Harvester felled log at " + POS + " dropped with no tool"));
    }
}
