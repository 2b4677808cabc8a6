/*
 * Runnable that runs one of two IntroduceActivity steps, chosen by an action code.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.IntroduceActivity;

public final class IntroduceActivityTask implements Runnable {
    public final int action;
    public final IntroduceActivity activity;

    public IntroduceActivityTask(IntroduceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        block0: {
            // Action 0 prepares the video cache and the labeled break skips the next call; any
            // other action shows the start button instead.
            switch (this.action) {
                case 0: {
                    IntroduceActivity.prepareVideoCache(this.activity);
                    break block0;
                }
            }
            IntroduceActivity.showStartButton(this.activity);
        }
    }
}
