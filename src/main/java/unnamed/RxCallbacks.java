package unnamed;

import com.taobao.movie.android.overlay.BlockTask;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;

import io.reactivex.functions.Consumer;

/**
 * The per-item steps of BlockTask: a pending home or member overlay task is taken off the
 * overlay task manager, and a blocking API is started.
 */
public final class RxCallbacks {
    public static final Consumer<OverlayTaskDelegate> HOME_TASK_REMOVE = task -> OverlayTaskManager.getInstance().remove(task);
    public static final Consumer<OverlayTaskDelegate> MEMBER_TASK_REMOVE = task -> OverlayTaskManager.getInstance().remove(task);
    public static final Consumer<BlockTask.BlockAPI> API_RUN = BlockTask.BlockAPI::request;

    private RxCallbacks() {
    }
}
