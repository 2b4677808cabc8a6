/*
 * Background task that downloads an image over HTTP, decodes it into a BitmapDrawable and posts it
 * to the view's UI queue. If the download fails and a local resource name is set, it posts
 * LocalDrawableLoadTask to load that resource instead. The target view, the background-or-image
 * choice, the local name and the context are kept as fields so the posted runnables can read them
 * from this task.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import pnf.this_.object.does.not.Exist;

public final class ImageLoadTask implements Runnable
{
    final String url;
    final View view;
    /**
     * When true, LocalDrawableLoadTask sets the drawable as the view background; otherwise it
     * treats the view as an ImageView.
     */
    final boolean asBackground;
    final String localName;
    final Context context;

    public ImageLoadTask(final String url, final View view, final boolean asBackground, final String localName, final Context context) {
        this.url = url;
        this.view = view;
        this.asBackground = asBackground;
        this.localName = localName;
        this.context = context;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        boolean b;
        try {
            final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(this.url).openConnection();
            try {
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                final InputStream inputStream = httpURLConnection.getInputStream();
                final BitmapDrawable drawableBegin;
                try {
                    drawableBegin = new BitmapDrawable(BitmapFactory.decodeStream(inputStream));
                }
                finally {
                    // The stream is closed whether or not decoding throws.
                    inputStream.close();
                }
                // Views must be changed on the UI thread, so the drawable is handed over through
                // view.post rather than set here.
                this.view.post(new ImageSetRunnable(this, drawableBegin));
                b = true;
            }
            finally {
                // Disconnect runs on success and on failure, after the stream has been closed.
                httpURLConnection.disconnect();
            }
        }
        catch (MalformedURLException ex) {
            LogUtil2.logException(ex);
            b = false;
        }
        catch (IOException ex2) {
            LogUtil2.logException(ex2);
            b = false;
        }
        // fall back to the local drawable when the download failed
        if (!b && !TextUtils.isEmpty(this.localName)) {
            this.view.post(new LocalDrawableLoadTask(this));
        }
    }
}
