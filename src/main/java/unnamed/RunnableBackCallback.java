/*
 * Stores a Runnable and an int variant. onBackInvoked switches on variant but has only a default
 * branch, so every variant value just runs the Runnable once per back invocation.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * 把任务Runnable 改成onBackInvoked()
 */

public final class RunnableBackCallback implements OnBackInvokedCallback {

    public final int variant;
    public final Runnable runnable;

    public RunnableBackCallback(Runnable runnable, int variant) {
        this.variant = variant;
        this.runnable = runnable;
    }


    @Override
    public final void onBackInvoked() {
        switch (variant) {
            default:
                runnable.run();
                return;
        }
    }
}
