/*
 * Callback that puts a downloaded bitmap into the ImageView it was created for; WidgetImageLoader
 * creates one per download.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageViewBitmapSetter implements MovieSdk.ImageLoader.BitmapCallback {

    private final WidgetImageLoader outer;
    final ImageView imageView;

    ImageViewBitmapSetter(WidgetImageLoader widgetImageLoader, ImageView imageView) {
        outer = widgetImageLoader;
        this.imageView = imageView;
    }

    @Override
    public void onResult(Bitmap result) {
        // A null result leaves whatever the view already shows.
        if (result != null) {
            imageView.setImageBitmap(result);
        }
    }
}
