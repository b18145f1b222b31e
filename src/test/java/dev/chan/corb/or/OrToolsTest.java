/*
 * Checks how OrTools classifies stacks from their custom data alone, using poisonous potatoes that
 * carry Overly Realistic flags.
 */
package dev.chan.corb.or;

import static org.junit.jupiter.api.Assertions.*;

import host.GameStart;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

import org.junit.jupiter.api.Test;

class OrToolsTest {

    /**
     * CustomData.of copies the tag, so the tag is filled before it is attached.
     */
    private static ItemStack carrier(Consumer<CompoundTag> data) {
        CompoundTag tag = new CompoundTag();
        data.accept(tag);
        ItemStack stack = new ItemStack(Items.POISONOUS_POTATO);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        return stack;
    }

    @Test
    void recognisesToolsAndAxesFromTheirCustomData() {
        ItemStack plain = new ItemStack(Items.POISONOUS_POTATO);
        // or_is_tool set to false outweighs the axe tool type, so neither check passes.
        ItemStack notTool = carrier(t -> {
            t.putBoolean("or_is_tool", false);
            t.putString("or_tool_type", "axe");
        });
        // A tool with CanBreakLogs counts as an axe even though it has no tool type.
        ItemStack breaksLogs = carrier(t -> {
            t.putBoolean("or_is_tool", true);
            t.putBoolean("CanBreakLogs", true);
        });
        // A tool of type pickaxe is a tool but not an axe.
        ItemStack pickaxe = carrier(t -> {
            t.putBoolean("or_is_tool", true);
            t.putString("or_tool_type", "pickaxe");
        });
        assertFalse(OrTools.isOrTool(plain) || OrTools.isOrAxe(plain));
        assertFalse(OrTools.isOrTool(notTool) || OrTools.isOrAxe(notTool));
        assertTrue(OrTools.isOrAxe(GameStart.orAxe()));
        assertTrue(OrTools.isOrAxe(breaksLogs));
        assertTrue(OrTools.isOrTool(pickaxe));
        assertFalse(OrTools.isOrAxe(pickaxe));
    }
}
