/*
 * Keeps one Shawshank per int key in a SparseArray, creating it on first request with this object
 * as its life callback. cancel calls cancelAll on it and forgets the key.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.Shawshank;

public abstract class ShawshankManager implements Shawshank.ShawshankLifeCallback {
    @NonNull
    private static final String TAG = "SSK." + ShawshankManager.class.getSimpleName();
    @NonNull
    private SparseArray<Shawshank> shawshanks = new SparseArray<>();

    /**
     * Repeated calls with the same key return the same instance until cancel removes it.
     */
    @NonNull
    public Shawshank prepareShawshank(int hashCode) {
        ShawshankLoggerImpl.logDebug(TAG, "prepareShawshank hashCode = " + hashCode);
        Shawshank shawshank = shawshanks.get(hashCode);
        if (shawshank == null) {
            shawshank = new Shawshank(this);
            shawshanks.put(hashCode, shawshank);
        }
        ShawshankLoggerImpl.logDebug(TAG, "prepareShawshank shawshank = " + shawshank);
        return shawshank;
    }

    /**
     * An unknown key does nothing.
     */
    public void cancel(int hashCode) {
        ShawshankLoggerImpl.logDebug(TAG, "cancel hashCode = " + hashCode);
        Shawshank shawshank = shawshanks.get(hashCode);
        if (shawshank != null) {
            ShawshankLoggerImpl.logDebug(TAG, "cancel shawshank = " + shawshank);
            shawshank.cancelAll();
            shawshanks.remove(hashCode);
        }
    }

    /**
     * Only logs, and the entry stays in the array.
     */
    @Override
    public void onAllTaskFinished(@NonNull Shawshank shawshank) {
        ShawshankLoggerImpl.logDebug(TAG, "onAllTaskFinished shawshank = " + shawshank);
    }
}
