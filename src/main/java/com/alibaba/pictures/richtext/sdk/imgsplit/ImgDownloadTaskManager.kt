/*
 * Supplies one shared SafeTaskManager that turns each TaskInfoImgLoad into an ImgDownloadTask.
 * getInstance creates that instance lazily under the companion's lock. Creating it also passes the
 * Application to Downloader before any task is built.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.downloader.Downloader
import unnamed.BaseCancelableTask

class ImgDownloadTaskManager private constructor(application: Application) :
    SafeTaskManager<TaskInfoImgLoad, String>(application) {

    companion object {
        private var surgeonFlag: ISurgeon? = null
        private var instance: ImgDownloadTaskManager? = null

        /**
         * Every call after the surgeon check takes the companion lock. The Application passed on
         * later calls is ignored once instance exists.
         */
        fun getInstance(context: Application): ImgDownloadTaskManager {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, context)) as ImgDownloadTaskManager
            }
            synchronized(this) {
                if (instance == null) {
                    instance = ImgDownloadTaskManager(context)
                }
                return instance!!
            }
        }
    }

    /**
     * The constructor is private and only getInstance creates an instance, so Downloader.setContext runs
     * only on the first getInstance.
     */
    init {
        Downloader.setContext(application)
    }


    /**
     * Each call builds a fresh ImgDownloadTask that uses the manager's application as its Context.
     */
    override fun createTask(info: TaskInfoImgLoad): BaseCancelableTask<TaskInfoImgLoad, String> {
        val imgLoadInfo = info as TaskInfoImgLoad
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, imgLoadInfo)) as BaseCancelableTask<TaskInfoImgLoad, String>
        }
        return ImgDownloadTask(application, imgLoadInfo)
    }

}
