/*
 * Builds a benefit-detail row in code, with no layout file: the constructor stacks three styled
 * texts and a banner column in the root, and bindData fills them for one content item. A
 * RecyclerView reuses holders, so bindData resets every part on each call, clearing old banners
 * and hiding texts that are now empty. create gives the root its list layout params, so adapters
 * should make holders through it.
 */
package cn.ixtanix.commonbusiness.vipexchange.viewholder

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.MemberBenefitDetailVO
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.alibaba.pictures.moimage.MoImageView

/**
 * One text-and-picture block of a member benefit's detail: a title, a subtitle, a text and the
 * banner pictures below it. A banner with a url opens that url when tapped. Empty parts are hidden.
 */
class CreditExchangeInfoViewHolder(private val root: LinearLayout) : RecyclerView.ViewHolder(root) {

    private val titleTv: TextView = text(16f, "#111111", true)
    private val subTitleTv: TextView = text(13f, "#5F6672", false)
    private val contentTv: TextView = text(14f, "#3A3F4A", false)
    private val bannerLayout = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * Padding of 15dp goes on the left, top and right only; each banner's 9dp top margin spaces
     * the pictures.
     */
    init {
        val pad = dp(15f)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(pad, pad, pad, 0)
        root.addView(titleTv)
        root.addView(subTitleTv)
        root.addView(contentTv)
        root.addView(bannerLayout)
    }

    fun bindData(content: MemberBenefitDetailVO.Content?) {
        setText(titleTv, content?.title)
        setText(subTitleTv, content?.subTitle)
        setText(contentTv, content?.content)
        // Clearing first matters: a reused holder would otherwise keep the previous item's
        // pictures under the new ones.
        bannerLayout.removeAllViews()
        content?.banners?.forEach { banner ->
            val image = MoImageView(root.context)
            image.adjustViewBounds = true
            // With adjustViewBounds, a full-width, wrap-height image takes the height its
            // picture's aspect ratio gives, e.g. a 2:1 picture in a 300px-wide column is 150px
            // tall.
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = dp(9f)
            bannerLayout.addView(image, lp)
            image.setUrl(banner.pic)
            // A banner without url gets no click listener; since each bind builds new images, no
            // old listener can carry over.
            if (!banner.url.isNullOrEmpty()) {
                image.setOnClickListener { onBannerClick(image, banner, it) }
            }
        }
    }

    private fun setText(tv: TextView, value: String?) {
        tv.text = value
        tv.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The 4dp top padding on every text spaces them; a hidden text takes no room, its padding
     * included.
     */
    private fun text(sp: Float, color: String, bold: Boolean): TextView =
        TextView(root.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
            setTextColor(Color.parseColor(color))
            if (bold) typeface = Typeface.DEFAULT_BOLD
            setPadding(0, dp(4f), 0, 0)
        }

    /**
     * toInt truncates the pixel value: 9dp at density 1.5 is 13.5px and becomes 13.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, root.resources.displayMetrics).toInt()

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): CreditExchangeInfoViewHolder {
            val root = LinearLayout(parent.context)
            root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return CreditExchangeInfoViewHolder(root)
        }

        /** Opens the banner's url, if it has one. */
        @JvmStatic
        fun onBannerClick(image: MoImageView, banner: MemberBenefitDetailVO.Banner, view: View?) {
            val url = banner.url
            if (!url.isNullOrEmpty()) {
                NavigatorProxy.handleUrl(image.context, url, null)
            }
        }
    }
}
