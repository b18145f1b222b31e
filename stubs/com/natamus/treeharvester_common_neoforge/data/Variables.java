// Stand-in for Tree Harvester's shared state: the axe allowlist that it builds.
package com.natamus.treeharvester_common_neoforge.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

public class Variables {
    public static List<Item> allowedAxes = new ArrayList<>();
}
