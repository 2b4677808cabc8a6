/*
 * Fades shape 4 in a straight line from transparent up to opaque and back down over frames 0–100,
 * with the peak at frame 50.
 */
package cn.ixtanix.uikit.view.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.alibaba.pictures.picturesbiz.R;

public class PhaseDrawable4 extends BasePhaseDrawable {
    public PhaseDrawable4(Context context) {
        super(context, R.drawable.state_color_shape_4);
    }

    @Override
    public void applyPhase(@NonNull Drawable drawable, int curFrame) {
        float alpha;
        // Frames 25 and 75 both give 0.5, which becomes 127. Past frame 100 the value goes
        // negative and is clamped to 0.
        if (curFrame > 50) {//0-1.0-0
            alpha = 1.0f - (curFrame - 50) * 1.0f / 50;
        } else {
            alpha = curFrame * 1.0f / 50;
        }
        setDrawableAlpha(drawable, (int) (alpha * 0xff));
    }
}
