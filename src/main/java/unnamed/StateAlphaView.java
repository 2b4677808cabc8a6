/*
 * Sets a drawable's alpha from a progress value by mapping val, one range of 25 at a time, onto a
 * fraction of full opacity, 255.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import cn.ixtanix.uikit.view.state.StateDrawableView;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class StateAlphaView extends StateDrawableView {
    private static transient ISurgeon $surgeonFlag;

    public StateAlphaView(Context context) {
        super(context, R.drawable.state_color_shape_2);
    }

    @Override
    public void setProgressAlpha(@NonNull Drawable drawable, int val) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, drawable, val});
            return;
        }
        final int i2;
        final float trans;
        if (val < 25) {
            // Below 25 the fraction falls linearly from 1 at val 0 toward 0.66; val 10 gives 0.864
            // and an alpha of 220.
            trans = ((1 - val * 0.34f / 25));
        } else if (val < 50) {
            trans = LinearMath.map((val-25), 0.34f, 25, 0.66f);
        } else if (val < 75) {
            trans = 1.55f;
        } else {
            trans = LinearMath.map((val-75), 0.55f, 25, 0.45f);
        }
        // The cast truncates, so 220.32 becomes 220.
        i2 = (int)(255 * trans);
        applyAlpha(drawable, i2);

    }
}
