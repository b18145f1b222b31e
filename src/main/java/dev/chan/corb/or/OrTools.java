/*
 * Reads a tool marker from an item stack's custom data to classify stacks as tools or axes. It
 * also appends a fixed set of carrier items to Tree Harvester's static allowed-axe collection by
 * reflection. Seeding reports its outcome as text, which logSeedResult writes to the mod log, so
 * reflection failures become messages rather than exceptions.
 */
package dev.chan.corb.or;

import dev.chan.corb.ChansORBridge;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

public final class OrTools {

    /**
     * Keys in the custom-data tag; IS_TOOL gates the other two.
     */
    private static final String IS_TOOL = "or_is_tool";
    private static final String TOOL_TYPE = "or_tool_type";
    private static final String CAN_BREAK_LOGS = "CanBreakLogs";

    private OrTools() {
    }

    /**
     * Returns null for null, empty, or stacks without custom data; the tag is copied, so reading
     * it never changes the stack.
     */
    private static CompoundTag orData(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return null;
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        return data == null ? null : data.copyTag();
    }

    public static boolean isOrTool(ItemStack stack) {
        CompoundTag tag = orData(stack);
        return tag != null && tag.getBooleanOr(IS_TOOL, false);
    }

    /**
     * An axe needs the tool flag plus either type "axe" or the log-breaking flag, e.g. or_is_tool
     * true, or_tool_type "pickaxe", CanBreakLogs true gives true, while a missing or_is_tool gives
     * false whatever the type.
     */
    public static boolean isOrAxe(ItemStack stack) {
        CompoundTag tag = orData(stack);
        if (tag == null || !tag.getBooleanOr(IS_TOOL, false)) return false;
        return "axe".equals(tag.getStringOr(TOOL_TYPE, ""))
                || tag.getBooleanOr(CAN_BREAK_LOGS, false);
    }

    public static Set<Item> carrierItems() {
        return Set.of(Items.POISONOUS_POTATO);
    }

    // Adds the carrier items to Tree Harvester's allowed-axe collection via reflection and describes the outcome.
    public static String seedTreeHarvesterAllowlist() {
        try {
            Class<?> vars = Class.forName("com.natamus.treeharvester_common_neoforge.data.Variables");
            Object value = vars.getField("allowedAxes").get(null);
            if (!(value instanceof Collection<?>)) {
                return "allowedAxes is not a Collection -- Tree Harvester internals changed, skipping";
            }
            @SuppressWarnings("unchecked")
            Collection<Item> allowed = (Collection<Item>) value;
            int added = 0;
            for (Item carrier : carrierItems()) {
                // The contains check keeps duplicates out of list-backed collections, and only
                // adds that report a change are counted.
                if (!allowed.contains(carrier) && allowed.add(carrier)) {
                    added++;
                }
            }
            return "added " + added + " carrier item(s), allowlist size now " + allowed.size();
        } catch (ClassNotFoundException e) {
            return "Tree Harvester not installed, nothing to do";
        } catch (Throwable t) {
            return "failed (" + t.getClass().getSimpleName() + ": " + t.getMessage() + ")";
        }
    }

    public static void logSeedResult() {
        ChansORBridge.LOG.info("[corb] Tree Harvester allowlist seed: {}", seedTreeHarvesterAllowlist());
    }
}
