/*
 * Binds a credit-exchange header row in a RecyclerView. The constructor caches the child views.
 * bindData fills the text, a member-level badge and a profit-type strip, then starts an
 * asynchronous poster download. Both download outcomes go to setupPost, which shows the bitmap and
 * then resizes the poster to screen width through applyPosterLayout. One v2 check controls both
 * the poster source and the strip, so the two always switch together.
 */
package cn.ixtanix.commonbusiness.vipexchange.viewholder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.common.member.MemberFlag
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.picturesbiz.R
import com.galvemex.android.h5container.utils.DisplayUtil
import unnamed.DisplayHelper
import unnamed.VipUtils

class CreditExchangeHeaderViewHolderV2 : RecyclerView.ViewHolder {

    private val posterImg: MoImageView
    private val profitContent: View
    private val posterMask: View
    private val profitTypeLayout: View
    private val profitTypeDescTv: TextView
    private val memberLevelTag: ImageView
    private val cardLayout: View
    private val titleTv: TextView
    private val descTv: TextView

    constructor(itemView: View) : super(itemView) {
        posterImg = itemView.findViewById(R.id.poster)
        profitContent = itemView.findViewById(R.id.profit_content)
        posterMask = itemView.findViewById(R.id.poster_mask_fade)
        profitTypeLayout = itemView.findViewById(R.id.ll_profit_type)
        profitTypeDescTv = itemView.findViewById(R.id.profit_type_desc)
        memberLevelTag = itemView.findViewById(R.id.member_level_tag)
        cardLayout = itemView.findViewById(R.id.card)
        titleTv = itemView.findViewById(R.id.title)
        descTv = itemView.findViewById(R.id.desc)
    }

    companion object {
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
         */
        fun createViewHolder(parent: ViewGroup): CreditExchangeHeaderViewHolderV2 {
            val inflater = LayoutInflater.from(parent.context)
            return CreditExchangeHeaderViewHolderV2(inflater.inflate(R.layout.item_credit_exchange_header_view_v2, parent, false))
        }

        private fun applyPosterLayout(view: MoImageView, bitmap: Bitmap?) {
            val lp = view.layoutParams ?: return
            val screenWidth = DisplayUtil.getDisplayWidthInPx()
            if (bitmap == null) {
                // No poster: show the default gradient at a fixed aspect ratio
                view.setLocalDrawable(R.drawable.uikit_default_image_bg_gradient)
                lp.width = screenWidth
                // Integer math keeps a 763:1125 ratio. For example, a 1080 px screen gives
                // 1080*1125/763 = 1592 px.
                lp.height = screenWidth * 1125 / 763
                view.layoutParams = lp
                return
            }

            val width = bitmap.width
            val height = bitmap.height
            // A zero dimension would divide by zero, so in that case the existing layout params
            // stay unchanged.
            if (width > 0 && height > 0) {
                lp.width = screenWidth
                // Keeps the bitmap's aspect ratio. For example, on a 1080 px screen a 750x1000
                // bitmap gives 1080*1000/750 = 1440 px.
                lp.height = screenWidth * height / width
                view.layoutParams = lp
            }
        }
    }

    fun bindData(
        posterUrl: String?,
        title: String?,
        desc: String?,
        profitTypeDesc: String?,
        level: Int?,
        profitContentImg: String?,
        dmarketVersion: String?
    ) {
        // The v2 content image is used only when the version check passes and its URL is
        // non-empty. Otherwise posterUrl is loaded.
        val isV2Shown = VipUtils.isV2Version(dmarketVersion) && !profitContentImg.isNullOrEmpty()
        val isProfitTypePart = isV2Shown && !profitTypeDesc.isNullOrEmpty()
        profitTypeLayout.visibility = if (isProfitTypePart) {
            View.VISIBLE
        } else {
            // INVISIBLE keeps the strip's space in the layout, where GONE would collapse it.
            View.INVISIBLE
        }
        // The text is set even while the strip is hidden. A null value shows the fixed default
        // label.
        profitTypeDescTv.text = profitTypeDesc ?: "优先购"

        val memberRes = when (MemberFlag.fromValue(level)) {
            MemberFlag.GOLD -> R.drawable.credit_exchange_member_gold_v2
            MemberFlag.PLATINUM -> R.drawable.credit_exchange_member_platinum_v2
            MemberFlag.BLACK -> R.drawable.credit_exchange_member_black_v2
            MemberFlag.STAR -> R.drawable.credit_exchange_member_star_v2
            else -> 0
        }
        memberLevelTag.setImageResource(memberRes)
        memberLevelTag.visibility = if (memberRes == 0) View.GONE else View.VISIBLE
        // The mask is 39dp tall when the profit strip shows and 18dp otherwise. The params are
        // changed in place.
        posterMask.layoutParams?.apply {
            height = DisplayHelper.instance.dpToPxInt(if (isProfitTypePart) 39f else 18f)
        }

        titleTv.text = title ?: ""
        descTv.text = desc ?: ""

        val posterSrc = if (isV2Shown) {
            profitContentImg
        } else {
            posterUrl
        }
        // Failure calls setupPost with null, so the poster falls back to the default gradient
        // instead of staying blank.
        val listener = object : DownloadImgListener<Bitmap> {
            override fun onDownloaded(imgSrc: String?, source: Bitmap) {
                setupPost(source)
            }

            override fun onFail(exception: MoImageLoadException, s: String?) {
                setupPost(null)
            }
        }
        MoImageDownloader
            .create(null).load(posterSrc)
            .download(listener)
    }

    private fun setupPost(bitmap: Bitmap?) {
        posterImg.post {
            applyPosterLayout(posterImg, bitmap)
        }
        posterImg.setLocalImageBitmap(bitmap)
    }
}
