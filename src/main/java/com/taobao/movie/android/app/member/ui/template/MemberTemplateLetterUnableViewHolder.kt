/*
 * Renders a letter-style share template card for a template that is not usable yet, then paints a
 * generated background once the poster has loaded. customTemplateView fills the card's images and
 * rounded corners, and sets the action button's label and click handling from the template info.
 * onPosterDownloaded later measures the inner container and replaces its background with a bitmap
 * of that size, so it only works after the container is attached and laid out.
 */
package com.taobao.movie.android.app.member.ui.template

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.taobao.movie.android.app.member.utils.FilmCommentTemplateBackgroundFactory
import com.taobao.movie.android.home.databinding.ShareTemplateViewMemberLetterStyleEmptyBinding
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityUtil
import unnamed.DispatcherHolder
import com.alibaba.pictures.moimage.MoImageViewState
import unnamed.BackgroundDispatcher
import unnamed.canAccessTemplate

class MemberTemplateLetterUnableViewHolder(itemView: View) : FilmCommentTemplateUnableViewHolder(itemView) {
    val binding: ShareTemplateViewMemberLetterStyleEmptyBinding =
        ShareTemplateViewMemberLetterStyleEmptyBinding.bind(itemView)

    override fun customTemplateView(info: MemberTemplateInfo) {
        val binding = ShareTemplateViewMemberLetterStyleEmptyBinding.bind(itemView)
        binding.memberTag.setLoadOriginImage(true, true)

        binding.emptyBg.setUrl("https://gw.alicdn.com/imgextra/i4/O1CN01r9cHFR1orpeUynkMI_!!6000000005279-0-tps-1125-2436.jpg")
        binding.memberTag.apply {
            // Only the top-left corner of the tag is rounded, by 15dp; the other three corners
            // stay square.
            roundingParams = MoImageViewState.RoundingParams().apply {
                setRoundAsCircle(false)
                binding.memberTag.setRadiusClipModel(true)
                setCornersRadii(DensityUtil.dp2px(15f).toFloat(), 0f, 0f, 0f)
            }
        }
        binding.emptyBg.apply {
            roundingParams = MoImageViewState.RoundingParams().apply {
                setCornerRadius(DensityUtil.dp2px(15f).toFloat())
                binding.emptyBg.setRadiusClipModel(true)
            }
        }
        binding.memberTag.setUrl("https://gw.alicdn.com/imgextra/i1/O1CN01Qma0Hi1ZIpP7RqWXl_!!6000000003172-2-tps-494-113.png")
        // The label depends on whether the template's share info grants access, but both labels
        // lead to the same onClick(info).
        binding.emptyBtnText.text = if (info.commentShareTemplate.canAccessTemplate()) {
            "下载模板"
        } else {
            "升级大麦VIP"
        }
        binding.emptyBtnText.setOnClickListener { onClick(info) }
        binding.moviePoster.setRadiusClipModel(true)

    }

    override fun onPosterDownloaded() {
        getLifecycleOwner()?.lifecycleScope?.launch(DispatcherHolder.ioDispatcher) {
            // Stops if the view is detached, for example after recycling, because its measured
            // size would not match any shown card.
            if (!binding.innerContainer.isAttachedToWindow) return@launch
            val width = binding.innerContainer.measuredWidth

            val height = binding.innerContainer.measuredHeight

            // Uses the container's last measured size; a null bitmap keeps the existing
            // background.
            val bitmap = FilmCommentTemplateBackgroundFactory.generateLetterStyleBackground(context, width, height) ?: return@launch
            withContext(BackgroundDispatcher.dispatcher) {
                binding.innerContainer.background = BitmapDrawable(context.resources, bitmap)
            }
        }
    }
}
