package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.taobao.movie.android.utils.CDNHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Images ahead of their views and kept on disk: warms the image cache for urls, reads a picture's
 * size or pixels from a path (a local file, or a url fetched on the calling thread), and saves a
 * bitmap to the app's files so that it can be read back by path.
 */
public final class ImagePreloader {

    public static final ImagePreloader instance = new ImagePreloader();

    public static final ImagePreloader INSTANCE = instance;

    private static final String TAG = "ImagePreloader";

    private ImagePreloader() {
    }

    /** Loads the images into the cache; empty urls are skipped. */
    public void preloadList(List<String> urls) {
        Context context = AppEntry.INSTANCE.getContext();
        if (context == null || urls == null) {
            return;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(processUrl(url)).preload();
            }
        }
    }

    public void preloadUrls(String... urls) {
        preloadList(Arrays.asList(urls));
    }

    /** Fills the options with the picture's size (options.inJustDecodeBounds set by the caller). */
    public void decodeBounds(Context context, String url, BitmapFactory.Options options) {
        if (url.startsWith("http")) {
            try {
                File file = Glide.with(context).asFile().load(processUrl(url)).submit().get();
                BitmapFactory.decodeFile(file.getPath(), options);
            } catch (Exception e) {
                Logger4.e(TAG, e.toString());
            }
            return;
        }
        BitmapFactory.decodeFile(toFilePath(url), options);
    }

    /** The bitmap at the path: a url is fetched (blocking), anything else decoded from its file. */
    public Bitmap loadBitmap(Context context, String path, BitmapFactory.Options options) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("http")) {
            try {
                return Glide.with(context).asBitmap().load(processUrl(path)).submit().get();
            } catch (Exception e) {
                Logger4.e(TAG, e.toString());
                return null;
            }
        }
        return BitmapFactory.decodeFile(toFilePath(path), options);
    }

    public static Bitmap getCachedBitmap(Context context, String path, BitmapFactory.Options options) {
        return INSTANCE.loadBitmap(context, path, options);
    }

    /** Writes the bitmap as a PNG under the app's files; null when it could not be written. */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            Logger4.e(TAG, e.toString());
            return null;
        }
    }

    /** The image url with the CDN address in front of a bare path. */
    public static String processUrl(String url) {
        return CDNHelper.getInstance().prependCdnAddress(url);
    }

    private static String toFilePath(String path) {
        return path.startsWith("file:") ? Uri.parse(path).getPath() : path;
    }
}
