/*
 * Binds one ball entry to its image, animation, tip and title views. bindData first hides all of
 * them. It then shows the animation when value.lottie is set, or else the small picture fitted to
 * width. showSmallPic reveals the small picture when the animation fails to draw.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.ball

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendBallItemBinding
import com.taobao.movie.android.integration.oscar.model.BallMo
import unnamed.DensityUtil4
import unnamed.MoImageFitHelper

class HomeBallItemViewHolder(itemView: View) : BaseViewHolder<BallMo>(itemView) {
    val binding = ComponentHomeRecommendBallItemBinding.bind(itemView)

    override fun bindData(item: com.youku.arch.v3.IItem<com.youku.arch.v3.core.ItemValue>) {
        // Resetting all three first keeps a reused holder from showing views left from an earlier
        // ball. INVISIBLE keeps the image's space when neither URL is set.
        binding.homeRecommendBallImg.visibility = View.INVISIBLE
        binding.lottie.visibility = View.GONE
        binding.tip.visibility = View.GONE


        if (!value.lottie.isNullOrBlank()) {
            binding.homeRecommendBallImg.visibility = View.GONE
            binding.lottie.visibility = View.VISIBLE
            binding.lottie.setAnimationFromUrl(value.lottie)
            // On a draw failure, showSmallPic makes the image visible and loads smallPicUrl2 but
            // leaves the lottie view VISIBLE.
            binding.lottie.setDrawFailListener { err, code -> showSmallPic(this, err, code) }
        } else if (!value.smallPicUrl2.isNullOrBlank()) {
            binding.homeRecommendBallImg.visibility = View.VISIBLE
            // The image width is fitted to dpToPx(44f).
            MoImageFitHelper.loadFitWidthView(binding.homeRecommendBallImg, DensityUtil4.dpToPx(44f), value.smallPicUrl2)
        }

        if (!value.subTitle.isNullOrBlank()) {
            binding.tip.visibility = View.VISIBLE
            binding.tip.text = value.subTitle
        }

        // A null actionTitle clears the title.
        binding.title.text = value.actionTitle ?: ""
    }


    companion object {

        // 动画加载失败时改为展示小图
        @JvmStatic
        fun showSmallPic(holder: HomeBallItemViewHolder, err: Throwable?, code: Int) {
            holder.binding.homeRecommendBallImg.visibility = View.VISIBLE
            holder.binding.homeRecommendBallImg.setUrl(holder.value.smallPicUrl2)
        }
    }

}
