// Stand-in for the cross-platform UI toolkit's image view (io.flutter.embedding.android): keeps the latest image of its reader; nothing is drawn.
package io.flutter.embedding.android;

import android.content.Context;
import android.media.ImageReader;
import android.view.View;

public class FlutterImageView extends View {
    private ImageReader imageReader;
    private boolean attached;

    public FlutterImageView(Context context) {
        super(context);
    }

    /** Takes a new image reader. */
    public static void a(FlutterImageView view, ImageReader reader) {
        if (view != null) {
            view.imageReader = reader;
        }
    }

    /** Attaches the view to its renderer. */
    public static void c(FlutterImageView view) {
        if (view != null) {
            view.attached = true;
        }
    }

    /** Detaches the view from its renderer. */
    public static void d(FlutterImageView view) {
        if (view != null) {
            view.attached = false;
        }
    }
}
