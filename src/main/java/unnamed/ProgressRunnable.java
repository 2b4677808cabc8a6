/*
 * Runnable that applies one of four static actions to a ContentLoadingProgressBar, chosen by the
 * action code given to the constructor. Codes 0, 1 and 2 each have their own call, and any other
 * code takes the last one.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressRunnable implements Runnable {
    public final int action;
    public final ContentLoadingProgressBar progressBar;

    public ProgressRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int action) {
        this.action = action;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ContentLoadingProgressBar.d(this.progressBar);
                return;
            case 1:
                ContentLoadingProgressBar.a(this.progressBar);
                return;
            case 2:
                ContentLoadingProgressBar.c(this.progressBar);
                return;
            default:
                ContentLoadingProgressBar.b(this.progressBar);
                return;
        }
    }
}
