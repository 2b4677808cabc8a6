package com.alibaba.pictures.bricks.base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.pictures.ut.IUTPageOperation
import com.alibaba.pictures.ut.MovieShowUTHelper
import java.util.Properties

/**
 * Activity parent of the bricks pages. A page that answers enableUTReport() true and has a UT page
 * name when onCreate runs is tracked as a UT page while it is resumed.
 */
open class PicturesBaseActivity : AppCompatActivity(), IUTPageOperation {

    private var utHelper: MovieShowUTHelper? = null

    open fun enableUTReport(): Boolean = false

    open fun getUtPageName(): String? = null

    open fun setUtPageName(utPageName: String?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (enableUTReport() && !getUtPageName().isNullOrEmpty()) {
            utHelper = MovieShowUTHelper(this).apply {
                setUTPageName(this@PicturesBaseActivity.getUtPageName())
                setUTPageEnable(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        utHelper?.beginPage()
    }

    override fun onPause() {
        super.onPause()
        utHelper?.endPage()
    }

    override fun getUTPageName(): String? = utHelper?.getUTPageName() ?: getUtPageName()

    override fun setUTPageName(pageName: String?) {
        utHelper?.setUTPageName(pageName)
    }

    override fun getPageSPM(): String? = utHelper?.getPageSPM()

    override fun setUTPageEnable(enable: Boolean) {
        utHelper?.setUTPageEnable(enable)
    }

    override fun updateUTPageProperties(properties: Properties?) {
        utHelper?.updateUTPageProperties(properties)
    }

    override fun querySavedPageProperty(key: String?): String? = utHelper?.querySavedPageProperty(key)

    override fun startExpoTrack(activity: Activity?) {
        utHelper?.startExpoTrack(activity)
    }

    override fun onUTButtonClick(buttonName: String?, vararg args: String?) {
        utHelper?.onUTButtonClick(buttonName, *args)
    }

    override fun updateSPM(spm: String?) {
        utHelper?.updateSPM(spm)
    }
}
