package unnamed;

import com.taobao.movie.android.overlay.BlockTask;

import io.reactivex.functions.Action;

/**
 * Runs when BlockTask has started all its blocking APIs: BlockTask.clearAll, its step for that
 * moment (the registered APIs and pending tasks are dropped).
 */
public final class HideIconAction implements Action {
    private final BlockTask task;

    public HideIconAction(BlockTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BlockTask.clearAll(task);
    }
}
