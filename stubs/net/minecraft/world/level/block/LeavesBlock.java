// Stand-in for the game's LeavesBlock: natural unless PERSISTENT (placed by a player).
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LeavesBlock extends Block {
    public static final BooleanProperty PERSISTENT = new BooleanProperty("persistent");

    @SafeVarargs
    public LeavesBlock(String id, String name, TagKey<Block>... tags) {
        super(id, name, tags);
        defaultState = new BlockState(this, Map.of(PERSISTENT, false));
    }
}
