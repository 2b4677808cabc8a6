/*
 * Updates the venue page's navigation bar from a VenueTopBean each time it is invoked as a
 * function. It sets the title to the nickname and shows or hides the share entry depending on
 * whether share data is present. It then passes the bean to the fragment's follow setup. When
 * share data exists, the share view is exposed for tracking and its touch area is widened. A click
 * on it builds a share bundle, starts sharing from the fragment's activity and reports a click
 * using the same "bar_share" tracking info.
 */
package com.alibaba.pictures.picturesbiz.page.venue

import android.os.Bundle
import android.view.View
import com.alibaba.pictures.bricks.bean.VenueTopBean
import com.alibaba.pictures.picturesbiz.R
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import unnamed.ShareManagerFacade
import unnamed.TouchAreaUtils
import unnamed.ZyDpUtil

internal class ContractedNavbarRefresher(
    private val fragment: VenueDetailFragment,
    private val top: VenueTopBean
) : () -> Unit {
    companion object {
        /**
         * The title fills both "title" and "projectName". The image keys are added only when
         * ZyDpUtil.isEmpty rejects shareImage, so otherwise no image url is sent.
         */
        private fun onShareClicked(bean: VenueTopBean.ShareBean, fragment: VenueDetailFragment, view: View) {
            val bundle = Bundle().apply {
                putString("title", bean.shareTitle)
                putString("message", bean.shareSubTitle)
                putString("producturl", bean.shareUrl)
                putString("projectName", bean.shareTitle)
                putBoolean("showGenerateImage", true)
                putString("shareImageStyle", "artistImage")
                if (!ZyDpUtil.isEmpty(bean.shareImage)) {
                    putString("imageurl", bean.shareImage)
                    putString("projectImage", bean.shareImage)
                }
                putString("from_source", "VenueDetail")
            }
            ShareManagerFacade.doShare(
                fragment.activity,
                bundle,
                fragment.activity?.window?.decorView
            )
            // The click is reported after sharing starts, and only if the page info has a
            // "bar_share" action carrying track info.
            fragment.topBasePageInfo?.action?.get("bar_share")?.trackInfo?.let {
                UserTrackProviderProxy.click(it)
            }
        }
    }

    private fun invokeBody() {
        fragment.venueTitle?.text = top.nickname
        val shareView = fragment.getRealView()?.findViewById<View>(R.id.navbar_share_layout)
        val share = top.share
        if (share != null) {
            shareView?.visibility = View.VISIBLE
            fragment.topBasePageInfo?.action?.get("bar_share")?.trackInfo?.let { trackInfo ->
                shareView?.let { UserTrackProviderProxy.expose(it, trackInfo) }
            }
            shareView?.let { TouchAreaUtils.expandTouchAreaLater(it, 5) }
            // The lambda captures the non-null local share, not top.share, so it shares the data
            // seen at refresh time.
            shareView?.setOnClickListener { onShareClicked(share, fragment, it) }
        } else {
            // Hiding the view matters because a refresh without share data must not leave an
            // earlier share entry visible.
            shareView?.visibility = View.GONE
        }
        // Follow setup runs whether or not share data exists.
        fragment.initFollowAction(top)
    }

    override fun invoke() {
        invokeBody()
    }
}
