/*
 * A single shared task listener that passes task results to the hook object held in EfsReporter.
 * Every success and every non-null failure reports the result's name, code and message. A success
 * also passes on a non-empty cver extra. afterRun hands each non-null result to ReportSink.handle.
 * The instance is created through a holder class the first time getInstance reads it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.core.util.concurrent.ITask;

import java.util.Map;

public final class EfsTaskListener extends EfsTaskBase {
    private static void report(@NonNull TaskResult taskResult) {
        String name = taskResult.getName();
        String code = String.valueOf(taskResult.code);
        String message = taskResult.getMessage();
        // Reporting is skipped when no hook object is set. The code is sent as its decimal string.
        com.efs.sdk.base.b.b.b hooks = EfsReporter.reporterHooks;
        if (hooks != null) {
            hooks.a(name, code, message);
        }
    }

    @Override
    public final void onFailure(@Nullable TaskResult taskResult) {
        if (taskResult == null) {
            return;
        }
        report(taskResult);
    }

    @Override
    public final void onSuccess(@NonNull TaskResult taskResult) {
        report(taskResult);
        // extras is read as a Map. A cver entry that is present but empty or null is not
        // forwarded.
        if (((Map) taskResult.extras).containsKey("cver")) {
            String cver = (String) ((Map) taskResult.extras).get("cver");
            if (!TextUtils.isEmpty(cver)) {
                String version = String.valueOf(cver);
                com.efs.sdk.base.b.b.b hooks = EfsReporter.reporterHooks;
                if (hooks != null) {
                    hooks.a(version);
                }
            }
        }
    }

    @Override
    public final void onException(@NonNull Throwable th) {
    }

    @Override
    public final void beforeRun(@NonNull ITask<TaskResult> iTask) {
    }

    @Override
    public final void afterRun(@NonNull ITask iTask, @Nullable Object obj) {
        TaskResult taskResult = (TaskResult) obj;
        if (taskResult != null) {
            ReportSink.handle(taskResult);
        }
    }

    static final class SingletonHolder {
        /**
         * The JVM initialises this holder class, and so creates the instance, only when
         * getInstance first reads it.
         */
        private static final EfsTaskListener INSTANCE = new EfsTaskListener((byte) 0);
    }

    EfsTaskListener(byte unused) {
    }

    public static EfsTaskListener getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
