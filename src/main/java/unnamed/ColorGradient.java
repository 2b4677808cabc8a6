/*
 * Holds parallel arrays of gradient positions and colors, and can overwrite them in place with a
 * blend of two other gradients at a given progress.
 */
package unnamed;

public class ColorGradient {
    private final float[] positions;
    private final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public int[] getColors() {
        return colors;
    }

    public float[] getPositions() {
        return positions;
    }

    public int size() {
        return colors.length;
    }

    /**
     * Only the two inputs' color counts are compared. This gradient's own arrays receive the
     * results index by index, so they must hold at least that many entries. Positions come from
     * MiscUtils3.lerp and colors from ColorUtils2.blendColor, which takes progress as its first
     * argument.
     */
    public void lerp(ColorGradient startValue, ColorGradient endValue, float progress) {
        if (startValue.colors.length != endValue.colors.length) {
            throw new IllegalArgumentException(StringBuilderUtil.appendAndBuild(
                    StringBuilderUtil2.createBuilder("Cannot interpolate between gradients. Lengths vary (")
                            .append(startValue.colors.length).append(" vs "), endValue.colors.length, ")"));
        }
        for (int i = 0; i < startValue.colors.length; i++) {
            this.positions[i] = MiscUtils3.lerp(startValue.positions[i], endValue.positions[i], progress);
            this.colors[i] = ColorUtils2.blendColor(progress, startValue.colors[i], endValue.colors[i]);
        }

    }
}
