package dev.chan.corb.mixin;

import dev.chan.corb.CorbConfig;
import dev.chan.corb.or.OrTools;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.natamus.treeharvester_common_neoforge.processing.AxeBlacklist", remap = false)
public class TreeHarvesterAxeBlacklistMixin {

    // Runs after Tree Harvester builds its axe list, so the carrier items can be appended to it.
    @Inject(method = "setupAxeBlacklist", at = @At("TAIL"), require = 0)
    private static void corb$allowOverlyRealisticCarriers(Level level, CallbackInfo ci) {
        if (!CorbConfig.TREE_HARVESTER_TOOL_FIX.get()) return;
        // Runs on every setupAxeBlacklist call; seeding is idempotent because carriers already
        // present are skipped.
        OrTools.logSeedResult();
    }
}
