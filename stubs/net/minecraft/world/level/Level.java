// Stand-in for the game's Level: block states by position (air elsewhere), and the drops made in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    /** One drop of a block's resources, with the tool it was made with (EMPTY for none). */
    public record Drop(BlockPos pos, BlockState state, ItemStack tool) {}

    public final List<Drop> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** No block entities are placed in this stand-in. */
    public BlockEntity getBlockEntity(BlockPos pos) {
        return null;
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean isClientSide() {
        return clientSide;
    }
}
