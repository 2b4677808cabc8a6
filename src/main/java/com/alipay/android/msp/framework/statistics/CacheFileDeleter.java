/*
 * Runnable that deletes the log file named by the shared StatisticManager's cacheRecord. It does
 * nothing when there is no record, no path, or no regular file at that path.
 */
package com.alipay.android.msp.framework.statistics;

import android.text.TextUtils;

import com.alipay.android.msp.utils.LogUtil;

import java.io.File;

/**
 * 删除缓存记录对应的日志文件
 *
 */
class CacheFileDeleter implements Runnable {

    CacheFileDeleter(StatisticManager statisticManager) {

        this.statisticManager = statisticManager;
    }

    final StatisticManager statisticManager;

    @Override
    public void run() {

        try {
            if (statisticManager.cacheRecord != null) {

                String path = statisticManager.cacheRecord.getLogPath();

                if (!TextUtils.isEmpty(path)) {

                    File file = new File(path);

                    // The isFile check keeps a directory at this path from being deleted.
                    if (file.exists() && file.isFile()) {

                        file.delete();

                    }

                }

            }

        } catch (Throwable e) {

            // Any error is logged rather than thrown, so it cannot end the thread running this
            // task.
            LogUtil.printExceptionStackTrace(e);

        }

    }

}
