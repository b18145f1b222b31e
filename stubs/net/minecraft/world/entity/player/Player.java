// Stand-in for the game's Player: a name, the item in each hand, and crouching.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final Component name;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private boolean crouching;

    public Player(String name) {
        this.name = Component.literal(name);
    }

    public Component getName() {
        return name;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /**
     * Here crouching follows setShiftKeyDown at once, while the game's isCrouching reads the pose,
     * which is set on a later tick.
     */
    public boolean isCrouching() {
        return crouching;
    }

    public void setShiftKeyDown(boolean down) {
        crouching = down;
    }
}
