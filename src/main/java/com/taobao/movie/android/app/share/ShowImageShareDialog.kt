/*
 * Opens the share dialog for an image after dismissing the progress dialog. The activity must be a
 * BaseActivity, because it is cast to one. The channel list comes from the share config, an
 * ImageShareAction supplies the content, and a show event is recorded.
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

fun showImageShareDialog(
    activity: FragmentActivity,
    defaultWidth: Int,
    imageUrl: String,
    shareImage: Ref.ObjectRef<Bitmap?>,
    showId: String,
    from: String
) {
    (activity as BaseActivity).dismissProgressDialog()
    // With no config or no channel string this is null, so the list below holds only SAVELOCAL.
    // Otherwise the Alipay timeline code is removed first.
    val shareChannels4UC = ShareManager.Companion.getInstance().getOrangeConfig()?.getShareChannelConfig()
        ?.replace(ShareChannel.ALIPAY_TIMELINE.hexValueString, "")
    val sb = StringBuilder(shareChannels4UC.orEmpty()).append(ShareChannel.SAVELOCAL.hexValueString)
    val shareChannels = sb.toString()
    val bundle = Bundle()
    bundle.putString("params_shareChannels", shareChannels)

    val shareAction = ImageShareAction(activity,defaultWidth, imageUrl, shareImage, showId, from)

    val shareDialog = MovieShowShareDialog(activity, shareAction)
    shareDialog.arguments = bundle

    val supportFragmentManager = (activity as BaseActivity).supportFragmentManager
    shareDialog.show(supportFragmentManager, "")

    ShareUtils.recordShowMonitor(ShareKind.IMAGE.kindName)
}
