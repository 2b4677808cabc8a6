/*
 * Fills a film-style card for a template that is not available. customTemplateView loads fixed
 * images, rounds corners using dp sizes, and picks the button label with the same access check
 * that the base onClick uses, so the label and the action always match. The button routes clicks
 * to onClick with the info from the current bind. onPosterDownloaded rebuilds the top background
 * bitmap at topBg's measured size on the io dispatcher, then sets it under
 * BackgroundDispatcher.dispatcher.
 */
package com.taobao.movie.android.app.member.ui.template

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.taobao.movie.android.app.member.utils.FilmCommentTemplateBackgroundFactory
import com.taobao.movie.android.home.databinding.ShareTemplateViewMemberFilmStyleEmptyBinding
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundDispatcher
import unnamed.DensityUtil
import unnamed.DispatcherHolder
import com.alibaba.pictures.moimage.MoImageViewState
import unnamed.canAccessTemplate

class MemberTemplateFilmUnableViewHolder(itemView: View) :
    FilmCommentTemplateUnableViewHolder(itemView) {
    /**
     * Binds to the item view passed in, so that view must use the film-style empty layout.
     */
    val binding: ShareTemplateViewMemberFilmStyleEmptyBinding = ShareTemplateViewMemberFilmStyleEmptyBinding.bind(itemView)

    override fun customTemplateView(info: MemberTemplateInfo) {
        binding.emptyBg.setUrl("https://img.cdn.example/imgextra/i1/O1CN013pbKpD1WAdD6phucr_!!6000000002748-2-tps-888-1284.png")
        binding.memberTag.let {
            it.setLoadOriginImage(true)
            it.setLoadOriginImage(true, true)
            it.setRoundingParams(MoImageViewState.RoundingParams().apply {
                setRoundAsCircle(false)
                // Here `it` still means memberTag, because apply changes only the receiver, so
                // clip mode is enabled on the tag view itself.
                it.setRadiusClipModel(true)
                // Only the first of the four corner radii gets 15dp; the other three stay square.
                setCornersRadii(DensityUtil.dp2px(15f).toFloat(), 0f, 0f, 0f)
            })
        }
        binding.topBg.setRoundingParams(MoImageViewState.RoundingParams().apply {
            setCornerRadius(DensityUtil.dp2px(9f).toFloat())
        }.also {
            binding.topBg.setRadiusClipModel(true)
        })
        binding.emptyBg.setRoundingParams(MoImageViewState.RoundingParams().apply {
            setCornerRadius(DensityUtil.dp2px(15f).toFloat())
        }.also {
            binding.emptyBg.setRadiusClipModel(true)
        })
        //分线
        binding.dividerLineBottom.setUrl("https://img.cdn.example/imgextra/i2/O1CN01onmoI81z6ACm2Wr2q_!!6000000006664-2-tps-707-47.png")

        binding.memberTag.setUrl("https://img.cdn.example/imgextra/i1/O1CN01Qma0Hi1ZIpP7RqWXl_!!6000000003172-2-tps-494-113.png")

        // This uses the same canAccessTemplate check as onClick, so the label always matches the
        // action a click will take.
        binding.emptyButtonText.text = if (!info.commentShareTemplate.canAccessTemplate()) {
            "升级星河VIP"
        } else {
            "下载模板"
        }
        binding.emptyButtonText.setOnClickListener { onClick(info) }
    }

    override fun onPosterDownloaded() {
        // Nothing runs without a lifecycle owner; when the scope is cancelled, the work is
        // dropped.
        getLifecycleOwner()?.lifecycleScope?.launch(DispatcherHolder.ioDispatcher) {
            // A detached view may hold a stale or zero size, so generation is skipped.
            if (!binding.topBg.isAttachedToWindow) {
                return@launch
            }
            // The bitmap matches topBg exactly; for example, a 300×200 px view requests a 300×200
            // bitmap.
            val width = binding.topBg.measuredWidth
            val height = binding.topBg.measuredHeight
            // A null result leaves the current top background unchanged.
            FilmCommentTemplateBackgroundFactory.generateFilmStyleBackground(
                context,
                width,
                height
            )?.let { bitmap ->
                withContext(BackgroundDispatcher.dispatcher) {
                    binding.topBg.setImageBitmap(bitmap)
                }
            }
        }
    }
}
