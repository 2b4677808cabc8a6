package unnamed;

import android.os.SystemClock;

/**
 * Times one start-up task and its stages (e.g. "ali_flutter" / "init", stage "s_create_engine"):
 * beginStage opens a stage, endStage closes the open one, finish logs the stages and the total.
 */
public class StageTrace {
    private static final String TAG = "StageTrace";
    private final String module;
    private final String name;
    private final long startTime = SystemClock.elapsedRealtime();
    private final StringBuilder stages = new StringBuilder();
    private String stageName;
    private long stageStart;

    public StageTrace(String module, String name) {
        this.module = module;
        this.name = name;
    }

    public synchronized void beginStage(String stage) {
        stageName = stage;
        stageStart = SystemClock.elapsedRealtime();
    }

    /** Closes the stage opened last; without an open stage nothing is recorded. */
    public synchronized void endStage() {
        if (stageName == null) {
            return;
        }
        stages.append(stageName).append('=').append(SystemClock.elapsedRealtime() - stageStart).append("ms ");
        stageName = null;
    }

    public synchronized void finish() {
        AppLogger.d(TAG, module + "." + name + " total=" + (SystemClock.elapsedRealtime() - startTime) + "ms " + stages);
    }
}
