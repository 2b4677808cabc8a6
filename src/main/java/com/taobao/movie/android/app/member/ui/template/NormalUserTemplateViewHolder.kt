/*
 * Customizes the normal-user share card and sets marginTopBuffer to zero for this template. It
 * rounds the first two corners of the score background by 15dp, loads the divider image by URL,
 * and paints the bottom QR area solid white with its last two corners rounded by 15dp.
 */
package com.taobao.movie.android.app.member.ui.template

import android.graphics.Color
import android.view.View
import com.taobao.movie.android.home.databinding.ShareTemplateViewNormalUserBinding
import com.taobao.movie.android.integration.member.MemberTemplateInfo
import unnamed.DensityUtil4
import com.alibaba.pictures.moimage.MoImageViewState
import unnamed.ShapeBuilder

class NormalUserTemplateViewHolder(itemView: View) :
    FilmCommentTemplateBaseViewHolder(itemView) {

    override val marginTopBuffer = 0f

    val binding: ShareTemplateViewNormalUserBinding =
        ShareTemplateViewNormalUserBinding.bind(
            itemView
        )

    override fun customTemplateView(info: MemberTemplateInfo) {

        val scoreBgRoundingBuilder = MoImageViewState.RoundingParams()
        scoreBgRoundingBuilder.setPaintFilterBitmap(true)
        binding.scoreBg.apply {
            this.setRadiusClipModel(true)
            // The first two radii are 15dp and the last two are 0, the reverse of the pattern used
            // for the bottom QR background below.
            scoreBgRoundingBuilder.setCornersRadii(DensityUtil4.dp2px(15f).toFloat(), DensityUtil4.dp2px(15f).toFloat(), 0f, 0f)
            this.setRoundingParams(scoreBgRoundingBuilder)
        }

        val dividerUrl = "https://img.example/imgextra/i3/O1CN01NmKjXw1pNtNfhGpDY_!!6000000005349-2-tps-762-6.png"
        binding.dividerLine.setUrl(dividerUrl)

        ShapeBuilder.create().solidColor(Color.WHITE)
            .cornerRadii(0f, 0f, DensityUtil4.dp2px(15f), DensityUtil4.dp2px(15f))
            .applyTo(binding.bottomQrBg)
    }
}
