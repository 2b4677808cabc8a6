/*
 * Runs as a coroutine block that closes the activity's progress dialog, builds the offered share
 * channels from remote config and opens a MovieShowShareDialog backed by a ShareImageShareAction.
 * The shareImage reference is passed on, not read here, so the action sees whatever bitmap has
 * been stored in it by the time a channel is picked.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.commonui.component.BaseActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the progress dialog and opens the image share dialog.
 */
class ShareImageDialogLambda(
    val activity: FragmentActivity,
    val defaultWidth: Int,
    val imageUrl: String,
    val shareImage: Ref.ObjectRef<Bitmap?>,
    val showId: String,
    val from: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (this.activity as BaseActivity).dismissProgressDialog()
        val config = ShareManager.Companion.getInstance().getOrangeConfig()
        var shareConfig = config?.getShareChannelConfig()
        // Alipay timeline is not offered for image shares; saving locally is always added
        shareConfig = shareConfig?.replace(ShareChannel.ALIPAY_TIMELINE.getHexValueString(), "", false)
        val params = Bundle()
        // With no config the channel string is empty, so the dialog offers only the save-local
        // channel; otherwise save-local is appended after the remaining channel codes.
        params.putString("params_shareChannels",
            StringBuilder().append(shareConfig ?: "")
                .append(ShareChannel.SAVELOCAL.getHexValueString()).toString() as String?)
        val shareDialog: MovieShowShareDialog = MovieShowShareDialog(this.activity,
            ShareImageShareAction(this.activity, this.defaultWidth, this.imageUrl,
                this.shareImage, this.showId, this.from))
        shareDialog.setArguments(params)
        shareDialog.show((this.activity as BaseActivity).supportFragmentManager, "")
        ShareUtils.recordShowMonitor(ShareKind.IMAGE.kindName)
    }
}
