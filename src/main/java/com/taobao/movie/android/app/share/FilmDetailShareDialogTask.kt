/*
 * Shows the film share dialog after the image step. It closes the activity's progress dialog,
 * builds the channel list, and opens a MovieShowShareDialog whose content comes from
 * FilmDetailShareAction. It then records a show monitor event. It uses the fragment manager, so it
 * must run on the main thread.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.ShowMo
import kotlin.jvm.internal.Ref
import unnamed.SqmKeeper

/**
 * 分享弹窗专用逻辑封装类
 */
class FilmDetailShareDialogTask(
    private val activity: FragmentActivity,
    private val showMo: ShowMo,
    private val cityCode: String,
    private val shareImage: Ref.ObjectRef<Bitmap?>
) {

    /**
     * Requires activity to be a BaseActivity, because the cast below throws otherwise.
     */
    suspend fun execute() {
        (activity as BaseActivity).dismissProgressDialog()
        val spm = SqmKeeper.getInstance().getCurrentSpm()
        // The list is the configured channel string, or empty when there is no config, with the
        // copy-link code appended.
        val channelStr = buildString {
            append(ShareManager.getInstance().getOrangeConfig()?.shareChannelConfig ?: "")
            append(ShareChannel.COPYLINK.value)
        }
        val options = Bundle().apply { putString("params_shareChannels", channelStr) }
        MovieShowShareDialog(
            activity,
            FilmDetailShareAction(showMo, activity, spm, cityCode, shareImage)
        ).apply {
            arguments = options
        }.show(activity.getSupportFragmentManager(), "")
        ShareUtils.recordShowMonitor(ShareKind.FILM_DETAIL.kindName)
    }
}
