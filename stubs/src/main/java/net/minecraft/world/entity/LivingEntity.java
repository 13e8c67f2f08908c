// Stand-in for Minecraft's LivingEntity: an entity with a head and a body that turn.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float yHeadRot;
    public float yHeadRotO;
    public float yBodyRot;
    public float yBodyRotO;

    public LivingEntity(String name, Level level, double x, double y, double z) { super(name, level, x, y, z); }

    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }

    // Holding the item down has no effect of its own here: the host's "release" lets go of it.
    public void startUsingItem(InteractionHand hand) { }
}
