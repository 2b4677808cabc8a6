package com.taobao.movie.shawshank.cancel;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.utils.ShawshankLog;

/**
 * Keeps at most one task per type, keyed by task.getType(), and cancels them all when the owner
 * goes away.
 */
public class ShawshankTaskManager implements TaskManager {

    private static final String TAG = "SSK.ShawshankTaskManager";

    @NonNull
    private SparseArray<Cancelable> cancelables = new SparseArray<>();

    private Shawshank shawshank;

    public ShawshankTaskManager(@NonNull Shawshank shawshank) {
        this.shawshank = shawshank;
    }

    /**
     * Cancels every pending task when the owner is destroyed.
     */
    @Override
    public void onOwnerDestroy() {
        ShawshankLog.logDebug(TAG, "onOwnerDestroy size=" + cancelables.size());
        // Entries are cancelled while still in the array; clear() runs only after every cancel()
        // has been called.
        for (int i = 0; i < cancelables.size(); i++) {
            int key = cancelables.keyAt(i);
            ShawshankLog.logDebug(TAG, "onOwnerDestroy key=" + key);
            Cancelable task = cancelables.get(key);
            task.cancel();
            ShawshankLog.logDebug(TAG, "onOwnerDestroy task=" + task);
        }
        cancelables.clear();
        // The owner is notified even when the array was already empty.
        shawshank.notifyAllTaskFinished();
    }

    /**
     * Registers a new task, cancelling any previous task of the same type.
     */
    @Override
    public void onTaskCreated(@NonNull Cancelable task) {
        ShawshankLog.logDebug(TAG, "onTaskCreated,task=" + task);
        // Registering a second task of the same type cancels the first and replaces it, so only
        // the newest task of each type survives.
        Cancelable preTask = cancelables.get(task.getType());
        if (preTask != null) {
            ShawshankLog.logDebug(TAG, "onTaskCreated cancel preTask=" + preTask);
            preTask.cancel();
        }
        cancelables.put(task.getType(), task);
    }

    /**
     * Removes a finished task; notifies the owner when none are left.
     */
    @Override
    public void onTaskFinish(@NonNull Cancelable task) {
        ShawshankLog.logDebug(TAG, "onTaskFinish,task=" + task);
        // Removes by type only when this task still holds that type.
        if (cancelables.get(task.getType()) == task) {
            cancelables.remove(task.getType());
        }
        if (cancelables.size() == 0) {
            shawshank.notifyAllTaskFinished();
        }
    }

}
