/*
 * Handles a failed page load. It hides the loading dialog and formats an error from the response
 * code and message. If the loader already holds items, it only shows a toast. If the loader is
 * empty, it switches the whole page to the FAILED state.
 */
package com.alibaba.pictures.picturesbiz.page.venue

import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.page.state.State
import unnamed.ContentFormatter

internal class VenueDetailLoaderFailureAction(
    private val fragment: VenueDetailFragment,
    private val activity: FragmentActivity,
    private val response: IResponse
) : () -> Unit {
    private fun invokeBody() {
        fragment.hideLoadingDialog(activity)
        val message = ContentFormatter.formatErrorMessage(response.retCode, response.retMessage)
        if (fragment.pageLoader.realItemCount > 0) {
            BricksToastUtil.show(message)
        } else {
            fragment.pageStateManager.state = State.FAILED
        }
    }

    override fun invoke() {
        invokeBody()
    }
}
