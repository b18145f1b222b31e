// Stand-in for the game's RecipeHolder: a loaded recipe, known by its id.
package net.minecraft.world.item.crafting;

public record RecipeHolder<T>(String id) {}
