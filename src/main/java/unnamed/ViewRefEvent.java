/*
 * Event record pairing an id and a timestamp with a weak reference to a view, so holding the event
 * does not keep the view alive.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class ViewRefEvent {

    @NonNull
    private final WeakReference<View> viewRef;
    private final long timestamp;
    private final int id;

    public ViewRefEvent(int id, long time, @NonNull WeakReference<View> viewRef) {
        this.id = id;
        this.timestamp = time;
        this.viewRef = viewRef;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getId() {
        return id;
    }
}
