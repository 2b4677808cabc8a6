/*
 * Opens the article share dialog. It dismisses the progress dialog, passes the channel list as a
 * bundle argument, and gives the dialog a fresh ShareContent and an ArticleShareAction built on
 * the shared image holder, then records that the dialog was shown. The activity must be a
 * BaseActivity, or the casts throw ClassCastException.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.share.common.share.ShareContent
import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.integration.oscar.model.ArticleResult
import kotlin.jvm.internal.Ref

class ArticleShareLauncher(
    private val activity: FragmentActivity,
    private val shareChannels: Ref.ObjectRef<String?>,
    private val articleResult:ArticleResult,
    private val shareImage: Ref.ObjectRef<Bitmap?>
) {
    fun launch() {
        (activity as BaseActivity).dismissProgressDialog()
        val bundle = Bundle()
        // A null element becomes the string "null", because toString on a nullable value does not
        // throw.
        bundle.putString("params_shareChannels", shareChannels.element.toString())
        val shareContent = ShareContent()

        val shareDialog = MovieShowShareDialog(activity,ArticleShareAction(articleResult,shareContent,shareImage,activity))
        shareDialog.arguments = bundle
        shareDialog.show((activity as BaseActivity).supportFragmentManager, "")
        ShareUtils.recordShowMonitor(ShareKind.ARTICLE_ITEM.kindName)
    }

}
