/*
 * Forwards exception, error and stage reports to a static StageEye, dropping each call without
 * effect while none has been set. The varargs maps pass through unchanged as an array.
 */
package unnamed;

import com.taobao.monitor.terminator.StageEye;

import java.util.Map;

public class MonitorReporter {

    private static StageEye stageEye;

    public static void exception(String id, String message, String feature, Map<String, Object>... arg) {
        if (stageEye != null) {
            stageEye.onException(id, message, feature, arg);
        }
    }

    public static void error(String id, String subId, String message, Map<String, Object>... arg) {
        if (stageEye != null) {
            stageEye.onError(id, subId, message, arg);
        }
    }

    public static void stage(String id, String stage, Map<String, Object>... arg) {
        if (stageEye != null) {
            stageEye.onStage(id, stage, arg);
        }
    }

    /**
     * Package-private; setting null switches reporting back off.
     */
    static void setStageEye(StageEye stageEye) {
        MonitorReporter.stageEye = stageEye;
    }

}
