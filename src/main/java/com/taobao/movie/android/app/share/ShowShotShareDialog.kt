/*
 * Opens the share dialog for a screenshot after dismissing the progress dialog. It passes the
 * channel list from the Ref and a ShotShareAction, then records a show event.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.alibaba.pictures.share.common.ui.MovieShowShareDialog
import com.taobao.movie.android.commonui.component.BaseActivity

import kotlin.jvm.internal.Ref

fun showShotShareDialog(
    activity:FragmentActivity,
    shareChannels:Ref.ObjectRef<String>,
    shotType:String,
    bundle:Bundle,
    imagePath: String,
    shareImage: Ref.ObjectRef<Bitmap>,
) {
    (activity as BaseActivity).dismissProgressDialog()
    val dialogArgs = Bundle()
    dialogArgs.putString("params_shareChannels", "${shareChannels.element}")

    // ShotShareAction reads shareImage.element only when content is requested, not when it is
    // built here.
    val shareDialog = MovieShowShareDialog(activity, ShotShareAction(shotType,bundle,imagePath,shareImage))
    shareDialog.arguments = dialogArgs
    val supportFragmentManager = activity.supportFragmentManager
    shareDialog.show(supportFragmentManager, "")

    ShareUtils.recordShowMonitor(ShareKind.SCREEN_SHOT.kindName)
}
