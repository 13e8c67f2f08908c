// Stand-in for Minecraft's ItemEnchantments: the enchantment levels on a stack.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

public class ItemEnchantments {
    private final Map<Enchantment, Integer> levels = new HashMap<>();

    public int getLevel(Enchantment enchantment) { return levels.getOrDefault(enchantment, 0); }

    public void set(Enchantment enchantment, int level) { levels.put(enchantment, level); }
}
