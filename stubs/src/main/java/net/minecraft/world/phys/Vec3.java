// Stand-in for Minecraft's Vec3: a point in the world, with the codec that writes it.
package net.minecraft.world.phys;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class Vec3 {
    public static final StreamCodec<RegistryFriendlyByteBuf, Vec3> STREAM_CODEC = StreamCodec.of(
            (buf, vec) -> { buf.writeDouble(vec.x); buf.writeDouble(vec.y); buf.writeDouble(vec.z); },
            buf -> new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()));

    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
