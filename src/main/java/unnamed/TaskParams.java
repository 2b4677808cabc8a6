/*
 * Holds one batch for ShawshankTask: the containers, filled in place with parsed responses, the
 * taskId that getType reports, whether cancel2 may cancel, and the callback that runs each
 * request.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayList;

/**
 * description：这里是一个请求的合集
 */
public class TaskParams {

    public boolean cancelable = true;

    /**
     * 请求类型
     */
    public int taskId;

    public RequestCallback2 callback;

    /**
     * 请求的结果
     */
    public ArrayList<ResponseContainer> requests;

    public TaskParams(@NonNull final ArrayList<ResponseContainer> requestEntity, int taskId,
                      boolean cancelable, @NonNull RequestCallback2 callback) {
        this.requests = requestEntity;
        this.taskId = taskId;
        this.cancelable = cancelable;
        this.callback = callback;
    }
}
