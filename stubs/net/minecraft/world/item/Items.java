// Stand-in for the game's item registry: the few items the start and the tests use.
package net.minecraft.world.item;

public final class Items {
    private Items() {}

    public static final Item AIR = new Item("minecraft:air");
    public static final Item POISONOUS_POTATO = new Item("minecraft:poisonous_potato");
}
