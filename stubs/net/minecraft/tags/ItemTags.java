// Stand-in for the game's item tags.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public final class ItemTags {
    private ItemTags() {}

    public static final TagKey<Item> AXES = new TagKey<>("minecraft:axes");
}
