/*
 * Posts datapack-sync events, either for one player (a join) or for null (a reload of every listed
 * player). It then checks, through the log and through awardRecipes, who was given every recipe
 * from the server's recipe manager. awardRecipes returns how many recipes were new, so 0 means the
 * mod had already awarded them all.
 */
package dev.chan.corb.recipe;

import static org.junit.jupiter.api.Assertions.*;

import dev.chan.corb.CorbConfig;
import dev.chan.corb.TestGame;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;

import org.junit.jupiter.api.Test;

class RecipeBookUnlockTest {
    private final List<RecipeHolder<?>> recipes =
        List.of(new RecipeHolder<>("minecraft:stick"), new RecipeHolder<>("minecraft:torch"));
    private final PlayerList players = new PlayerList(new MinecraftServer(new RecipeManager(recipes)));

    private String sync(ServerPlayer player) {
        return TestGame.log(() -> NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(players, player)));
    }

    @Test
    void joinAndReloadAwardEveryRecipeOnce() {
        ServerPlayer alex = new ServerPlayer("Alex");
        ServerPlayer sam = new ServerPlayer("Sam");
        players.getPlayers().addAll(List.of(alex, sam));
        assertTrue(sync(alex).contains("[corb] unlocked 2 new recipe(s) for Alex (2 total loaded)"));
        // A second sync for Alex awards nothing new, so nothing is logged.
        assertFalse(sync(alex).contains("[corb]"));
        String reload = sync(null);
        // The reload covers both players, but only Sam still lacks the recipes.
        assertTrue(reload.contains("for Sam") && !reload.contains("for Alex"));
        assertEquals(0, sam.awardRecipes(recipes));
    }

    @Test
    void nobodyGetsAnyWhenTurnedOff() {
        ServerPlayer kim = new ServerPlayer("Kim");
        players.getPlayers().add(kim);
        TestGame.logWith(CorbConfig.UNLOCK_ALL_RECIPES, false, () -> sync(null));
        // Kim got nothing during the sync, so both recipes are still new to Kim here.
        assertEquals(2, kim.awardRecipes(recipes));
    }
}
