// Stand-in for Minecraft's ItemUseAnimation: how a held item is shown while used.
package net.minecraft.world.item;

public enum ItemUseAnimation {
    NONE, BLOCK
}
