/*
 * Fills in a member film-style share template view. customTemplateView sets the decorative images
 * and corner rounding, and onPosterDownloaded later builds a background bitmap that matches the
 * top background's measured size. The bitmap work runs in the lifecycle owner's scope, so nothing
 * happens when getLifecycleOwner returns null.
 */
package com.taobao.movie.android.app.member.ui.template

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.taobao.movie.android.app.member.utils.FilmCommentTemplateBackgroundFactory
import com.taobao.movie.android.home.databinding.ShareTemplateViewMemberFilmStyleBinding
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityUtil
import unnamed.DispatcherHolder
import com.alibaba.pictures.moimage.MoImageViewState
import unnamed.BackgroundDispatcher

class MemberTemplateFilmViewHolder(
    itemView: View
) : FilmCommentTemplateBaseViewHolder(itemView) {

    /**
     * Bound once when the holder is created; onPosterDownloaded reads the views through this
     * field.
     */
    val binding: ShareTemplateViewMemberFilmStyleBinding =
        ShareTemplateViewMemberFilmStyleBinding.bind(itemView)

    override fun customTemplateView(data: MemberTemplateInfo) {
        val binding = ShareTemplateViewMemberFilmStyleBinding.bind(itemView)
        binding.dividerLineBottom.url = "https://gw.alicdn.com/imgextra/i2/O1CN01onmoI81z6ACm2Wr2q_!!6000000006664-2-tps-707-47.png"
        binding.memberTag.url = "https://gw.alicdn.com/imgextra/i1/O1CN01Qma0Hi1ZIpP7RqWXl_!!6000000003172-2-tps-494-113.png"
        binding.memberTag.setLoadOriginImage(true)
        binding.memberTag.setLoadOriginImage(true, true)
        binding.memberTag.roundingParams = MoImageViewState.RoundingParams().apply {
            setScaleDownInsideBorders(true)
            binding.memberTag.setRadiusClipModel(true)
            // Only the first of the four radii is non-zero, while topBg below gets one uniform
            // 15dp radius.
            setCornersRadii(DensityUtil.dp2px(15f).toFloat(), 0f, 0f, 0f)
        }
        binding.topBg.roundingParams = MoImageViewState.RoundingParams().apply {
            setCornerRadius(DensityUtil.dp2px(15f).toFloat())
            binding.topBg.setRadiusClipModel(true)
        }
    }

    override fun onPosterDownloaded() {
        // Generate the background off the main thread, then apply it on the main dispatcher.
        getLifecycleOwner()?.lifecycleScope?.launch(DispatcherHolder.getIoDispatcher()) {
            // A detached view may never have been measured, so this check skips building a bitmap
            // for a view that is not shown.
            if (!binding.topBg.isAttachedToWindow) {
                return@launch
            }
            // The bitmap is sized to the view's measured pixel size, which stays zero until layout
            // has run.
            val width = binding.topBg.measuredWidth
            val height = binding.topBg.measuredHeight

            // A null result ends the coroutine and leaves topBg with its current image.
            val bitmap = FilmCommentTemplateBackgroundFactory.generateFilmStyleBackground(
                context = context,
                width = width,
                height = height,
            ) ?: return@launch
            withContext(BackgroundDispatcher.dispatcher) {
                binding.topBg.setImageBitmap(bitmap)
            }
        }
    }

}
