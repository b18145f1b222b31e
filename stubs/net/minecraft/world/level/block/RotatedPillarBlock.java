// Stand-in for the game's RotatedPillarBlock (logs and the like).
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;

public class RotatedPillarBlock extends Block {
    @SafeVarargs
    public RotatedPillarBlock(String id, String name, TagKey<Block>... tags) {
        super(id, name, tags);
    }
}
