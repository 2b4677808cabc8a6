/*
 * Implements the share-manager protocol by turning a page context into a live Activity and opening
 * share UI on it. Most entry points call resolveActivity first and silently stop when it returns
 * null. The dialog paths then go through launchTppShare, which asynchronously picks between the
 * comment-list dialog and the general share panel. Extra views are installed through a static
 * creator on BaseShareDialogFragment before the panel opens, and on the general-panel path they
 * are tagged with the dialog afterwards. doShareOnChannel skips the dialog path and hands one
 * channel's content straight to ShareMenuHelper.
 */
package com.taobao.movie.android.app.share

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.cornerstone.common.IShareResultCallback
import com.alibaba.pictures.cornerstone.common.ShareChannelEnum
import com.alibaba.pictures.cornerstone.protocol.IShareManager
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareMenuHelper
import com.alibaba.pictures.share.common.ui.BaseShareDialogFragment
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppEntry
import unnamed.DispatcherHolder
import unnamed.DispatcherLoader
import unnamed.Logger4
import unnamed.ShareReportHelper
import unnamed.StringAppender
import unnamed.StringBuilderUtil

class ShareManagerImpl : IShareManager {


    override fun doShare(pageContext: Any?, params: Bundle?) {
        resolveActivity(pageContext)?.run {
            launchTppShare(this, params, null)
        }
    }

    override fun doShare(pageContext: Any?, params: Bundle?, channelView: View?) {
        resolveActivity(pageContext)?.run {
            launchTppShare(this, params, null)
        }
    }


    override fun doShareForResult(pageContext: Any?, params: Bundle?, callback: IShareResultCallback?) {
        doShare(pageContext, params, null)
    }


    override fun doShareOnChannel(pageContext: Any?, channelEnum: ShareChannelEnum, params: Bundle?, onShareCallback: View?) {
        resolveActivity(pageContext)?.run {
            // The enum is converted to the integer channel that both buildShareContent and
            // ShareMenuHelper take.
            val shareChannel = ShareReportHelper.toShareChannelValue(channelEnum)
            val item = ShareReportHelper.buildShareContent(params, shareChannel)
            ShareMenuHelper(this).b(shareChannel, item, null)
        }

    }

    override fun doShareWithExtraChannelView(pageContext: Any?, params: Bundle?, channelView: View?, extraView: View?) {
        // Wrapping the view means a null extraView becomes a one-element list holding null rather
        // than a null list.
        val tempList = mutableListOf<View?>()
        tempList.add(extraView)
        @Suppress("UNCHECKED_CAST")
        doShareWithExtraChannelViews(pageContext, params, channelView, tempList as List<View>)
    }


    override fun doShareWithExtraChannelViews(pageContext: Any?, params: Bundle?, channelView: View?, extraViews: List<View>?) {
        resolveActivity(pageContext)?.run {
            if (extraViews != null) {
                // The creator is stored in a static field on BaseShareDialogFragment, so it
                // outlives this call.
                BaseShareDialogFragment.customViewCreator = ExtraViewCreator(extraViews)
            }
            launchTppShare(this, params, extraViews)
        }

    }

    override fun doShareWithReportData(pageContext: Any?, params: Bundle?, channelView: View?, reportData: HashMap<String, String>?) {
        resolveActivity(pageContext)?.run {
            // The resolved Activity itself is passed as pageContext, so resolveActivity checks it
            // again. The qualifier picks the manager's method because inside run, this is the
            // Activity.
            this@ShareManagerImpl.doShareWithExtraChannelView(this, params, channelView,
                    ShareReportHelper.createReportView(this, reportData))
        }

    }

    override fun dismissCurrentShareWindow() {
        // Only debuggable builds throw; in other builds the call does nothing.
        if (AppEntry.getDispatcher().debugable()) {
            throw UnsupportedOperationException(
                    "ShareManagerImpl:method dismissCurrentShareWindow(api:String?) not impl,please check it!")
        }
    }

    /**
     * Accepts an Activity, or a Fragment via its host activity, which is null when the fragment is
     * detached. Any other type, or a finishing or destroyed activity, yields null and an error
     * log.
     */
    private fun resolveActivity(pageContext: Any?): Activity? {
        var activity: Activity? = null
        if (pageContext is Activity) {
            activity = pageContext
        } else if (pageContext is Fragment) {
            activity = pageContext.activity
        }

        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Logger4.e(TAG, "doShare-pageContext is not Activity or state is not right!")
            return null
        }
        return activity
    }

    // Comment-list pages get their own dialog; every other page gets the share panel with the copy-link channel added.
    fun launchTppShare(activity: Activity, params: Bundle?, extraViews: List<View>?) {
        if (activity is FragmentActivity) {
            // The work runs in the activity's lifecycleScope, so it is cancelled when the activity
            // is destroyed. It starts on the IO dispatcher, then switches to DispatcherLoader's
            // dispatcher for the dialog code.
            activity.lifecycleScope.launch(DispatcherHolder.getIoDispatcher()) {
                withContext(DispatcherLoader.dispatcher) {
                    val from_source = params?.getString("from_source")
                    if (from_source != null && from_source == "CommentList") {
                        ShareUtils.showMovieShowShareDialog(activity, params)
                    } else {
                        val shareChannelConfig = ShareManager.getInstance().getOrangeConfig()?.shareChannelConfig
                        // Example: a null config starts from an empty builder, so only the
                        // copy-link channel value ends up in the list.
                        val shareChannel = StringAppender.appendToString(ShareChannel.COPYLINK.value,
                                StringBuilderUtil.newBuilder(shareChannelConfig ?: ""))
                        val dialog = MovieShowShareDialog(activity, ShareActionProvider(params))
                        val bd = Bundle()
                        bd.putString("params_shareChannels", shareChannel)
                        dialog.arguments = bd
                        dialog.show((activity as FragmentActivity).supportFragmentManager, "")

                        // Each extra view is tagged with the dialog, so code holding the view can
                        // reach it.
                        extraViews?.forEach { it?.tag = dialog }

                        ShareUtils.recordShowMonitor(ShareKind.FILM_DETAIL.kindName)
                    }
                }
            }

        } else {
            Logger4.e(TAG, "doShare-pageContext is not Activity or state is not right!")
        }
    }

    companion object {

        private const val TAG = "ShareManagerImpl"
    }
}
