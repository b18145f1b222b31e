package dev.chan.corb.diag;

import dev.chan.corb.ChansORBridge;
import dev.chan.corb.CorbConfig;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

/**
 * DIAGNOSTIC: read-only probe of Tree Harvester's eligibility chain.
 *
 * <p>On a server-side break of a tree log, replicates the log, axe, allowlist and
 * tree-scan checks and logs the result of each. Tree Harvester and Collective
 * internals are reached by reflection only, so neither is a compile dependency.
 * Does nothing unless debug.diagnoseTreeHarvester is enabled.
 */
public final class TreeHarvesterDiagnostic {

    private TreeHarvesterDiagnostic() {}

    @SubscribeEvent
    public static void onBreak(BreakBlockEvent event) {
        // Checked first so that a disabled diagnostic costs one config read per break.
        if (!CorbConfig.DIAGNOSE_TREE_HARVESTER.get()) return;
        // getLevel returns a LevelAccessor. Only a real server-side Level goes on to the scan.
        Level level = event.getLevel() instanceof Level l ? l : null;
        if (level == null || level.isClientSide()) return;

        BlockState state = event.getState();
        Block block = state.getBlock();
        // Only tree logs are diagnosed; any other break returns before further work.
        if (!isTreeLogRaw(block)) return;

        Player player = event.getPlayer();
        BlockPos pos = event.getPos();

        // ---- Gate 3: isTreeLog --------------------------------------------------
        String displayName = block.getName().getString();
        // Case-insensitive match on the display name, so "Stripped Oak Log" fails gate 3.
        boolean nameHasStripped = displayName.toLowerCase().contains("stripped");
        // isTreeLogRaw is already true here, so gate 3 turns only on the name.
        boolean gate3 = isTreeLogRaw(block) && !nameHasStripped;

        // ---- Gate 4: held axe ---------------------------------------------------
        ItemStack hand = player == null
            ? ItemStack.EMPTY
            : player.getItemInHand(InteractionHand.MAIN_HAND);
        // With no player the stack is EMPTY, and every axe check below reports false.
        boolean instanceofAxe = hand.getItem() instanceof AxeItem;
        boolean inAxesTag = hand.is(ItemTags.AXES);

        // Local replica of the axe check: instanceof, tag, or any default axe ability.
        StringBuilder abilityReport = new StringBuilder();
        boolean anyAxeAbility = false;
        for (ItemAbility ability : ItemAbilities.DEFAULT_AXE_ACTIONS) {
            boolean ok = safeAbility(hand, ability);
            // Every ability is still tested, so the report lists each one even after a match.
            anyAxeAbility |= ok;
            if (abilityReport.length() > 0) abilityReport.append(' ');
            abilityReport.append(ability).append('=').append(ok);
        }
        // Any one of the three checks is enough for the local gate 4.
        boolean gate4 = instanceofAxe || inAxesTag || anyAxeAbility;

        // Raw custom data on the held stack, for reference.
        String customData = "<none>";
        CustomData cd = hand.get(DataComponents.CUSTOM_DATA);
        if (cd != null) customData = cd.copyTag().toString();

        // ---- Gate 5: allowlist (reflective) -------------------------------------
        String allowed = describeAllowedAxes(hand);

        // Collective's real isAxe, called reflectively (see helper).
        String realIsAxe = callRealIsAxe(hand);

        // ---- Shift note ---------------------------------------------------------
        boolean crouching = player != null && player.isCrouching();

        // ---- Gate 6: the tree scan, replicated ----------------------------------
        // Walk down to the base of the trunk, then scan 5x5 layers upward until the
        // leaf and log counts stop changing (at most 30 layers).
        BlockPos scanFrom = pos.immutable();
        // Follows only the same block downward, so the walk stops where the log type changes.
        while (level.getBlockState(scanFrom.below()).getBlock().equals(block)) {
            scanFrom = scanFrom.below().immutable();
        }

        // Each leaf decrements this, so 9 leaves take it from 8 to -1, and -1 passes.
        int leafcount = 8;   // decremented per leaf; passes when < 0, i.e. >= 9 leaves
        int logCount = 0;
        int leavesSeen = 0;  // total leaves within scan
        int persistentLeaves = 0;
        int prevleaf = -1, prevlog = -1, levelsScanned = 0;
        boolean bailedOnPersistent = false;
        // Layer y is scanFrom.getY() + (y - 1), so the first layer is the trunk base's own level.
        for (int y = 1; y <= 30; y++) {
            // Stops once a whole layer added no leaves and no logs. The -1 starting values make
            // the first pass always scan.
            if (prevleaf == leafcount && prevlog == logCount) break;
            prevleaf = leafcount;
            prevlog = logCount;
            levelsScanned = y;
            // 25 positions per layer, x and z within 2 of the trunk. At most 30 layers means at
            // most 750 reads.
            for (BlockPos npos : BlockPos.betweenClosed(
                    scanFrom.getX() - 2, scanFrom.getY() + (y - 1), scanFrom.getZ() - 2,
                    scanFrom.getX() + 2, scanFrom.getY() + (y - 1), scanFrom.getZ() + 2)) {
                BlockState nstate = level.getBlockState(npos);
                Block nblock = nstate.getBlock();
                if (isLeafRaw(nblock)) {
                    leavesSeen++;
                    // Leaves without a PERSISTENT property count as natural.
                    if (nstate.getOptionalValue(LeavesBlock.PERSISTENT).orElse(false)) {
                        persistentLeaves++;
                        // Never reset, so a single persistent leaf anywhere in the scan fails gate
                        // 6.
                        bailedOnPersistent = true; // persistent leaf marks a player-made tree
                    }
                    leafcount--;
                } else if (isTreeLogRaw(nblock)) {
                    logCount++;
                }
            }
        }
        boolean gate6WouldPass = !bailedOnPersistent && leafcount < 0;

        // One call with embedded newlines keeps each break's report together. Arguments are
        // positional, so a new line needs its argument in the matching place.
        ChansORBridge.LOG.info(
            "[corb/diag] ---- log break @ {} ----\n" +
            "  block           : {}  (displayName=\"{}\", hasStripped={})\n" +
            "  gate3 isTreeLog : {}\n" +
            "  held item       : {}  (instanceof AxeItem={}, in #minecraft:axes={})\n" +
            "  custom_data     : {}\n" +
            "  axe abilities   : {}  -> any={}\n" +
            "  gate4 (our copy): {}   (replicated locally -- does NOT see CORB's mixin)\n" +
            "  gate4 REAL      : {}\n" +
            "  gate5 allowlist : {}\n" +
            "  crouching       : {}   (TH default requires SNEAKING)\n" +
            "  scan origin     : {}  (walked down from {})\n" +
            "  levels scanned  : {}\n" +
            "  logs seen       : {}\n" +
            "  leaves seen     : {}  (persistent={})\n" +
            "  leafcount       : {}  (must be < 0, i.e. >= 9 leaves)\n" +
            "  gate6 would pass: {}{}",
            pos,
            BuiltInRegistries.BLOCK.getKey(block), displayName, nameHasStripped,
            gate3,
            hand.isEmpty() ? "<empty>" : hand.getItem().toString(), instanceofAxe, inAxesTag,
            customData,
            abilityReport, anyAxeAbility,
            gate4,
            realIsAxe,
            allowed,
            crouching, scanFrom, pos,
            levelsScanned, logCount, leavesSeen, persistentLeaves,
            leafcount, gate6WouldPass,
            bailedOnPersistent ? "   <-- BAILED: persistent leaf found (player-made tree check)" : ""
        );
    }

    /**
     * Calls Collective's {@code Services.TOOLFUNCTIONS.isAxe(ItemStack)} reflectively, so
     * Collective is not a compile dependency.
     */
    private static String callRealIsAxe(ItemStack stack) {
        try {
            Class<?> services = Class.forName("com.natamus.collective_common_neoforge.services.Services");
            // TOOLFUNCTIONS is static, hence get(null).
            Object tools = services.getField("TOOLFUNCTIONS").get(null);
            Object result = tools.getClass().getMethod("isAxe", ItemStack.class).invoke(tools, stack);
            return result + "   <- what Tree Harvester actually sees";
        } catch (ClassNotFoundException e) {
            return "<Collective not installed>";
        } catch (Throwable t) {
            // Report any failure rather than letting it escape the handler.
            return "<reflection failed: " + t.getClass().getSimpleName() + ": " + t.getMessage() + ">";
        }
    }

    /** stack.canPerformAction for one axe ability, swallowing any throw. */
    private static boolean safeAbility(ItemStack stack, ItemAbility ability) {
        try {
            return stack.canPerformAction(ability);
        } catch (Throwable t) {
            return false;
        }
    }

    /** Reads com.natamus.treeharvester_common_neoforge.data.Variables.allowedAxes (gate 5). */
    private static String describeAllowedAxes(ItemStack hand) {
        try {
            Class<?> vars = Class.forName("com.natamus.treeharvester_common_neoforge.data.Variables");
            Object value = vars.getField("allowedAxes").get(null);
            // A null field also lands here, because instanceof is false for null.
            if (!(value instanceof Collection<?> col)) {
                return "<allowedAxes not a Collection>";
            }
            // Looks up the Item object itself, so an allowlist holding other types reports false.
            boolean contains = col.contains(hand.getItem());
            return "contains(" + hand.getItem() + ")=" + contains
                + "  (allowlist size=" + col.size() + ")";
        } catch (ClassNotFoundException e) {
            return "<Tree Harvester not installed>";
        } catch (Throwable t) {
            return "<reflection failed: " + t.getClass().getSimpleName() + ": " + t.getMessage() + ">";
        }
    }

    // Raw log/leaf checks by tag or block class, without touching Tree Harvester.
    private static boolean isTreeLogRaw(Block block) {
        // Either the LOGS tag or the RotatedPillarBlock class is enough.
        return block.builtInRegistryHolder().is(BlockTags.LOGS) || block instanceof RotatedPillarBlock;
    }

    private static boolean isLeafRaw(Block block) {
        // Either the LEAVES tag or the LeavesBlock class is enough.
        return block.builtInRegistryHolder().is(BlockTags.LEAVES) || block instanceof LeavesBlock;
    }
}
