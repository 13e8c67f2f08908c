// Stand-in for Minecraft's Mth: the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360;
        return wrapped >= 180 ? wrapped - 360 : wrapped < -180 ? wrapped + 360 : wrapped;
    }

    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    public static double nextDouble(RandomSource random, double min, double max) { return min >= max ? min : min + random.nextDouble() * (max - min); }
}
