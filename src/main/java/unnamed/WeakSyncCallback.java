/*
 * Keeps the expected data class and a weak reference to a sync callback, so holding this object
 * does not keep the callback alive.
 */
package unnamed;

import com.taobao.movie.android.common.accs.ISyncDataCallback;

import java.lang.ref.WeakReference;

public class WeakSyncCallback<T> {
    Class<T> dataClass;
    WeakReference<ISyncDataCallback<T>> callbackRef;

    public WeakSyncCallback(String string, Class dataClass, ISyncDataCallback<T> callback) {
        this.dataClass = dataClass;
        // Once no strong reference to the callback remains it can be collected, and
        // callbackRef.get() then returns null.
        this.callbackRef = new WeakReference<>(callback);
    }
}
