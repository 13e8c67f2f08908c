// Stand-in for Minecraft's Ease: the standard easing formulas, progress 0 to 1 in, eased fraction out.
package net.minecraft.util;

public class Ease {
    private static final float BACK = 1.70158f;
    private static final float BACK_INOUT = BACK * 1.525f;
    private static final float ELASTIC = (float) (2 * Math.PI / 3);
    private static final float ELASTIC_INOUT = (float) (2 * Math.PI / 4.5);

    private static float pow(double base, double exponent) { return (float) Math.pow(base, exponent); }

    private static float sin(double radians) { return (float) Math.sin(radians); }

    public static float outQuad(float t) { return 1 - (1 - t) * (1 - t); }
    public static float inOutQuad(float t) { return t < 0.5f ? 2 * t * t : 1 - pow(-2 * t + 2, 2) / 2; }
    public static float inCubic(float t) { return t * t * t; }
    public static float outCubic(float t) { return 1 - pow(1 - t, 3); }
    public static float inOutCubic(float t) { return t < 0.5f ? 4 * t * t * t : 1 - pow(-2 * t + 2, 3) / 2; }
    public static float inQuart(float t) { return pow(t, 4); }
    public static float outQuart(float t) { return 1 - pow(1 - t, 4); }
    public static float inOutQuart(float t) { return t < 0.5f ? 8 * pow(t, 4) : 1 - pow(-2 * t + 2, 4) / 2; }
    public static float inQuint(float t) { return pow(t, 5); }
    public static float outQuint(float t) { return 1 - pow(1 - t, 5); }
    public static float inOutQuint(float t) { return t < 0.5f ? 16 * pow(t, 5) : 1 - pow(-2 * t + 2, 5) / 2; }
    public static float inSine(float t) { return 1 - (float) Math.cos(t * Math.PI / 2); }
    public static float outSine(float t) { return sin(t * Math.PI / 2); }
    public static float inOutSine(float t) { return -((float) Math.cos(Math.PI * t) - 1) / 2; }
    public static float inExpo(float t) { return t == 0 ? 0 : pow(2, 10 * t - 10); }
    public static float outExpo(float t) { return t == 1 ? 1 : 1 - pow(2, -10 * t); }
    public static float inOutExpo(float t) { return t == 0 || t == 1 ? t : t < 0.5f ? pow(2, 20 * t - 10) / 2 : (2 - pow(2, -20 * t + 10)) / 2; }
    public static float inCirc(float t) { return 1 - (float) Math.sqrt(1 - t * t); }
    public static float outCirc(float t) { return (float) Math.sqrt(1 - (t - 1) * (t - 1)); }
    public static float inOutCirc(float t) { return t < 0.5f ? (1 - (float) Math.sqrt(1 - 4 * t * t)) / 2 : ((float) Math.sqrt(1 - pow(-2 * t + 2, 2)) + 1) / 2; }
    public static float inBack(float t) { return (BACK + 1) * t * t * t - BACK * t * t; }
    public static float outBack(float t) { return 1 + (BACK + 1) * pow(t - 1, 3) + BACK * pow(t - 1, 2); }
    public static float inOutBack(float t) { return t < 0.5f ? 4 * t * t * ((BACK_INOUT + 1) * 2 * t - BACK_INOUT) / 2 : (pow(2 * t - 2, 2) * ((BACK_INOUT + 1) * (2 * t - 2) + BACK_INOUT) + 2) / 2; }
    public static float inElastic(float t) { return t == 0 || t == 1 ? t : -pow(2, 10 * t - 10) * sin((10 * t - 10.75) * ELASTIC); }
    public static float outElastic(float t) { return t == 0 || t == 1 ? t : pow(2, -10 * t) * sin((10 * t - 0.75) * ELASTIC) + 1; }
    public static float inOutElastic(float t) {
        if (t == 0 || t == 1) return t;
        return t < 0.5f ? -pow(2, 20 * t - 10) * sin((20 * t - 11.125) * ELASTIC_INOUT) / 2 : pow(2, -20 * t + 10) * sin((20 * t - 11.125) * ELASTIC_INOUT) / 2 + 1;
    }
    public static float inBounce(float t) { return 1 - outBounce(1 - t); }
    public static float outBounce(float t) {
        if (t < 1 / 2.75f) return 7.5625f * t * t;
        if (t < 2 / 2.75f) return 7.5625f * (t -= 1.5f / 2.75f) * t + 0.75f;
        if (t < 2.5 / 2.75f) return 7.5625f * (t -= 2.25f / 2.75f) * t + 0.9375f;
        return 7.5625f * (t -= 2.625f / 2.75f) * t + 0.984375f;
    }
    public static float inOutBounce(float t) { return t < 0.5f ? (1 - outBounce(1 - 2 * t)) / 2 : (1 + outBounce(2 * t - 1)) / 2; }
}
