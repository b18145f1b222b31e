// Stand-in for the game's built-in registries: the block registry's id lookup.
package net.minecraft.core.registries;

import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    public interface Registry<T> {
        String getKey(T value);
    }

    public static final Registry<Block> BLOCK = Block::id;
}
