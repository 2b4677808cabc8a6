package com.taobao.movie.shawshank.service;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.utils.ShawshankLog;

/**
 * Keeps one Shawshank per owner hash code. Owners whose hash codes collide share one instance.
 */
public abstract class ShawshankService implements Shawshank.ShawshankLifeCallback {

    @NonNull
    private static final String TAG = "SSK.ShawshankService";

    @NonNull
    private SparseArray<Shawshank> shawshanks = new SparseArray<>();

    /**
     * Prepare shawshank
     * @param hashCode owner hash code
     * @return the Shawshank instance kept for this hash code
     */
    public @NonNull
    Shawshank prepareShawshank(int hashCode) {
        ShawshankLog.logDebug(TAG, "prepareShawshank hashCode = " + hashCode);
        // The same hash code returns the same instance until cancel removes it.
        Shawshank shawshank = shawshanks.get(hashCode);
        if (shawshank == null) {
            shawshank = new Shawshank(this);
            shawshanks.put(hashCode, shawshank);
        }
        ShawshankLog.logDebug(TAG, "prepareShawshank shawshank = " + shawshank);
        return shawshank;
    }

    /**
     * Cancel shawshank tasks
     * @param hashCode owner hash code
     */
    public void cancel(int hashCode) {
        ShawshankLog.logDebug(TAG, "cancel hashCode = " + hashCode);
        Shawshank shawshank = shawshanks.get(hashCode);
        if (shawshank != null) {
            ShawshankLog.logDebug(TAG, "cancel shawshank = " + shawshank);
            // Tasks are cancelled before the entry is dropped. An unknown hash code does nothing.
            shawshank.cancelAll();
            shawshanks.remove(hashCode);
        }
    }

    /**
     * Get notify when all tasks finish.
     * @param shawshank the Shawshank instance whose tasks finished
     */
    @Override
    public void onAllTaskFinished(@NonNull Shawshank shawshank){
        // Only logs. The entry is kept, so only cancel frees an owner's Shawshank.
        ShawshankLog.logDebug(TAG, "onAllTaskFinished shawshank = " + shawshank);
    }

}
