// Stand-in for the game's Item: an id and its item tags.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.ItemAbility;

public class Item {
    private final String id;
    private final Holder<Item> holder;

    @SafeVarargs
    public Item(String id, TagKey<Item>... tags) {
        this.id = id;
        // Tags are fixed when the item is built here, while the game binds them from loaded data.
        this.holder = new Holder<>(Set.of(tags));
    }

    public Holder<Item> builtInRegistryHolder() {
        return holder;
    }

    public boolean canPerformAction(ItemStack stack, ItemAbility ability) {
        return false;
    }

    @Override
    public String toString() {
        return id;
    }
}
