/*
 * Decides when buffered logs should be uploaded in real time, holding count, size and time limits
 * plus an allowed network list and a log level in one shared singleton. updateConfig validates and
 * converts the limits, and shouldUpload compares pending size, record count and elapsed time
 * against them. start leaves the idle state and sets a deadline from uploadIntervalMs. Once
 * isIntervalElapsed sees that deadline pass it returns the controller to idle. While idle,
 * isNetworkAllowed refuses every upload.
 */
package com.taobao.tao.log.collect;

import android.content.Context;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogUtils;

import java.util.Map;

/**
 * 实时上传的控制逻辑
 * 
 *  1. 上传多少个日志包之后，或者日志包的大小以及当前日志文件的大小
 *  2. 上传间隔的时间片
 *  3. 需要控制的网络类型
 *  4. 需要控制的日志级别
 *  5. 控制是否启用
 * 
 */
public class RealTimeUploadController {

    private static final String TAG = RealTimeUploadController.class.getSimpleName();

    public static RealTimeUploadController getInstance() {
        return instance;
    }

    private static RealTimeUploadController instance = new RealTimeUploadController();

    private String[] networkTypes;
    private Map<String, Integer> config;

    /**
     * intervalMs and logSizeLimit start in seconds and KB; updateConfig converts them to
     * milliseconds and bytes.
     */
    private int intervalMs = 30; // 时间间隔, 配置单位为秒, 默认是30
    private int logNumLimit = 30; // 需要打包的日志包数量, 默认是30
    private int logSizeLimit = 200; // 需要打包的日志包大小

    /**
     * Stays -1 until setUploadInterval receives a positive value; start adds it to the current
     * time to form nextUploadTime.
     */
    private long uploadIntervalMs = -1;
    private long nextUploadTime = -1;
    private long startTime = -1; // 上传模式当前时间

    private int uploadLevel = 1;

    private boolean idle = true;

    /**
     * Non-positive input keeps the previous value, and larger values are capped, e.g. 7200 seconds
     * gives 3600000 ms.
     */
    public void setUploadInterval(long second) {
        if (second > 0) {
            if (second <= 3600) {
                uploadIntervalMs = second * 1000;
            } else {
                uploadIntervalMs = 3600 * 1000;
            }
        }
    }

    public void setUploadLevel(int uploadLevel) {
        this.uploadLevel = uploadLevel;
    }

    public void setNetworkTypes(String[] networkTypes) {
        this.networkTypes = networkTypes;
    }

    public void updateConfig(Map<String, Integer> config) {
        this.config = config;

        // Out-of-range values fall back to 30 before conversion, so 5 becomes 30000 ms and 60
        // becomes 60000 ms.
        if (this.config.containsKey("interval")) {
            intervalMs = this.config.get("interval");
            if (intervalMs > 120 || intervalMs < 10)
                intervalMs = 30;
            intervalMs = intervalMs * 1000;
        } else if (intervalMs == 30) {
            // The initial default is still in seconds until first converted.
            intervalMs = 30 * 1000;
        }

        // The accepted range is 1 to 100 records; anything else becomes 30, and no unit conversion
        // applies.
        if (this.config.containsKey("logNum")) {
            logNumLimit = this.config.get("logNum");
            if (logNumLimit > 100 || logNumLimit < 1)
                logNumLimit = 30;
        }

        // The range is 100 to 200 KB, stored as bytes: 150 gives 153600, while 300 falls back to
        // 204800.
        if (this.config.containsKey("logSize")) {
            logSizeLimit = this.config.get("logSize");
            if (logSizeLimit > 200 || logSizeLimit < 100)
                logSizeLimit = 200;
            logSizeLimit = logSizeLimit * 1024;
        } else if (logSizeLimit == 200) {
            // The initial default is still in KB until first converted.
            logSizeLimit = 200 * 1024;
        }
    }

    public void start() {
        idle = false;
        // If uploadIntervalMs is still -1, nextUploadTime lands one millisecond before now, so
        // isIntervalElapsed reports true on its first call.
        nextUploadTime = System.currentTimeMillis() + uploadIntervalMs;
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        // Clearing networkTypes means a later start allows every network unless setNetworkTypes is
        // called again.
        networkTypes = null;
        idle = true;
        nextUploadTime = -1;
        startTime = -1;
    }

    /**
     * 根据上传的大小、上传条目算法是否需要立刻上传
     * 
     * @param logSize   当前未上传日志的大小
     * @param recordNum 当前未上传日志的条目数
     * @param currentDuration 时间跨度（毫秒数）
     * @return true 表示需要立即上传, false 表示不需要立即上传
     */
    public boolean shouldUpload(int logSize, int recordNum, long currentDuration) {
        int tempLogNumLimit;
        int tempLogSizeLimit;
        int tempIntervalSizeLimit;

        // The checks run in the order count, size, duration, and the first limit reached returns
        // true; a limit of zero or below disables its check. Before updateConfig runs, the limits
        // still hold the raw values 30, 200 and 30.
        if ((tempLogNumLimit = logNumLimit) > 0) {
            if (recordNum >= tempLogNumLimit) {
                return true;
            }
        }

        if ((tempLogSizeLimit = logSizeLimit) > 0) {
            if (logSize >= tempLogSizeLimit) {
                return true;
            }
        }

        if ((tempIntervalSizeLimit = intervalMs) > 0) {
            if (currentDuration >= tempIntervalSizeLimit) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检查网络环境是否允许上传日志
     * 
     * @return true 表示当前网络环境允许上传日志，false 表示不允许
     */
    public boolean isNetworkAllowed() {
        // This is also false after isIntervalElapsed has seen the deadline pass, because that call
        // sets idle again.
        if (idle) {
            return false;
        }

        // A null context yields a null network name, which matches no configured type, so uploads
        // are refused unless the list is null or empty.
        String currentNetwork = getNetworkType(TLogInitializer.getContext());
        boolean isAllowed = false;

        if (networkTypes != null && networkTypes.length > 0) {
            for (String networkType : networkTypes) {
                if (networkType.equalsIgnoreCase(currentNetwork)) {
                    isAllowed = true;
                    break;
                }
            }
        } else {
            // 未配置网络类型时, 任何网络都允许上传
            isAllowed = true;
        }

        return isAllowed;
    }

    private String getNetworkType(Context context) {
        if (context == null) {
            return null;
        }
        return TLogUtils.getNetworkType(context);
    }

    public int getUploadLevel() {
        return uploadLevel;
    }

    public boolean isIntervalElapsed() {
        if (idle) {
            return true;
        }

        long currentTime = System.currentTimeMillis();
        String remainMessage = "The remain time is : " + (nextUploadTime - currentTime);

        // Reaching the deadline returns the controller to idle, so after one true result
        // isNetworkAllowed refuses until start runs again.
        if (currentTime >= nextUploadTime) {
            idle = true;
            return true;
        }

        return false;
    }

}
