package dev.chan.corb;

import com.mojang.logging.LogUtils;

import dev.chan.corb.diag.TreeHarvesterDiagnostic;
import dev.chan.corb.recipe.RecipeBookUnlock;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * ChansORBridge mod entrypoint: registers the config and the game-bus handlers.
 */
@Mod(ChansORBridge.MOD_ID)
public final class ChansORBridge {
    public static final String MOD_ID = "corb";
    public static final Logger LOG = LogUtils.getLogger();

    public ChansORBridge(IEventBus modBus, ModContainer container) {
        // The handlers read CorbConfig values on every event, so the spec is registered with this
        // container before they are subscribed.
        container.registerConfig(ModConfig.Type.COMMON, CorbConfig.SPEC);

        LOG.info("[corb] ChansORBridge loading");
        // Each target is reported as present or absent, so a missing target mod shows in the
        // startup log.
        LOG.info("[corb] detected bridge targets: {}", BridgedMods.summary());

        // ===== DIAGNOSTIC =====
        // Read-only logger of Tree Harvester's gate chain on log breaks. It changes no
        // behaviour and is gated internally on debug.diagnoseTreeHarvester (default
        // off), so normal installs log nothing.
        NeoForge.EVENT_BUS.register(TreeHarvesterDiagnostic.class);

        // Unlock vanilla recipe-book recipes (controlled by fixes.unlockAllRecipes).
        NeoForge.EVENT_BUS.register(RecipeBookUnlock.class);
        // =======================
    }
}
