// Stand-in for Minecraft's Player: holds a stack in its main hand; overlay messages show on standard output.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns(this);
    public ItemStack mainHand;

    public Player(String name, Level level, double x, double y, double z) { super(name, level, x, y, z); }

    /**
     * The hand argument is ignored and the main-hand field is returned; Minecraft gives the
     * off-hand stack for the off hand.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public void sendOverlayMessage(Component message) { System.out.println("overlay for " + name + ": " + message.getString()); }
}
