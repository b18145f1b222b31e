// Stand-in for Collective's tool functions. No mixin is woven here, so isAxe answers for real axes only.
package com.natamus.collective.neoforge.services;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;

public class NeoForgeToolFunctionsHelper {
    public boolean isAxe(ItemStack stack) {
        return stack.getItem() instanceof AxeItem || stack.is(ItemTags.AXES);
    }
}
