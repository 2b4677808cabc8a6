// Stand-in for the cross-platform UI toolkit's view (io.flutter.embedding.android): a plain frame that holds the renderer; nothing is drawn.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterView extends FrameLayout {
    public enum RenderMode {
        surface,
        texture,
        image
    }

    public enum TransparencyMode {
        opaque,
        transparent
    }

    private FlutterRenderer renderer;
    private boolean firstFrameShown;

    public FlutterView(Context context) {
        super(context);
    }

    /** Marks whether the first frame has been shown. */
    public static void a(FlutterView view, boolean shown) {
        if (view != null) {
            view.firstFrameShown = shown;
        }
    }

    /** Hands the renderer to the view once it has been made. */
    public static void b(FlutterView view, FlutterRenderer renderer) {
        if (view != null) {
            view.renderer = renderer;
        }
    }

}
