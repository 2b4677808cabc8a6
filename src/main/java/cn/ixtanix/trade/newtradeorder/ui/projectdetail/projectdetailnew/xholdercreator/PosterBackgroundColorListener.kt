/*
 * Turns a downloaded poster bitmap into the project info background color. On success, the bitmap,
 * a prefixed key and two callbacks go to DMRGBUtil.m. The color callback moves the holder's
 * gradients, header background and mask to the new color, animating from mBgColor when one exists.
 * A failed download falls back to the fixed color bricks_2e333e.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo.ProjectInfoViewHolder
import com.alibaba.pictures.bricks.util.ColorUtilKt
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.view.ShapeBuilder
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.tradecore.R

class PosterBackgroundColorListener(
    val key: String,
    val holder: ProjectInfoViewHolder
) : DownloadImgListener<Bitmap> {
    override fun onDownloaded(url: String?, source: Bitmap) {
        // Prefixes the constructor key, so "42" becomes "ProjectInfoPosterBackground42". Inside
        // this method the local name hides the property.
        val key = "ProjectInfoPosterBackground$key"
        DMRGBUtil.m(source, key, { color ->
            applyPosterBackgroundColor(holder, this@PosterBackgroundColorListener, color)
        }, { alpha, color ->
            applyAlphaToColor(alpha, color)
        })
    }

    override fun onFail(exception: MoImageLoadException, url: String?) {
        holder.setGradientBg(ResHelper.b(R.color.bricks_2e333e), false)
        holder.mVideoAndPicUi.setMaskViewColor(ResHelper.b(R.color.bricks_2e333e))
    }

    /**
     * Runs on each animation frame with the current blended color. The receiver's colors use the
     * entry ColorUtilKt.a() holds for that color, or the color itself when there is none.
     * gradient1 and projectInfoFl take the unmapped color.
     */
    fun GradientDrawable.updateGradientColors(holder: ProjectInfoViewHolder, gradient1: GradientDrawable, valueAnimator: ValueAnimator) {
        (valueAnimator.animatedValue as? Int)?.let { selectedColor ->
            val gradientColors = ColorUtilKt.a()[selectedColor] ?: selectedColor
            colors = holder.getGradientColors(gradientColors)
            gradient1.colors = holder.getBgGradientColors(selectedColor)
            holder.projectInfoFl.setBackgroundColor(selectedColor)
        }
    }

    private fun applyAlphaToColor(f: Float, baseColor: Int): Int {
        return DMRGBUtil.f(f, baseColor)
    }

    private fun applyPosterBackgroundColor(holder: ProjectInfoViewHolder, listener: PosterBackgroundColorListener, newColor: Int) {
        // With no previous color there is nothing to animate from, so the elvis branch below
        // applies newColor directly.
        holder.mBgColor?.toInt()?.let {
            val gradient = ValueAnimator.ofObject(ArgbEvaluator(), it, newColor)
                .setDuration(300L)

            val defaultRadius = DisplayHepler.a(3 * 3.0f)

            // Both backgrounds start from the old color's gradients, so the first frame matches
            // what was shown before. The reads below reuse those drawables and build and assign
            // new ones only when a background is not a GradientDrawable.
            ShapeBuilder.c()
                .j(defaultRadius, defaultRadius, 0f, 0f)
                .m(2, ResHelper.g("#33FFFFFF"))
                .g(holder.getGradientColors(it))
                .b(holder.container)

            ShapeBuilder.c()
                .g(holder.getBgGradientColors(it))
                .b(holder.containerBg)

            val gradient2 = (holder.containerBg.background as? GradientDrawable) ?: ShapeBuilder.c()
                .g(holder.getBgGradientColors(it))
                .a().also { b -> holder.containerBg.background = b }

            val gradient3 = (holder.container.background as? GradientDrawable) ?: ShapeBuilder.c()
                .g(holder.getGradientColors(it))
                .a().also { b -> holder.container.background = b }

            gradient.addUpdateListener { valueAnimator ->
                gradient3.updateGradientColors(holder, gradient2, valueAnimator)
            }
            holder.containerBg.visibility = View.VISIBLE


            // Listeners receive the target color before the animation starts.
            holder.outView.a(ExecuteType.TYPE_DO_BG_COLOR_SUCCESS, Event(newColor))
            gradient.start()
        } ?: holder.setGradientBg(newColor, false)

        holder.mVideoAndPicUi.setMaskViewColor(newColor)

        // Whichever branch ran, mBgColor ends equal to newColor, so the next download animates
        // from it.
        if (holder.mBgColor == null || holder.mBgColor?.toInt() != newColor) {
            holder.mBgColor = newColor
        }
    }
}
