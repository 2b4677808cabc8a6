/*
 * Plays a short pulse on a view by scaling it up and back down, unless the $surgeonFlag hook takes
 * id "1".
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * <pre>
 * 视图动画控制类
 */

public class ViewPulseAnimator {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 缩小放大动画
     *
     * @param view 视图
     */
    public static void playPulseAnimation(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{view});
            return;
        }
        AnimatorSet set = new AnimatorSet();
        // Keyframes 1.0, 1.3, 1.0: the view grows by 30% and returns to normal size. It starts
        // from 1.0 even if its scale was different before.
        ValueAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 1.3F, 1.0F});
        ValueAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 1.3F, 1.0F});
        set.playTogether(new Animator[]{scaleX, scaleY});
        // The 800 ms duration applies to both animators in the set, so X and Y reach their peak
        // together.
        set.setDuration(800L);
        set.start();
    }
}
