// Stand-in for NeoForge's ItemAbilities: the axe's default abilities.
package net.neoforged.neoforge.common;

import java.util.List;

/**
 * Declares four axe abilities and lists them together as the axe's defaults.
 */
public final class ItemAbilities {
    private ItemAbilities() {}

    public static final ItemAbility AXE_DIG = new ItemAbility("axe_dig");
    public static final ItemAbility AXE_STRIP = new ItemAbility("axe_strip");
    public static final ItemAbility AXE_SCRAPE = new ItemAbility("axe_scrape");
    public static final ItemAbility AXE_WAX_OFF = new ItemAbility("axe_wax_off");
    public static final List<ItemAbility> DEFAULT_AXE_ACTIONS = List.of(AXE_DIG, AXE_STRIP, AXE_SCRAPE, AXE_WAX_OFF);
}
