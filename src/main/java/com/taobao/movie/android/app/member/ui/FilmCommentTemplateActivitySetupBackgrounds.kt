package com.taobao.movie.android.app.member.ui

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.member.utils.isTemplateReady
import com.taobao.movie.android.integration.member.MemberTemplateInfo

/**
 * Rebuilds the background container with one full-size image per template.
 * Template 0 always uses the normal background; template 2 uses the film background
 * and all others the letter background, falling back to the normal one when the
 * template is not ready.
 */
internal fun FilmCommentTemplateActivity.setupBackgroundViews(
    templateInfoList: List<MemberTemplateInfo>,
    normalBg: Bitmap?,
    filmBg: Bitmap?,
    letterBg: Bitmap?
) {
    // Clears the views from any earlier call, so calling this again replaces the backgrounds
    // instead of stacking them.
    binding.layoutBackgrounds.removeAllViews()
    // Adds one view per template, in list order. An empty list leaves the container empty.
    for (i in 0..templateInfoList.size - 1) {
        val info = templateInfoList[i]
        val bgImage = MoImageView(this)
        bgImage.scaleType = ImageView.ScaleType.CENTER_CROP
        bgImage.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        when (info.id) {
            0 -> bgImage.setLocalImageBitmap(normalBg)
            // Falls back to the normal background while the template is not ready, so the slot is
            // never blank.
            2 -> if (info.commentShareTemplate.isTemplateReady()) {
                bgImage.setLocalImageBitmap(filmBg)
            } else {
                bgImage.setLocalImageBitmap(normalBg)
            }
            else -> if (info.commentShareTemplate.isTemplateReady()) {
                bgImage.setLocalImageBitmap(letterBg)
            } else {
                bgImage.setLocalImageBitmap(normalBg)
            }
        }

        // -1 is MATCH_PARENT. These params replace the ones set above.
        binding.layoutBackgrounds.addView(bgImage, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
}
