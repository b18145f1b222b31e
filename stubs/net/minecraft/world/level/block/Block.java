// Stand-in for the game's Block: an id, a display name, block tags and a default state.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;

    private final String id;
    private final Component name;
    private final Holder<Block> holder;
    protected BlockState defaultState = new BlockState(this, Map.of());

    @SafeVarargs
    public Block(String id, String name, TagKey<Block>... tags) {
        this.id = id;
        this.name = Component.literal(name);
        this.holder = new Holder<>(Set.of(tags));
    }

    public String id() {
        return id;
    }

    public Component getName() {
        return name;
    }

    public Holder<Block> builtInRegistryHolder() {
        return holder;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** Drops the block's resources as if broken with no tool. */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        dropResources(state, level, pos, blockEntity, null, ItemStack.EMPTY);
    }

    /** Drops the block's resources as if broken by the player with the tool; the level keeps the drop. */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity,
                                     Player player, ItemStack tool) {
        level.drops.add(new Level.Drop(pos, state, tool));
    }

    @Override
    public String toString() {
        return id;
    }
}
