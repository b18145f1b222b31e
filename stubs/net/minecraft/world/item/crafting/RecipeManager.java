// Stand-in for the game's RecipeManager: the recipes that the server loaded.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.List;

public final class RecipeManager {
    private final Collection<RecipeHolder<?>> recipes;

    public RecipeManager(Collection<RecipeHolder<?>> recipes) {
        this.recipes = List.copyOf(recipes);
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return recipes;
    }
}
