/*
 * Forces Collective's axe check to answer true for stacks whose custom data marks them as an
 * axe-capable tool. The target class and method are both optional (Pseudo, require 0), so the game
 * still loads without Collective.
 */
package dev.chan.corb.mixin;

import dev.chan.corb.ChansORBridge;
import dev.chan.corb.CorbConfig;
import dev.chan.corb.or.OrTools;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.natamus.collective.neoforge.services.NeoForgeToolFunctionsHelper", remap = false)
public class CollectiveToolFunctionsMixin {

    @Inject(method = "isAxe", at = @At("HEAD"), cancellable = true, require = 0)
    private void corb$overlyRealisticAxesAreAxes(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        if (!CorbConfig.TREE_HARVESTER_TOOL_FIX.get()) return;
        if (OrTools.isOrAxe(stack)) {
            // Setting the return value at the head cancels the original check; other stacks fall
            // through to it unchanged.
            cir.setReturnValue(true);
            if (CorbConfig.VERBOSE_LOGGING.get()) {
                ChansORBridge.LOG.info("[corb] Collective isAxe forced true for {}", stack);
            }
        }
    }
}
