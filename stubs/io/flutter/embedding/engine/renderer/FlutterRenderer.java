// Stand-in for the cross-platform UI toolkit's renderer (io.flutter.embedding.engine.renderer): nothing is drawn, so a capture is an empty bitmap of the last surface size.
package io.flutter.embedding.engine.renderer;

import android.graphics.Bitmap;

public class FlutterRenderer {
    private int width = 1;
    private int height = 1;

    public void setSurfaceSize(int width, int height) {
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
    }

    public Bitmap getBitmap() {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
