// Stand-in for the game's ServerPlayer: a player with the recipes its recipe book knows.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerPlayer extends Player {
    private final Set<RecipeHolder<?>> knownRecipes = new HashSet<>();

    public ServerPlayer(String name) {
        super(name);
    }

    /** Returns how many of the recipes were new to this player. */
    public int awardRecipes(Collection<RecipeHolder<?>> recipes) {
        int added = 0;
        for (RecipeHolder<?> recipe : recipes) {
            if (knownRecipes.add(recipe)) added++;
        }
        return added;
    }
}
