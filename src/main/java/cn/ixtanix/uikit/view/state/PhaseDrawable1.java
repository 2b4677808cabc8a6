/*
 * Fades shape 1 in a straight line from 1.0 to 0.35 over frames 0–35. Later frames go to
 * Easing.ease with the offset counted from 35 and a 65-frame span.
 */
package cn.ixtanix.uikit.view.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.alibaba.pictures.picturesbiz.R;

import unnamed.Easing;

public class PhaseDrawable1 extends BasePhaseDrawable {

    public PhaseDrawable1(Context context) {
        super(context, R.drawable.state_color_shape_1);
    }

    @Override
    public void applyPhase(@NonNull Drawable drawable, int curFrame) {
        float alpha;
        if (curFrame > 35) {
            alpha = Easing.ease(curFrame - 35, 0.65f, 65, 0.35f);
        } else {
            // Frame 35 gives 1 - 0.65 = 0.35, which becomes an alpha of 89.
            alpha = 1f - 0.65f * curFrame / 35; //1-0.35
        }
        setDrawableAlpha(drawable, (int) (alpha * 0xff));
    }

}
