/*
 * An AsyncTask that downloads the first URL argument on a background thread, decodes it, may
 * shrink it, stores it in ImageCache under ImageKeyUtil's key and passes it to onPostExecute. That
 * method runs on the main thread and sets the bitmap on the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an avatar from its URL, scaled down to about the given size, puts it in ImageCache and shows it in the view.
 * A null or failing URL shows nothing.
 */
public class HeadImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    private final Context context;
    private final ImageView imageView;
    private final String cacheDirName;
    private final int size;

    public HeadImageLoadTask(Context context, ImageView imageView, String cacheDirName, int size) {
        this.context = context;
        this.imageView = imageView;
        this.cacheDirName = cacheDirName;
        this.size = size;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first argument is read; no argument is treated like an empty URL.
        String url = urls.length > 0 ? urls[0] : null;
        if (url == null || url.length() == 0) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = null;
            Bitmap bitmap;
            try {
                in = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                // The stream and connection are released even when decoding throws.
                if (in != null) {
                    in.close();
                }
                conn.disconnect();
            }
            // If either side is over size, both sides become exactly size, so 300x200 with size
            // 100 becomes 100x100; a size of 0 or less turns scaling off.
            if (bitmap != null && size > 0 && (bitmap.getWidth() > size || bitmap.getHeight() > size)) {
                bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
            }
            ImageCache.putBitmap(ImageKeyUtil.getKey(url), bitmap);
            return bitmap;
        } catch (Exception e) {
            // Bad URLs, network errors and IO failures all give null, which leaves the view
            // unchanged.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
