/*
 * GradientDrawable that only forwards an orientation and a colour array to its base constructor.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import org.jetbrains.annotations.Nullable;

public final class OrientedGradientDrawable extends GradientDrawable {
	public OrientedGradientDrawable(@Nullable Orientation orientation, @Nullable int[] colors) {
		super(orientation, colors);
	}
}
