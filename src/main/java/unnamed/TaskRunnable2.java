/*
 * Runnable carrying one of three deferred actions, chosen by the constructor used. Type 0 animates
 * a TextView for an activity, type 1 passes a value and two Fn callbacks to FBDocument.a, and type
 * 2 passes a key pair, value and KeyEvent to KeyEmbedderResponder.c. The shared receiver, value,
 * first and second fields mean different things per type, and run casts them back to match.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.braletro.FBDocument;
import com.braletro.support.utility.Fn;

import io.flutter.embedding.android.KeyEmbedderResponder;
import io.flutter.embedding.android.KeyboardMap;

public final class TaskRunnable2 implements Runnable {
    public final int type;
    public final Object receiver;
    public final long value;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int type = this.type;
        if (type == 0) {
            Activity activity = (Activity) this.receiver;
            long endValue = this.value;
            TextView textView = (TextView) this.first;
            String text = (String) this.second;
            // If the activity is already finishing when the task runs, no animator is created at
            // all.
            if (!activity.isFinishing()) {
                // value is narrowed to int. For example, a value of 500 animates from 0 to 500
                // linearly over 300 ms, with each step going to ViewUpdateListener and the text
                // handed to TextSetAnimatorListener.
                ValueAnimator animator = ValueAnimator.ofInt(0, (int) endValue);
                animator.setDuration(300L);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ViewUpdateListener(textView));
                animator.addListener(new TextSetAnimatorListener(textView, text));
                animator.start();
            }
        } else if (type == 1) {
            FBDocument.a((FBDocument) this.receiver, this.value, (Fn) this.first, (Fn) this.second);
        } else {
            KeyEmbedderResponder.c((KeyEmbedderResponder) this.receiver, (KeyboardMap.KeyPair) this.first, this.value, (KeyEvent) this.second);
        }
    }

    public TaskRunnable2(Activity activity, long value, TextView textView, String text) {
        this.type = 0;
        this.receiver = activity;
        this.value = value;
        this.first = textView;
        this.second = text;
    }

    public TaskRunnable2(FBDocument fBDocument, long value, Fn fn, Fn fn2) {
        this.type = 1;
        this.receiver = fBDocument;
        this.value = value;
        this.first = fn;
        this.second = fn2;
    }

    /**
     * Fields are assigned in a different order from the arguments, but run reads first as the key
     * pair and second as the key event, matching this assignment.
     */
    public TaskRunnable2(KeyEmbedderResponder keyEmbedderResponder, KeyboardMap.KeyPair keyPair, long value, KeyEvent keyEvent) {
        this.type = 2;
        this.receiver = keyEmbedderResponder;
        this.first = keyPair;
        this.value = value;
        this.second = keyEvent;
    }
}
