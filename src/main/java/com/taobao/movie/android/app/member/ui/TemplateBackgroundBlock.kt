/*
 * Rebuilds the activity's background layer with one full-size, center-cropped image per template,
 * in list order, so child i matches template i. The bitmap depends on the template id and on
 * whether its share template has been downloaded. Templates that have not been downloaded fall
 * back to normalBg.
 */
package com.taobao.movie.android.app.member.ui

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import unnamed.isTemplateDownloaded

// Replaces the background container's views with one image per template
class TemplateBackgroundBlock(
    private val activity: FilmCommentTemplateActivity,
    private val templateInfoList: List<MemberTemplateInfo>,
    private val normalBg: Bitmap,
    private val filmBg: Bitmap,
    private val letterBg: Bitmap?
) {

    fun run() {
        // Clearing first makes a repeated run() replace the views instead of appending to them.
        activity.binding.layoutBackgrounds.removeAllViews()

        for (i in templateInfoList.indices) {
            val imageView = MoImageView(activity)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            // Id 0 always uses normalBg, and id 2 uses filmBg once downloaded. Any other id uses
            // letterBg once downloaded; for example, id 5 not yet downloaded gets normalBg.
            when (templateInfoList[i].id) {
                0 -> imageView.setLocalImageBitmap(normalBg)
                2 -> {
                    if (templateInfoList[i].commentShareTemplate.isTemplateDownloaded()) {
                        imageView.setLocalImageBitmap(filmBg)
                    } else {
                        imageView.setLocalImageBitmap(normalBg)
                    }
                }
                else -> {
                    if (templateInfoList[i].commentShareTemplate.isTemplateDownloaded()) {
                        imageView.setLocalImageBitmap(letterBg)
                    } else {
                        imageView.setLocalImageBitmap(normalBg)
                    }
                }
            }

            activity.binding.layoutBackgrounds.addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }
}
