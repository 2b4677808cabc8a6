/*
 * Keeps at most one Cancelable per type for an owner, and cancels the older task when a new task
 * of the same type is created. Finished tasks leave the table, and Shawshank is told through
 * onTasksEmpty when the table empties or the owner is destroyed.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.cancel.Cancelable;
import com.taobao.movie.shawshank.cancel.TaskManager;

public class TaskCancelManager implements TaskManager {
    @NonNull
    private static final String TAG = ("SSK." + TaskCancelManager.class.getSimpleName());
    private Shawshank shawshank;
    /**
     * Keyed by Cancelable.getType(); holding one entry per key is what lets onTaskCreated find and
     * cancel the task it replaces.
     */
    @NonNull
    private SparseArray<Cancelable> tasks = new SparseArray<>();

    public TaskCancelManager(@NonNull Shawshank shawshank2) {
        this.shawshank = shawshank2;
    }

    @Override
    public void onOwnerDestroy() {
        String str = TAG;
        ShawshankLoggerImpl.logDebug(str, "onOwnerDestroy size=" + this.tasks.size());
        // Cancels every held task before clearing the table, then always calls onTasksEmpty, even
        // when nothing was held.
        for (int i = 0; i < this.tasks.size(); i++) {
            int keyAt = this.tasks.keyAt(i);
            ShawshankLoggerImpl.logDebug(str, "onOwnerDestroy key=" + keyAt);
            Cancelable cancelable = this.tasks.get(keyAt);
            cancelable.cancel();
            ShawshankLoggerImpl.logDebug(str, "onOwnerDestroy task=" + cancelable);
        }
        this.tasks.clear();
        this.shawshank.onTasksEmpty();
    }

    @Override
    public void onTaskCreated(@NonNull Cancelable cancelable) {
        String str = TAG;
        ShawshankLoggerImpl.logDebug(str, "onTaskCreated,task=" + cancelable);
        Cancelable cancelable2 = this.tasks.get(cancelable.getType());
        if (cancelable2 != null) {
            ShawshankLoggerImpl.logDebug(str, "onTaskCreated cancel preTask=" + cancelable2);
            cancelable2.cancel();
        }
        this.tasks.put(cancelable.getType(), cancelable);
    }

    @Override
    public void onTaskFinish(@NonNull Cancelable cancelable) {
        ShawshankLoggerImpl.logDebug(TAG, "onTaskFinish,task=" + cancelable);
        // Removes by type only when this task still holds that type.
        if (this.tasks.get(cancelable.getType()) == cancelable) {
            this.tasks.remove(cancelable.getType());
        }
        // Calls onTasksEmpty on every finish that leaves the table empty; for example, with two
        // types held, only the second finish triggers it.
        if (this.tasks.size() == 0) {
            this.shawshank.onTasksEmpty();
        }
    }
}
