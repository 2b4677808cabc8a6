/*
 * Opens the film detail share dialog. It hides the progress dialog, builds the channel list from
 * the share config with the copy-link channel added, and shows a MovieShowShareDialog whose
 * content comes from FilmDetailShareV2Action. The shareImage holder is passed through unchanged,
 * so the dialog uses whatever bitmap has been downloaded by the time a channel is picked.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.app.ui.filmdetail.v2.FilmDetailTopModel
import com.taobao.movie.android.commonui.component.BaseActivity
import kotlin.jvm.internal.Ref
import unnamed.StringAppender
import unnamed.StringBuilderFactory

class FilmDetailShareV2Task(private val activity: FragmentActivity, private val filmDetailTopModel: FilmDetailTopModel, private val shareImage: Ref.ObjectRef<Bitmap?>) {
    public fun run() {
        (this.activity as BaseActivity).dismissProgressDialog()
        val config = ShareManager.Companion.getInstance().getOrangeConfig()
        val cl = StringAppender.appendToString(ShareChannel.COPYLINK.value, StringBuilderFactory.create(config?.getShareChannelConfig()))
        val shareParams = Bundle()
        shareParams.putString("params_shareChannels", cl)
        val movieShowShareDialog = MovieShowShareDialog(this.activity, FilmDetailShareV2Action(this.filmDetailTopModel, this.activity, this.shareImage))
        movieShowShareDialog.arguments = shareParams
        val fragmentManager = (this.activity as BaseActivity).supportFragmentManager
        movieShowShareDialog.show(fragmentManager, "")
        ShareUtils.recordShowMonitor(ShareKind.FILM_DETAIL.kindName)
    }
}
