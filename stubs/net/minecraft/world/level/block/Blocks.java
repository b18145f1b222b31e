// Stand-in for the game's block registry: air and the few blocks the start and the tests use.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public final class Blocks {
    private Blocks() {}

    public static final Block AIR = new Block("minecraft:air", "Air");
    public static final Block STONE = new Block("minecraft:stone", "Stone");
    public static final Block OAK_LOG = new RotatedPillarBlock("minecraft:oak_log", "Oak Log", BlockTags.LOGS);
    public static final Block STRIPPED_OAK_LOG =
        new RotatedPillarBlock("minecraft:stripped_oak_log", "Stripped Oak Log", BlockTags.LOGS);
    public static final Block OAK_LEAVES = new LeavesBlock("minecraft:oak_leaves", "Oak Leaves", BlockTags.LEAVES);
}
