/*
 * Animator listener that puts the stored text into the stored TextView when an animation ends. If
 * $surgeonFlag handles key "1", the call is dispatched there instead.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TextSetAnimatorListener extends AnimatorListenerAdapter {
    private static transient ISurgeon $surgeonFlag;
    final String text;
    final TextView view;

    TextSetAnimatorListener(TextView textView, String str) {
        this.view = textView;
        this.text = str;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, animator});
        } else {
            // onAnimationEnd also fires after a cancel, so the text is set whether the animation
            // finished or was cancelled.
            this.view.setText(this.text);
        }
    }
}
