// Stand-in for Minecraft's ItemCooldowns: the items a player may not use yet, 50 ms a tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;

public class ItemCooldowns {
    private final Map<Item, Long> until = new HashMap<>();
    private final Player player;

    public ItemCooldowns(Player player) { this.player = player; }

    public void addCooldown(ItemStack stack, int ticks) {
        // Expires by wall-clock time at 50 ms a tick; Minecraft counts game ticks instead.
        until.put(stack.getItem(), System.currentTimeMillis() + ticks * 50L);
        System.out.println("cooldown for " + player.name + ": " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + ticks + " ticks");
    }

    public boolean isOnCooldown(ItemStack stack) { return until.getOrDefault(stack.getItem(), 0L) > System.currentTimeMillis(); }
}
