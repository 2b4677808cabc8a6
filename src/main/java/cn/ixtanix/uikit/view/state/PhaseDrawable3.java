/*
 * Fades shape 3 in a straight line from 1.0 to 0.1 over frames 0–49. From frame 50 on, Easing.ease
 * takes over; frame 50 itself goes to the eased branch.
 */
package cn.ixtanix.uikit.view.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.alibaba.pictures.picturesbiz.R;

import unnamed.Easing;

public class PhaseDrawable3 extends BasePhaseDrawable {

    public PhaseDrawable3(Context context) {
        super(context, R.drawable.state_color_shape_3);
    }

    @Override
    public void applyPhase(@NonNull Drawable drawable, int curFrame) {
        float alpha;
        if (curFrame >= 50) {
            alpha = Easing.ease(curFrame - 50, 0.9f, 50, 0.1f);
        } else {
            // Frame 10 gives 1 - 0.18 = 0.82, which becomes 209.
            alpha = 1f - 0.9f * curFrame / 50;
        }
        setDrawableAlpha(drawable, (int) (alpha * 0xff));
    }

}
