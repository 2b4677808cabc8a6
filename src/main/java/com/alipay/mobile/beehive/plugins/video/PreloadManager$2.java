/*
 * Handler callback run on the BeeVideoPreload thread for each message that addTask posts. Under
 * the list's lock it takes the head of mTaskList as mCurrentTask, then starts preloadSrc with that
 * task's fields.
 */
package com.alipay.mobile.beehive.plugins.video;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.beehive.utils.LogUtils;

final class PreloadManager$2 implements Handler.Callback {

    final PreloadManager manager;

    PreloadManager$2(PreloadManager paramPreloadManager) {
        manager = paramPreloadManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // This is the same lock addTask holds while adding, so taking and removing the head cannot
        // interleave with an add.
        synchronized (manager.mTaskList) {
            LogUtils.debug("PreloadManager",  "handleMessage, current TaskList Size=" + manager.mTaskList.size());
            if(manager.mTaskList.size() > 0) {
                manager.mCurrentTask = manager.mTaskList.get(0);
                manager.mTaskList.remove(0);
            }
        }
        if(manager.mCurrentTask!=null) {
            // mBridgeContext is replaced before the call so the shared preload listener answers
            // this task's caller.
            manager.mBridgeContext = manager.mCurrentTask.context;
            LogUtils.debug("PreloadManager",  "handleMessage, call preloadSrc, mCurrentTask="+manager.mCurrentTask);
            manager.preloadSrc(manager.mCurrentTask.src, manager.mCurrentTask.definition, manager.mCurrentTask.extra, manager.mBridgeContext);
        }
        return true;
    }
}
