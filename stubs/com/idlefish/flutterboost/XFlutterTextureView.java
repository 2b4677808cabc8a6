// Stand-in for the UI-toolkit page-router library's texture view (com.idlefish.flutterboost): holds the stand-in renderer.
package com.idlefish.flutterboost;

import android.content.Context;
import android.view.TextureView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class XFlutterTextureView extends TextureView {
    private final FlutterRenderer renderer = new FlutterRenderer();

    public XFlutterTextureView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.setSurfaceSize(w, h);
    }

    /**
     * Never null here, unlike the library's view, which gives null until a renderer is attached.
     */
    public FlutterRenderer getAttachedRenderer() {
        return renderer;
    }
}
