/*
 * Pairs a request batch with the RequestManager2 whose dispatcher and parser ShawshankTask takes.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * description：请求的实体信息
 */
public class TaskBundle {
    public TaskParams params;
    public RequestManager2 service;

    public TaskBundle(@NonNull final TaskParams params, @NonNull final RequestManager2 service) {
        this.params = params;
        this.service = service;
    }
}
