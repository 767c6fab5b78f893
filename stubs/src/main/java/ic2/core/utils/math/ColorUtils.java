// Stand-in for IC2 Classic: ic2.core.utils.math.ColorUtils, written for this mod from its call sites.
package ic2.core.utils.math;

public class ColorUtils {
    // Blends two RGB colours channel by channel: ratio 0 gives from, 1 gives to.
    public static int mixColors(int from, int to, float ratio) {
        float t = Math.max(0F, Math.min(1F, ratio));
        int r = mix((from >> 16) & 0xFF, (to >> 16) & 0xFF, t);
        int g = mix((from >> 8) & 0xFF, (to >> 8) & 0xFF, t);
        int b = mix(from & 0xFF, to & 0xFF, t);
        return (r << 16) | (g << 8) | b;
    }

    private static int mix(int a, int b, float t) {
        return Math.round(a + (b - a) * t);
    }
}
