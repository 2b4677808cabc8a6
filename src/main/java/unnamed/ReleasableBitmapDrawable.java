/*
 * Bitmap drawable that reports its lifecycle to a ReleasableReferenceListener.
 * downgradeToPassable, a non-null nine-patch conversion and a draw under a different callback each
 * report a downgrade, while release reports the release. The listener is read and written under
 * the instance lock, and once release has run any further draw throws.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import com.taobao.phenix.cache.memory.ReleasableReferenceListener;

import java.lang.ref.WeakReference;

public class ReleasableBitmapDrawable extends PhenixBitmapDrawable {

    private ReleasableReferenceListener listener;
    private boolean released;
    private WeakReference<Callback> callbackRef;

    public ReleasableBitmapDrawable(Resources res, Bitmap bitmap, Rect bounds, String url, String displayedUrl, int bytes, int originBytes) {
        super(res, bitmap, bounds, url, displayedUrl, bytes, originBytes);
    }

    public synchronized void downgradeToPassable() {
        if (listener != null) {
            listener.onReferenceDowngrade2Passable(this);
        }
    }

    public void release() {
        // The callback is cleared and the released flag set before the listener hears of the
        // release.
        setCallback(null);
        released = true;
        synchronized (this) {
            if (listener != null) {
                listener.onReferenceReleased(this);
            }
        }
    }

    public synchronized void setListener(ReleasableReferenceListener listener) {
        this.listener = listener;
    }

    @Override
    public NinePatchDrawable convert2NinePatchDrawable() {
        NinePatchDrawable ret = super.convert2NinePatchDrawable();
        synchronized (this) {
            if (ret != null && listener != null) {
                listener.onReferenceDowngrade2Passable(this);
            }
        }
        return ret;
    }

    @Override
    public void draw(Canvas canvas) {
        if (released) {
            throw new RuntimeException("ReleasableBitmapDrawable has been released before drawing!");
        }
        super.draw(canvas);
        Callback callback = getCallback();
        Callback oldCb = null;
        if (callbackRef != null) {
            oldCb = callbackRef.get();
            // Drawing again under the same callback returns early. The remembered callback is held
            // weakly, so if it has been collected, oldCb is null and no downgrade is reported.
            if (oldCb == callback) {
                return;
            }
        }
        synchronized (this) {
            // A downgrade is reported only when a different, still-reachable callback drew before.
            // The first draw just records the callback.
            if (oldCb != null) {
                if (listener != null) {
                    listener.onReferenceDowngrade2Passable(this);
                }
            }
        }
        callbackRef = new WeakReference<>(callback);
    }

}
