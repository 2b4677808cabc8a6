/*
 * Fills the activity's background container with one full-size, center-cropped image per template,
 * in list order, so child i is the background for template i. run clears the container first, so
 * calling it again replaces the old views rather than adding more.
 */
package com.taobao.movie.android.app.member.ui

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.member.utils.isTemplateReady
import com.taobao.movie.android.integration.member.MemberTemplateInfo

class FilmCommentBackgroundSetter(
    private val activity: FilmCommentTemplateActivity,
    private val templateInfoList: List<MemberTemplateInfo>,
    private val normalBg: Bitmap,
    private val filmBg: Bitmap,
    private val letterBg: Bitmap
) {
    fun run() {
        //设置模板里需要用到的图片背景
        activity.binding.layoutBackgrounds.removeAllViews()
        for (index in templateInfoList.indices) {
            val view = MoImageView(activity).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            val templateInfo = templateInfoList[index]
            // Template id 0 always gets normalBg. Id 2 gets filmBg and any other id gets letterBg,
            // but only when its share template passes isTemplateReady; otherwise it falls back to
            // normalBg. For example, id 2 with a ready template shows filmBg, while id 5 with a
            // template that is not ready shows normalBg.
            when (templateInfo.id) {
                0 -> view.setLocalImageBitmap(normalBg)//默认的
                2 -> view.setLocalImageBitmap(if (templateInfo.commentShareTemplate.isTemplateReady()) filmBg else normalBg)//胶片
                else -> view.setLocalImageBitmap(if (templateInfo.commentShareTemplate.isTemplateReady()) letterBg else normalBg)//信纸
            }
            activity.binding.layoutBackgrounds.addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }
}
