/*
 * Keeps one process-wide image split task manager. loadImages checks ImgFileCache first: on a hit
 * it reports the cached files to the listener at once, and on a miss it submits the task, which
 * createTask turns into an ImageSplitTask.
 */
package unnamed

import android.app.Application
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.SafeTaskManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.TaskListener

class ImageTaskManager : SafeTaskManager<ImgSplitInfo, ImgFileSelection> {

    companion object {
        private var instance: ImageTaskManager? = null

        @JvmStatic
        fun getInstance(): ImageTaskManager? {
            return instance
        }

        @JvmStatic
        fun setInstance(manager: ImageTaskManager?) {
            instance = manager
        }

        /**
         * Creates the instance on the first call under the companion's lock. Later calls return
         * that instance and ignore their argument.
         */
        fun getInstance(context: Application): ImageTaskManager {
            synchronized(this) {
                if (getInstance() == null) {
                    setInstance(ImageTaskManager(context))
                }
                return getInstance()!!
            }
        }
    }

    private constructor(application: Application) : super(application)

    override fun createTask(task: ImgSplitInfo): BaseTask {
        return ImageSplitTask(application, task)
    }

    fun loadImages(taskInfo: ImgSplitInfo, listener: TaskListener<ImgSplitInfo, ImgFileSelection>) {
        val cachedImages =
            ImgFileCache.loadImgFiles(taskInfo.itemId, application, taskInfo.cacheKey, taskInfo.splitType)
        // Null and empty both count as a cache miss.
        if (cachedImages == null || cachedImages.isNullOrEmpty()) {
            submit(taskInfo, listener)
        } else {
            // For example, three cached files give hasMultiple true and one file gives false. The
            // listener must be an ImgSplitTaskListener or the cast throws.
            val hasMultiple = cachedImages.size > 1
            val selection = ImgFileSelection(hasMultiple, cachedImages, true)
            (listener as ImgSplitTaskListener).onTaskFinish(taskInfo, selection)
        }
    }
}
