package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader2 {

    public interface ImageLoadedListener {
        void onImageLoaded(String url, Bitmap bmp);
    }

    /**
     * Only reports whether the pipeline cache already holds this url.
     */
    public static boolean prefetch(String url) {
        return ImageService.getInstance().getPipeline().isCached(new StringValue(url));
    }

    public static void load(Context ctx, String url,
                           ImageLoadedListener listener) {
        // The decoded bitmap is delivered on ImageExecutor's executor, not necessarily on the
        // caller's thread.
        ImageLoaderManager.getInstance().fetch(ImageRequestBuilder.a(Uri.parse(url)).l(), ctx)
                .subscribe(new ImageLoadCallback(listener, url), ImageExecutor.getExecutor());
    }
}
