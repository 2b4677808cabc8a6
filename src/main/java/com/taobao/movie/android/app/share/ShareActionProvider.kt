/*
 * Supplies share content to the show-share dialog on demand, built per channel from the Bundle
 * captured at construction.
 */
package com.taobao.movie.android.app.share

import android.os.Bundle
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import unnamed.ShareReportHelper

class ShareActionProvider(private val bundle: Bundle?) : MovieShowShareDialog.IShareAction {

    override fun getShareInfo(shareChannel: Int): ShareContent {
        // A null bundle is handed to buildShareContent as is.
        val listener = ShareReportHelper.buildShareContent(bundle, shareChannel)
        return listener
    }
}
