// Stand-in for the file-upload SDK's manager (com.brinoro; no registry serves it).
package com.brinoro.export;

import android.content.Context;
import android.os.Handler;

public interface IUploaderManager {
    /** Whether the manager is initialised. */
    boolean a();

    boolean a(Context context, IUploaderDependency dependency);

    /** Queues a task; its listener is told on the handler's thread (or any thread when null). */
    boolean a(IUploaderTask task, ITaskListener listener, Handler handler);

    /** Cancels a queued task. */
    boolean a(IUploaderTask task);
}
