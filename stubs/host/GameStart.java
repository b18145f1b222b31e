// Stand-in for the mod loader and the game: loads the mod as FML would, then plays one short scene.
// Everything that it prints comes from the mod's own code.
package host;

import dev.chan.corb.ChansORBridge;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

public final class GameStart {
    private GameStart() {}

    /** Arguments: the ids of the other mods present, e.g. treeharvester mr_wilos_overlyrealistic. */
    public static void main(String[] args) {
        Set<String> loaded = new HashSet<>(List.of(args));
        loaded.add(ChansORBridge.MOD_ID);
        ModList.get().setLoaded(loaded);
        new ChansORBridge(BusBuilder.builder().build(), new ModContainer(ChansORBridge.MOD_ID, Path.of("config")));

        // A server with a few recipes, that one player joins.
        List<RecipeHolder<?>> recipes = List.of(new RecipeHolder<>("minecraft:oak_planks"),
            new RecipeHolder<>("minecraft:stick"), new RecipeHolder<>("minecraft:crafting_table"));
        PlayerList players = new PlayerList(new MinecraftServer(new RecipeManager(recipes)));
        ServerPlayer player = new ServerPlayer("Steve");
        players.getPlayers().add(player);
        NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(players, player));

        // Crouching with an Overly Realistic axe, the player breaks the bottom log of a small natural tree.
        player.setItemInHand(InteractionHand.MAIN_HAND, orAxe());
        player.setShiftKeyDown(true);
        Level level = new Level(false);
        BlockPos base = new BlockPos(0, 64, 0);
        plantTree(level, base, Blocks.OAK_LOG);
        NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, base, level.getBlockState(base), player));
    }

    /** A poisonous potato carrying Overly Realistic's axe flags in its custom data. */
    public static ItemStack orAxe() {
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("or_is_tool", true);
        tag.putString("or_tool_type", "axe");
        ItemStack stack = new ItemStack(Items.POISONOUS_POTATO);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        return stack;
    }

    /** A four-log trunk up from base, natural leaves around its top two logs and one on top: 17 leaves. */
    public static void plantTree(Level level, BlockPos base, Block log) {
        int x = base.getX(), y = base.getY(), z = base.getZ();
        for (BlockPos pos : BlockPos.betweenClosed(x - 1, y + 2, z - 1, x + 1, y + 3, z + 1)) {
            level.setBlock(pos, Blocks.OAK_LEAVES.defaultBlockState(), Block.UPDATE_ALL);
        }
        level.setBlock(new BlockPos(x, y + 4, z), Blocks.OAK_LEAVES.defaultBlockState(), Block.UPDATE_ALL);
        for (int dy = 0; dy < 4; dy++) {
            level.setBlock(new BlockPos(x, y + dy, z), log.defaultBlockState(), Block.UPDATE_ALL);
        }
    }
}
