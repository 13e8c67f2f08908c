// Stand-in for Minecraft's ItemStack: an item with its own component values and enchantments.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final ItemEnchantments enchantments = new ItemEnchantments();

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    /**
     * Minecraft hands back an immutable ItemEnchantments, while this stub returns a live object
     * that set changes.
     */
    public ItemEnchantments getEnchantments() { return enchantments; }
}
