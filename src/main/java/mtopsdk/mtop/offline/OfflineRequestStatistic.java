/*
 * Keeps a process-wide, day-scoped tally of four request counters, saves it to a private
 * SharedPreferences file and reports it as one UT event once the day of year changes. The lazily
 * created singleton restores the saved counts on first use and reports at once if they belong to
 * an earlier day. Each synchronized counter method increments one field and then calls trackEvent,
 * which acts only when totalOpCount plus offlineOpCount is a multiple of ten. At such a checkpoint
 * it either reports, resets and saves, or just saves, so increments made since the last checkpoint
 * exist only in memory.
 */
package mtopsdk.mtop.offline;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.global.SDKConfig;

import unnamed.UtCommitHelper;

/**
 * Offline打点信息统计类，这些打点信息主要统计一天内Offline请求情况
 */
public class OfflineRequestStatistic {
    // 无接口请求总数
    private int totalOpCount = 0;
    // Offline请求总数
    private int offlineOpCount = 0;
    // 无接口请求发送失败总数
    private int sendFailCount = 0;
    // 无接口请求入队失败总数
    private int opEnqueueFailCount = 0;
    // 每天的哪一天会触发UT打点（记录每年的天）
    private int statisticDate = 0;

    /************************* UT打点信息 **************************/
    public static final String TAG = "mtopsdk.OfflineRequestStatistic";
    /**
     * Page name and event id passed to UtCommitHelper.commitEvent in performUTCommit.
     */
    public static final String PAGE_NAME = "Page_OfflineOp";
    public static final int EVENT_ID = 65151;
    /**
     * Name of the private SharedPreferences file that both persistToSharedPreferences and
     * recoverFromSharedPreferences open.
     */
    public static final String OFFLINE_REQUEST_STATISTIC = "offlineRequest_statistic";
    /**
     * The four count keys serve both as SharedPreferences keys and as UT argument names, so
     * renaming one stops earlier saved values from being read back.
     */
    public static final String TOTAL_OP_COUNT = "totalOpCount";
    public static final String OFFLINE_OP_COUNT = "offlineOpCount";
    public static final String SEND_FAIL_COUNT = "sendFailCount";
    public static final String OP_ENQUEUE_FAIL_COUNT = "opEnqueueFailCount";
    /**
     * The stored value is a Calendar DAY_OF_YEAR (1 to 366), compared only for equality with
     * today's day.
     */
    public static final String STATISTIC_DATE = "statisticDate";

    /**
     * Initialization-on-demand holder: the JVM runs its static block once, on the first
     * getInstance call, so restoring and any overdue report happen lazily without explicit
     * locking.
     */
    static class holder {
        public static OfflineRequestStatistic instance = new OfflineRequestStatistic();

        static {
            try {
                //初始化工作
                instance.recoverFromSharedPreferences();
                if (TBSdkLog.isPrintLog()) {
                    Log.d(TAG, instance.toString());
                }
                // Counts saved on an earlier day, for example date 45 restored on day 46, are
                // reported and zeroed before any new increment is added.
                if (instance.checkNeedUTCommit()) {
                    instance.performUTCommit();
                }
            } catch (Throwable e) {
                TBSdkLog.e(TAG, "static initialize failed.", e);
            }
        }

        private holder() {
        }
    }

    //OfflineRequestStatistic单例模式
    private OfflineRequestStatistic() {

    }

    /**
     * Returns the same instance on every call; the first call triggers the holder's restore and
     * day check.
     */
    public static OfflineRequestStatistic getInstance() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return holder.instance;
    }

    /**
     * Synchronized on the instance, so the increment and the checkpoint in trackEvent run as one
     * step relative to the other counter methods.
     */
    public synchronized void onTotalOpCount() {
        totalOpCount++;
        Log.d(TAG, "onTotalOpCount:" + totalOpCount);
        trackEvent();
    }

    public synchronized void onOfflineOpCount() {
        offlineOpCount++;
        Log.d(TAG, "onOfflineOpCount:" + offlineOpCount);
        trackEvent();
    }

    /**
     * This count is not part of the checkpoint sum, so the call saves only if totalOpCount plus
     * offlineOpCount is already a multiple of ten, such as 0 right after a reset.
     */
    public synchronized void onSendFailCount() {
        sendFailCount++;
        Log.d(TAG, "onSendFailCount:" + sendFailCount);
        trackEvent();
    }

    public synchronized void onOpEnqueueFailCount() {
        opEnqueueFailCount++;
        Log.d(TAG, "onOpEnqueueFailCount:" + opEnqueueFailCount);
        trackEvent();
    }

    // 统计满10次记录进行落地持久化
    private void trackEvent() {
        // Callers hold the instance lock; this method has none of its own.
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Example: with totalOpCount 7 and offlineOpCount 2, onOfflineOpCount makes the sum 10 and
        // the state is saved; the next checkpoint comes at a sum of 20.
        if ((totalOpCount + offlineOpCount) % 10 == 0) {
            if (TBSdkLog.isPrintLog()) {
                Log.d(TAG, this.toString());
            }
            // A checkpoint on a new day reports, resets and saves the reset. On the same day it
            // only saves.
            if (checkNeedUTCommit()) {
                this.performUTCommit();
            } else {
                this.persistToSharedPreferences();
            }
        }
    }

    /**
     * 持久化数据到SharedPrefernces高速存储
     */
    private void persistToSharedPreferences() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        try {
            TBSdkLog.d(TAG, "persistToSharedPreferences");
            // Any exception, including one raised while obtaining the context, is caught below and
            // the save is skipped with a log entry.
            SharedPreferences sp = SDKConfig.getInstance().getGlobalContext().getSharedPreferences(OFFLINE_REQUEST_STATISTIC, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            editor.putInt(TOTAL_OP_COUNT, totalOpCount);
            editor.putInt(OFFLINE_OP_COUNT, offlineOpCount);
            editor.putInt(SEND_FAIL_COUNT, sendFailCount);
            editor.putInt(OP_ENQUEUE_FAIL_COUNT, opEnqueueFailCount);
            editor.putInt(STATISTIC_DATE, statisticDate);
            // apply writes asynchronously and exists from API level 9 (GINGERBREAD); older devices
            // fall back to the synchronous commit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            } else {
                editor.commit();
            }

        } catch (Exception e) {
            TBSdkLog.e(TAG, "persist to sharedPreferences failed.", e);
        }
    }

    /**
     * 从SharedPrefernces高速存储读取数据
     */
    private void recoverFromSharedPreferences() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        try {
            SharedPreferences sp = SDKConfig.getInstance().getGlobalContext().getSharedPreferences(OFFLINE_REQUEST_STATISTIC, Context.MODE_PRIVATE);
            totalOpCount = sp.getInt(TOTAL_OP_COUNT, 0);
            offlineOpCount = sp.getInt(OFFLINE_OP_COUNT, 0);
            sendFailCount = sp.getInt(SEND_FAIL_COUNT, 0);
            opEnqueueFailCount = sp.getInt(OP_ENQUEUE_FAIL_COUNT, 0);
            // A missing date defaults to today, so a first run or an empty file starts a fresh day
            // without a report; missing counts default to 0.
            statisticDate = sp.getInt(STATISTIC_DATE, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));

        } catch (Exception e) {
            TBSdkLog.e(TAG, "recover from sharedPreferences failed.", e);
        }
    }

    /**
     * 判断当前是否需要上传UT打点报告
     *
     * @return 是否需要UT打点
     */
    private boolean checkNeedUTCommit() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // True whenever the stored day differs from today, for example 45 against 46; any
        // difference counts, including a day earlier than the stored one.
        return statisticDate != Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * UT打点
     */
    private void performUTCommit() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        TBSdkLog.d(TAG, "performUTCommit");
        Map<String, String> argsMap = new HashMap<String, String>();
        argsMap.put(TOTAL_OP_COUNT, String.valueOf(totalOpCount));
        argsMap.put(SEND_FAIL_COUNT, String.valueOf(sendFailCount));
        argsMap.put(OP_ENQUEUE_FAIL_COUNT, String.valueOf(opEnqueueFailCount));

        // offlineOpCount is sent as the value paired with the "offlineOp" label, the other three
        // counts go in argsMap, and the fifth argument is null.
        UtCommitHelper.commitEvent(PAGE_NAME, EVENT_ID, "offlineOp", String.valueOf(offlineOpCount), null, argsMap);

        // The reset must come after the report, or zeroed counts would be sent; the save then
        // stores the zeros and today's date, so a restart on the same day does not report again.
        resetStatisticCount();
        persistToSharedPreferences();
    }

    private void resetStatisticCount() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        totalOpCount = 0;
        offlineOpCount = 0;
        sendFailCount = 0;
        opEnqueueFailCount = 0;
        // Setting today here keeps checkNeedUTCommit false until the day of year changes.
        statisticDate = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public String toString() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Used for the debug logs in the holder and in trackEvent; 128 is only the starting
        // capacity, and the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(128);
        sb.append("[").append("OfflineRequestStatistic").append("]: ");

        sb.append(TOTAL_OP_COUNT).append(":").append(totalOpCount).append(" ");
        sb.append(OFFLINE_OP_COUNT).append(":").append(offlineOpCount).append(" ");
        sb.append(SEND_FAIL_COUNT).append(":").append(sendFailCount).append(" ");
        sb.append(OP_ENQUEUE_FAIL_COUNT).append(":").append(opEnqueueFailCount).append(" ");
        sb.append(STATISTIC_DATE).append(":").append(statisticDate);
        return sb.toString();
    }


}
