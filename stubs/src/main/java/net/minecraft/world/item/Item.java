// Stand-in for Minecraft's Item: what a stack is of, and what using it does by default.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    /**
     * Properties are dropped here; Minecraft builds the item's rarity, stack size and
     * enchantability from them.
     */
    public Item(Properties properties) { }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }
    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public static class Properties {
        public Properties rarity(Rarity rarity) { return this; }
        public Properties stacksTo(int maxStackSize) { return this; }
        public Properties enchantable(int enchantmentValue) { return this; }
    }
}
