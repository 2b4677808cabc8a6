package com.alibaba.pictures.richtext.sdk.imgsplit

import android.app.Application
import com.alibaba.pictures.richtext.sdk.cache.ImgSplitFileCache

class ImgSplitTaskManager private constructor(application: Application) : SafeTaskManager(application) {

    override fun createTask(info: TaskInfo?): Task<out TaskInfo?, out Any?> {
        // Throws ClassCastException if info is null or of any other type, so only TaskInfoImgSplit
        // may be passed to execute.
        return ImgSpiltTask(getApplication(), info as TaskInfoImgSplit)
    }

    fun split(taskInfo: TaskInfoImgSplit, listener:  TaskListener<TaskInfoImgSplit, SplitResult>) {
        val cacheSplitList = ImgSplitFileCache.instance.getCache(taskInfo.itemId, getApplication(), taskInfo.imgUrl, taskInfo.filePath)
        if (cacheSplitList != null && cacheSplitList.isNotEmpty()) {
            // A non-empty cache answers at once and no task runs. The first flag is true only when
            // the cache holds more than one piece.
            listener.onTaskFinish(taskInfo, SplitResult(cacheSplitList.size > 1, cacheSplitList, true))
            return
        }
        execute(taskInfo, listener)
    }

    companion object {
        private var instance: ImgSplitTaskManager? = null

        /**
         * Synchronized so that concurrent first calls build one instance. Later calls ignore their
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
