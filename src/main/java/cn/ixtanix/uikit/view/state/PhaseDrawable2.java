/*
 * Drives shape 2 in four 25-frame bands: a straight-line drop from 1.0 toward 0.66, an eased band,
 * a band held at full opacity, and a final eased band from frame 75.
 */
package cn.ixtanix.uikit.view.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.alibaba.pictures.picturesbiz.R;

import unnamed.Easing;

public class PhaseDrawable2 extends BasePhaseDrawable {

    public PhaseDrawable2(Context context) {
        super(context, R.drawable.state_color_shape_2);
    }

    @Override
    public void applyPhase(@NonNull Drawable drawable, int curFrame) {
        float alpha;
        if (curFrame < 25) {
            // Frame 24 gives 1 - 0.3264 = 0.6736, which becomes 171.
            alpha = 1f - 0.34f * curFrame / 25; // 1-0.66
        } else if (curFrame < 50) {
            alpha = Easing.ease(curFrame - 25, 0.34f, 25, 0.66f);
        } else if (curFrame < 75) {
            // 1.55 × 255 = 395, which setDrawableAlpha clamps to 255, so this band is fully
            // opaque.
            alpha = 1.55f; // >1
        } else {
            alpha = Easing.ease(curFrame - 75, 0.55f, 25, 0.45f);
        }

        setDrawableAlpha(drawable, (int) (alpha * 0xff));
    }
}
