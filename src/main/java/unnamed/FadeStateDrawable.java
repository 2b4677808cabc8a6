/*
 * A shape state effect whose onStateProgress maps a progress percentage to an alpha applied to the
 * base drawable. The curve is linear up to 45 and uses Interpolator2 above that.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FadeStateDrawable extends cn.ixtanix.uikit.view.state.StateShapeEffect {
    private static transient ISurgeon $surgeonFlag;

    public FadeStateDrawable(Context context) {
        super(context, R.drawable.state_color_shape_3);
    }

    @Override
    public void onStateProgress(@NonNull Drawable base, int percentage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, base, percentage});
            return;
        }
        int alpha;
        // Up to 45 the alpha is 255 × (1 − 0.9 × p / 50), truncated to int. For example, p = 0
        // gives 255, p = 40 gives 71 and p = 45 gives 48. Above 45, Interpolator2 receives p − 50.
        if(percentage>45){
            alpha = (int) (255 * Interpolator2.interpolate(percentage-50,0.9F,50,0.1F));
        }else{
            alpha = (int) (255 * (1f - 0.9f*percentage/50));
        }
        applyAlpha(base, alpha);
    }
}
