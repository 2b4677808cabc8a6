// Stand-in for the file-upload SDK's entry point (com.brinoro; no registry serves it; upload is an
// outside service): the manager it gives uploads nothing. Each queued task fails at once with error
// "unavailable" (no upload service here); a task cannot be cancelled once queued.
package com.brinoro.export;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UploaderCreator {
    private static final IUploaderManager MANAGER = new IUploaderManager() {
        private volatile boolean initialised;

        @Override
        public boolean a() {
            return initialised;
        }

        @Override
        public boolean a(Context context, IUploaderDependency dependency) {
            initialised = true;
            return true;
        }

        @Override
        public boolean a(IUploaderTask task, ITaskListener listener, Handler handler) {
            if (listener != null) {
                TaskError error = new TaskError("unavailable", "0", "no upload service");
                (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> listener.a(task, error));
            }
            return true;
        }

        @Override
        public boolean a(IUploaderTask task) {
            return false;
        }
    };

    private UploaderCreator() {
    }

    public static IUploaderManager a() {
        return MANAGER;
    }
}
