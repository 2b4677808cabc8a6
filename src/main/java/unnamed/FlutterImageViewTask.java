/*
 * Runnable that runs one of two static FlutterImageView methods on a given view, chosen by the int
 * passed at construction.
 */
package unnamed;

import io.flutter.embedding.android.FlutterImageView;

public final class FlutterImageViewTask implements Runnable {
    public final int action;
    public final FlutterImageView view;

    public FlutterImageViewTask(FlutterImageView flutterImageView, int i) {
        this.action = i;
        this.view = flutterImageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects d; every other action value runs c.
        switch (this.action) {
            case 0:
                FlutterImageView.d(this.view);
                break;
            default:
                FlutterImageView.c(this.view);
                break;
        }
    }
}
