// Stand-in for the game's AxeItem: performs the default axe abilities.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

public class AxeItem extends Item {
    @SafeVarargs
    public AxeItem(String id, TagKey<Item>... tags) {
        super(id, tags);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility ability) {
        return ItemAbilities.DEFAULT_AXE_ACTIONS.contains(ability);
    }
}
