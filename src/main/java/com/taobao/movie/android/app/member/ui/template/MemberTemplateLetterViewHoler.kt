/*
 * Builds the letter-style share card for a member template by rounding the poster and member-tag
 * images and joining the title and comment into one text. After the poster loads, it pads the
 * content container in proportion to its measured width and sets a generated letter background
 * sized to that container. customTemplateView and getCommentContent override hooks of
 * FilmCommentTemplateBaseViewHolder. onPosterDownloaded needs the container to be measured
 * already, because both the padding and the background size come from measuredWidth and
 * measuredHeight.
 */
package com.taobao.movie.android.app.member.ui.template

import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.taobao.movie.android.app.member.utils.FilmCommentTemplateBackgroundFactory
import com.taobao.movie.android.home.databinding.ShareTemplateViewMemberLetterStyleBinding
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundDispatcher
import unnamed.DensityUtil4
import unnamed.DispatcherHolder
import com.alibaba.pictures.moimage.MoImageViewState

class MemberTemplateLetterViewHoler(itemView: View) : FilmCommentTemplateBaseViewHolder(itemView) {

    val binding: ShareTemplateViewMemberLetterStyleBinding =
        ShareTemplateViewMemberLetterStyleBinding.bind(
            itemView
        )

    override fun customTemplateView(info: MemberTemplateInfo) {

        binding.moviePoster.apply {
            // All four poster corners share one radius of 9dp, converted to pixels for the current
            // density.
            val roundingParam = MoImageViewState.RoundingParams.fromCornersRadius(DensityUtil4.dp2px(9f).toFloat())
            this.setRadiusClipModel(true)
            this.setRoundingParams(roundingParam)
        }

        binding.memberTag.apply {
            this.setLoadOriginImage(true)
            this.setLoadOriginImage(true, true)
            val roundingParam = MoImageViewState.RoundingParams()

            binding.memberTag.setRadiusClipModel(true)
            // Only the first of the four radii is 15dp, so just that one corner of the tag is
            // rounded and the others stay square.
            roundingParam.setCornersRadii(DensityUtil4.dp2px(15f).toFloat(), 0f, 0f, 0f)

            this.setRoundingParams(roundingParam)
            this.setUrl("https://img.example/imgextra/i1/O1CN01Qma0Hi1ZIpP7RqWXl_!!6000000003172-2-tps-494-113.png")
        }
    }

    /**
     * With title "A" and comment "B" the result is "《A》\r\nB". With only a title it is "《A》", and
     * when both are null or empty the builder is empty.
     */
    override fun getCommentContent(info: MemberTemplateInfo): SpannableStringBuilder {
        val ssb = SpannableStringBuilder("")
        if (info.title?.isNotEmpty() == true) {
            ssb.append("《" + info.title + "》")
        }
        if (info.comment?.isNotEmpty() == true) {
            // The line break goes in only when a title was already appended, so a comment on its
            // own has no leading break.
            if (!TextUtils.isEmpty(ssb)) {
                ssb.append("\r\n")
            }
            ssb.append(info.comment)
        }
        return ssb
    }

    override fun onPosterDownloaded() {
        // Padding scales against a 590-unit reference width. At 590px it gives 19px horizontal and
        // 39px vertical padding, and at 1180px it gives 38px and 78px, with fractions truncated by
        // toInt.
        val hPadding = (binding.contentContainer.measuredWidth / 590f * 19f).toInt()
        val vPadding = (binding.contentContainer.measuredWidth / 590f * 39f).toInt()
        binding.contentContainer.setPadding(hPadding, vPadding, hPadding, vPadding)
        // Without a lifecycle owner nothing is launched and the container keeps its current
        // background.
        getLifecycleOwner()?.lifecycleScope?.launch(BackgroundDispatcher.getDispatcher()) {
            // The work is skipped if the container was detached before the coroutine ran.
            if (!binding.contentContainer.isAttachedToWindow) return@launch
            val width = binding.contentContainer.measuredWidth
            val height = binding.contentContainer.measuredHeight

            // A null bitmap from the factory leaves the existing background in place.
            FilmCommentTemplateBackgroundFactory.generateLetterStyleBackground(
                context, width, height
            )?.let {
                withContext(BackgroundDispatcher.dispatcher) {
                    binding.contentContainer.background = BitmapDrawable(context.resources, it)
                }
            }
        }
    }
}
