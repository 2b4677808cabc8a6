/*
 * Maps an animation progress value to an alpha for the drawable built from a fixed shape resource,
 * passing 0 to 255 to applyAlpha unless the $surgeonFlag hook takes the call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AlphaStateDrawable extends cn.ixtanix.uikit.view.state.BaseStateDrawable {
    private static transient ISurgeon $surgeonFlag;

    public AlphaStateDrawable(Context context) {
        super(context, R.drawable.state_color_shape_1);
    }

    @Override
    public void onProgress(@NonNull Drawable drawable, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, drawable, Integer.valueOf(i)});
        } else {
            // Up to 35 the factor falls linearly, e.g. i=35 gives 0.35, which is 89 after scaling
            // and the cast; above 35 Interpolator2 supplies the factor from i-35.
            applyAlpha(drawable, (int) ((i > 35 ? Interpolator2.interpolate(i - 35, 0.65f, 65.0f, 0.35f) : 1.0f - ((i * 0.65f) / 35.0f)) * 255.0f));
        }
    }
}
