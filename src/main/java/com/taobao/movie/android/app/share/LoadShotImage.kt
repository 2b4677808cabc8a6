/*
 * Loads the image at imagePath through MediaUtil and stores the result in the shared Ref, which
 * later share content reads.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.taobao.movie.android.utils.MediaUtil

import kotlin.jvm.internal.Ref

fun loadShotImage(shareImage: Ref.ObjectRef<Bitmap>, activity: FragmentActivity, imagePath:String) {
    shareImage.element = MediaUtil.loadBitmap(activity, imagePath)
}
