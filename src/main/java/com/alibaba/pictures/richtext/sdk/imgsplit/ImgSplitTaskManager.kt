/*
 * Runs image splitting through one process-wide manager: split first asks the disk cache and
 * answers the listener at once on a hit, otherwise it submits the request, and createTask then
 * builds an ImgSpiltTask for it.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

import android.app.Application
import com.alibaba.pictures.richtext.sdk.cache.ImgSplitFileCache
import unnamed.BaseCancelableTask

class ImgSplitTaskManager private constructor(application: Application) : SafeTaskManager<TaskInfoImgSplit, SplitResult>(application) {

    override fun createTask(info: TaskInfoImgSplit): BaseCancelableTask<TaskInfoImgSplit, SplitResult> {
        // Only a TaskInfoImgSplit reaches here: the manager is typed on it.
        return ImgSpiltTask(application, info)
    }

    fun split(taskInfo: TaskInfoImgSplit, listener:  TaskListener<TaskInfoImgSplit, SplitResult>) {
        val cacheSplitList = ImgSplitFileCache.getCache(taskInfo.itemId, application, taskInfo.imgUrl, taskInfo.filePath)
        if (cacheSplitList != null && cacheSplitList.isNotEmpty()) {
            // Only a cached list of two or more files is reported as split; an empty list is
            // treated as a miss and submitted.
            listener.onTaskFinish(taskInfo, SplitResult(cacheSplitList.size > 1, cacheSplitList, true))
            return
        }
        submit(taskInfo, listener)
    }

    companion object {
        private var instance: ImgSplitTaskManager? = null

        /**
         * Synchronized so racing first calls build one manager; later calls ignore their
         * application argument.
         */
        @Synchronized
        fun getInstance(application: Application): ImgSplitTaskManager {
            if (instance == null) {
                instance = ImgSplitTaskManager(application)
            }
            return instance!!
        }
    }
}
