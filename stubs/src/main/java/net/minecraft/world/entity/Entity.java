// Stand-in for Minecraft's Entity: a named body in a level, with a position and a rotation.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    public final String name;
    private final UUID uuid;
    private final Level level;
    private final double x;
    private final double y;
    private final double z;
    private volatile float xRot;
    private volatile float yRot;
    public float xRotO;
    public float yRotO;
    public boolean crouching;

    public Entity(String name, Level level, double x, double y, double z) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * Eye height is fixed at 1.62 here, the standing player's, whatever the entity or pose;
     * Minecraft takes it from the entity's current dimensions.
     */
    public double getEyeY() { return y + 1.62; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public UUID getUUID() { return uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public Level level() { return level; }
    public boolean isCrouching() { return crouching; }
}
