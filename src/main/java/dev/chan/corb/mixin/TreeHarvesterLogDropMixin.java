/*
 * Replaces Tree Harvester's plain drop of each felled log, so drops are computed with the player's
 * main-hand item and tool-dependent loot can apply. The handler receives the redirected call's
 * level and position, then the arguments of onTreeHarvest itself, of which only the player is
 * used.
 */
package dev.chan.corb.mixin;

import dev.chan.corb.ChansORBridge;
import dev.chan.corb.CorbConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "com.natamus.treeharvester_common_neoforge.events.TreeCutEvents", remap = false)
public class TreeHarvesterLogDropMixin {

    // Replaces the tool-less drop so felled logs drop as if broken with the player's held item.
    @Redirect(
            method = "onTreeHarvest",
            at = @At(value = "INVOKE", target = "Lcom/natamus/collective_common_neoforge/functions/BlockFunctions;dropBlock(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)V"),
            require = 0
    )
    private static void corb$dropFelledLogWithTool(Level level, BlockPos pos,
                                                   Level targetLevel, Player player, BlockPos targetPos,
                                                   BlockState targetState, BlockEntity targetBlockEntity) {
        // State and block entity are read before the block is set to air below, or the drops would
        // come from air.
        BlockState state = level.getBlockState(pos);
        BlockEntity blockEntity = level.getBlockEntity(pos);

        // Stays empty when the fix is off or no player was passed, which selects the tool-less
        // drop path.
        ItemStack tool = ItemStack.EMPTY;
        if (CorbConfig.TREE_HARVESTER_LOG_DROP_FIX.get() && player != null) {
            tool = player.getItemInHand(InteractionHand.MAIN_HAND);
        }

        if (tool.isEmpty()) {
            Block.dropResources(state, level, pos, blockEntity);
        } else {
            // An empty main hand also takes the tool-less path; otherwise the held stack is passed
            // so loot conditions on the tool can apply.
            Block.dropResources(state, level, pos, blockEntity, player, tool);
        }
        if (CorbConfig.VERBOSE_LOGGING.get()) {
            ChansORBridge.LOG.info("[corb] Tree Harvester felled log at {} dropped with {}",
                    pos, tool.isEmpty() ? "no tool" : tool);
        }

        // The redirected call no longer runs, so the block is removed here, after its drops, with
        // full client and neighbour updates.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }
}
