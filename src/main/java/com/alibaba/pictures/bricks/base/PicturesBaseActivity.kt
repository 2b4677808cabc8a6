/*
 * Sends each IUTPageOperation call to a MovieShowUTHelper that is created only in onCreate and
 * only for pages that opt in. On other pages these calls do nothing and the getters return null,
 * except getUTPageName, which falls back to getUtPageName. Loading dialogs go through the
 * StateViewManager delegate chosen by getUtPageName.
 */
package com.alibaba.pictures.bricks.base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.pictures.ut.IUTPageOperation
import com.alibaba.pictures.ut.MovieShowUTHelper
import com.velnotor.onearch.adapter.state.StateViewManager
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
        // The check runs once, in onCreate, so a subclass must answer enableUTReport and
        // getUtPageName by then. A name that only becomes available later never creates the
        // helper.
        if (enableUTReport() && !getUtPageName().isNullOrEmpty()) {
            utHelper = MovieShowUTHelper(this).apply {
                setUTPageName(this@PicturesBaseActivity.getUtPageName())
                setUTPageEnable(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // beginPage on each resume and endPage on each pause bracket every stretch of time the
        // page is in the foreground.
        utHelper?.beginPage()
    }

    override fun onPause() {
        super.onPause()
        utHelper?.endPage()
    }

    /**
     * The helper's name wins, since setUTPageName may have changed it; without a helper, the
     * subclass's own name is used.
     */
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

    /** Shows the loading dialog of the state-view delegate of this page (the default one when it has none). */
    open fun showLoadingDialog(activity: Activity?, title: String?, cancelable: Boolean) {
        // The delegate is looked up by the UT page name, which may be null. If the manager returns
        // no delegate, nothing is shown.
        StateViewManager.getInstance().getStateViewDelegate(getUtPageName())?.showLoadingDialog(activity, title, cancelable)
    }

    open fun hideLoadingDialog(activity: Activity?) {
        StateViewManager.getInstance().getStateViewDelegate(getUtPageName())?.hideLoadingDialog(activity)
    }
}
