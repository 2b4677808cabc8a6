/*
 * Provides one shared task manager for image strips. It reuses cached strip files when present,
 * and otherwise submits an ImgSpiltTask built by createTask with the application context.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img

import android.app.Application

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ImgFile
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ImgSplitFileCache

class ImgSplitTaskManager private constructor(application: Application):SafeTaskManager<TaskInfoImgSplit, SplitResult>(application){

    companion object {
        private var instance: ImgSplitTaskManager? = null

        fun getInstance(context: Application):ImgSplitTaskManager {
            // Synchronized on the companion so concurrent first calls build only one manager;
            // later calls ignore the Application passed in.
            synchronized(this) {
                if (instance == null) {
                    instance = ImgSplitTaskManager(context)
                }
                return instance!!
            }
        }
    }


    override fun createTask(task: TaskInfoImgSplit): Task<TaskInfoImgSplit, SplitResult> {
        return ImgSpiltTask(getApplication(),task)
    }

    /**
     * 加载切图
     */
    fun loadSplits(taskInfo:TaskInfoImgSplit,listener: TaskListener<TaskInfoImgSplit,SplitResult>){
        // A null or empty cache result falls through to submit. A hit is reported synchronously,
        // with the first SplitResult flag true only when more than one file was cached, and the
        // third argument true.
        val filePaths: ArrayList<ImgFile>? = ImgSplitFileCache.getCache(taskInfo.itemId, getApplication(), taskInfo.imgUrl, taskInfo.filePath)
        if(filePaths!=null&&filePaths.isNotEmpty()){
            val splitCount = filePaths.size
            listener.onTaskFinish(taskInfo,SplitResult(splitCount>1,filePaths,true))
        }else{
            submit(taskInfo,listener)
        }
    }


}
