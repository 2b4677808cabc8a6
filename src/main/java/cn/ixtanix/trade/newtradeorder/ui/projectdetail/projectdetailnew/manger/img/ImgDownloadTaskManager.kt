/*
 * A lazily created, process-wide task manager that turns each TaskInfoImgLoad into an
 * ImgDownloadTask. Building the instance gives Downloader its context before any task runs.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import android.app.Application
import com.taobao.downloader.Downloader

class ImgDownloadTaskManager private constructor(application: Application) : SafeTaskManager<TaskInfoImgLoad, String>(application) {
    companion object {
        private lateinit var instance: ImgDownloadTaskManager

        fun getInstance(application: Application): ImgDownloadTaskManager {
            return synchronized(this) {
                // Locking on the companion lets only one instance be built. The application from
                // the first call is kept, and later arguments are ignored.
                if (!this::instance.isInitialized) {
                    instance =
                        ImgDownloadTaskManager(
                            application
                        )
                }
                instance
            }
        }
    }

    init {
        // 初始化下载模块
        Downloader.setContext(application)
    }

    override fun createTask(info: TaskInfoImgLoad): Task<TaskInfoImgLoad, String> {
        return ImgDownloadTask(getApplication(), info)
    }


}
