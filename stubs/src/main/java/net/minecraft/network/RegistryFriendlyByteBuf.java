// Stand-in for Minecraft's RegistryFriendlyByteBuf: bytes that a codec writes, then reads back in order.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readIndex;

    public void writeDouble(double value) { bytes.putDouble(value); }

    public double readDouble() {
        double value = bytes.getDouble(readIndex);
        readIndex += Double.BYTES;
        return value;
    }
}
