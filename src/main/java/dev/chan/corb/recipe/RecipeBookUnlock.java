/*
 * Grants every loaded recipe to players whenever the server syncs datapacks, if the unlock option
 * is on. A sync for one joining player awards only that player; otherwise every online player is
 * awarded, and each award logs only when recipes were actually new.
 */
package dev.chan.corb.recipe;

import dev.chan.corb.ChansORBridge;
import dev.chan.corb.CorbConfig;

import java.util.Collection;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;

public final class RecipeBookUnlock {

    private RecipeBookUnlock() {
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        if (!CorbConfig.UNLOCK_ALL_RECIPES.get()) return;

        MinecraftServer server = event.getPlayerList().getServer();
        Collection<RecipeHolder<?>> recipes = server.getRecipeManager().getRecipes();
        if (recipes.isEmpty()) return;

        // A single player is set when one player joins; otherwise the sync is for everyone (e.g. a reload).
        ServerPlayer single = event.getPlayer();
        if (single != null) {
            award(single, recipes);
        } else {
            for (ServerPlayer player : event.getPlayerList().getPlayers()) {
                award(player, recipes);
            }
        }
    }

    private static void award(ServerPlayer player, Collection<RecipeHolder<?>> recipes) {
        // The count covers only recipes the player did not already have, so repeated syncs stay
        // silent once everything is unlocked.
        int added = player.awardRecipes(recipes);
        if (added > 0) {
            ChansORBridge.LOG.info("[corb] unlocked {} new recipe(s) for {} ({} total loaded)",
                    added, player.getName().getString(), recipes.size());
        }
    }
}
