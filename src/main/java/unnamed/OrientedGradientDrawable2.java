/*
 * Final GradientDrawable subclass that only forwards an orientation and a colour array, either of
 * which may be null, to the platform constructor.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import org.jetbrains.annotations.Nullable;

public final class OrientedGradientDrawable2 extends GradientDrawable {
    public OrientedGradientDrawable2(@Nullable GradientDrawable.Orientation orientation, @Nullable int[] colors) {
        super(orientation, colors);
    }
}
