/*
 * Holds four optional corner sizes and turns them into the eight-value float array in getRadii,
 * where each corner gives two equal values and a null corner counts as radius 0.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CornerRadii {
    private @Nullable
    TargetSize topLeft;
    private @Nullable
    TargetSize topRight;
    private @Nullable
    TargetSize bottomLeft;
    private @Nullable
    TargetSize bottomRight;

    public CornerRadii(@Nullable TargetSize topLeft, @Nullable TargetSize topRight, @Nullable TargetSize bottomLeft, @Nullable TargetSize bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public final @Nullable
    TargetSize getBottomLeft() {
        return this.bottomLeft;
    }

    public final @Nullable
    TargetSize getBottomRight() {
        return this.bottomRight;
    }

    public final @Nullable
    TargetSize getTopLeft() {
        return this.topLeft;
    }

    public final @Nullable
    TargetSize getTopRight() {
        return this.topRight;
    }

    /**
     * Pairs come clockwise from the top-left: topLeft, topRight, then bottomRight (held in the
     * local named top), then bottomLeft. Each pixel value comes from getPxValue. Example: topLeft
     * at 4px and bottomRight at 8px with the rest null gives {4,4,0,0,8,8,0,0}. A new array is
     * built on every call.
     */
    public final @NotNull
    float[] getRadii() {
        float top = 0.0f;
        float left = this.topLeft == null ? 0.0f : this.topLeft.getPxValue();
        float right = this.topRight == null ? 0.0f : this.topRight.getPxValue();
        float bottomLeft = this.bottomLeft == null ? 0.0f : this.bottomLeft.getPxValue();

        if (this.bottomRight != null) {
            top = this.bottomRight.getPxValue();
        }

        return new float[]{left, left, right, right, top, top, bottomLeft, bottomLeft};
    }

    /**
     * Each setter replaces one corner only, whatever its parameter is named. Passing null makes
     * getRadii report 0 for that corner.
     */
    public final void setBottomLeft(@Nullable TargetSize topLeft) {
        this.bottomLeft = topLeft;
    }

    public final void setBottomRight(@Nullable TargetSize topLeft) {
        this.bottomRight = topLeft;
    }

    public final void setTopLeft(@Nullable TargetSize topLeft) {
        this.topLeft = topLeft;
    }

    public final void setTopRight(@Nullable TargetSize topLeft) {
        this.topRight = topLeft;
    }
}
