/*
 * Fades shape 0 in a straight line from full alpha to 0.1 over frames 0–50. Frames after 50 go to
 * Easing.ease, with the offset counted from 50 and a 50-frame span.
 */
package cn.ixtanix.uikit.view.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.alibaba.pictures.picturesbiz.R;

import unnamed.Easing;

public class PhaseDrawable0 extends BasePhaseDrawable {

    public PhaseDrawable0(Context context) {
        super(context, R.drawable.state_color_shape_0);
    }

    @Override
    public void applyPhase(@NonNull Drawable drawable, int curFrame) {
        float alpha;
        if (curFrame > 50) {
            alpha = Easing.ease(curFrame - 50, 0.9f, 50, 0.1f);
        } else {
            // Because 0.9f*curFrame is a float, nothing is truncated; frame 25 gives 0.55, which
            // becomes 140.
            alpha = 1f - 0.9f * curFrame / 50; // 从1.0到0.1->0.9...0.1
        }
        setDrawableAlpha(drawable, (int) (alpha * 0xff));
    }

}
