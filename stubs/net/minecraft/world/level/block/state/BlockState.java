// Stand-in for the game's BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Pairs a block with its boolean property values; setValue builds a new state on each call, where
 * the game returns shared cached states.
 */
public final class BlockState {
    private final Block block;
    private final Map<BooleanProperty, Boolean> values;

    public BlockState(Block block, Map<BooleanProperty, Boolean> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    /** Empty when the block has no such property. */
    public Optional<Boolean> getOptionalValue(BooleanProperty property) {
        return Optional.ofNullable(values.get(property));
    }

    public BlockState setValue(BooleanProperty property, boolean value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(block + " has no property " + property.name());
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
