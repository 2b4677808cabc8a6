/*
 * Binds one IP store product card. bindView reads the span count from a staggered grid, then sets
 * the corner radii, the 3:4 cover image, the title with an optional coloured tag, the price block
 * and the IP tag, in that order. initText stores the bean in mBoundBean before any tag icon load
 * starts. setTagText compares against it, so a late icon callback for a view that now shows
 * another bean is dropped. When a sold count is shown, a one-shot global layout listener hides the
 * struck-through original price if the sold count text was ellipsized.
 */
package com.alibaba.pictures.bricks.component.ipstore

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.view.AbsView
import com.alibaba.pictures.bricks.util.ImageSizeUtil
import com.alibaba.pictures.bricks.util.buildTextSpan
import com.alibaba.pictures.bricks.util.setTextOrVisibility
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.view.BricksStrokeLinearLayout
import com.alibaba.pictures.bricks.view.GifCareImageView
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.velnotor.oneservice.image.FailEvent
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.image.SuccessEvent
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.page.GenericFragment
import unnamed.DensityUtil3
import unnamed.DensityUtil5
import unnamed.ImageLoader2
import unnamed.ImagePreloader

class IPStoreItemCardView(val itemView: View) :
    AbsView<GenericItem<ItemValue>, IPStoreItemCardModel, IPStoreItemCardPresent>(itemView),
    IPStoreItemCardContract.View {

    private val mAllLayout: BricksStrokeLinearLayout =
        itemView.findViewById(R.id.pioneer_live_ipstore_item_card)

    private val mPicImg: GifCareImageView = itemView.findViewById(R.id.pioneer_feed_img)
    private val mBottomS1Text: TextView = itemView.findViewById(R.id.pioneer_feed_card_s1_title)


    private val mPriceSymbol: PuHuiTiTextView =
        itemView.findViewById(R.id.pioneer_feed_card_price_symbol)
    private val mPriceNum: TextView = itemView.findViewById(R.id.pioneer_feed_card_price_num)
    private val mPriceUnit: TextView = itemView.findViewById(R.id.pioneer_feed_card_price_unit)
    val priceDelete: TextView = itemView.findViewById(R.id.pioneer_feed_card_price_delete)
    val mSellCount: TextView = itemView.findViewById(R.id.pioneer_feed_card_sellcount)

    private val mIpTag: ViewGroup = itemView.findViewById(R.id.ip_item_tag)
    private val mIpTagImg: ImageView = itemView.findViewById(R.id.ip_item_tag_img)
    private val mIpTagTv: TextView = itemView.findViewById(R.id.ip_item_tag_tv)
    /**
     * Holds the bean most recently passed to initText. It is compared by identity in setTagText to
     * discard stale icon callbacks.
     */
    private var mBoundBean: IPStoreItemCardBean? = null

    /**
     * An empty or null derivativeIpName hides the whole tag group and stops here. Otherwise the
     * name is shown and the picture is loaded, with the same gradient drawable as both placeholder
     * and error image.
     */
    private fun initIPTag(bean: IPStoreItemCardBean) {
        if (!bean.derivativeIpName.isNullOrEmpty()) mIpTag.visibility = View.VISIBLE else {
            mIpTag.visibility = View.GONE
            return
        }
        mIpTagTv.setTextOrVisibility(bean.derivativeIpName, View.GONE)
        ImageLoaderProviderProxy.loadinto(bean.derivativeIpPic, mIpTagImg, R.drawable.bricks_default_image_bg_gradient, R.drawable.bricks_default_image_bg_gradient)
        // Clears any click handler left from a previous bind. A handler, together with its
        // exposure tracking, is attached again only when the presenter's "iptag" action carries
        // trackInfo.
        mIpTag.setOnClickListener(null)
        mIpTag.isClickable = false
        val action = presenter.getAction("iptag")
        action?.trackInfo?.let { t ->
            UserTrackProviderProxy.expose(mIpTag, t)
            mIpTag.setOnClickListener { onIPTagClicked(t, this, action, it) }
        }
    }

    /**
     * Sizes the image box from DensityUtil5.getDefaultTextSize and gives it a 3:4 ratio using
     * integer division. For example, width 300 gives height 400, and width 100 gives height 133.
     */
    private fun initImage(imagePath: String?, context: Context) {
        val width = DensityUtil5.getDefaultTextSize(context)
        val height = width * 4 / 3   //设置高是3：4
        val params = FrameLayout.LayoutParams(width, height)
        mPicImg.layoutParams = params
        val imageUrl = when {
            // A null or empty path becomes an empty URL. Any other path is processed by the
            // preloader and then resized to the box size.
            imagePath.isNullOrEmpty() -> ""
            else -> ImageSizeUtil.resizeUrl(ImagePreloader.processUrl(imagePath), width, height)
        }
        // The when has only an else branch, so every context gets the same default drawable.
        val resDefaultId = when (context) {
            else -> R.drawable.bricks_uikit_default_pioneer_image_bg_gradient_f5f6f8_rightangle
        }
        ImageLoader2.with(context).load(imageUrl, width, height).placeholder(resDefaultId).error(resDefaultId).into(mPicImg)

    }

    /**
     * The symbol, the number and the "起" unit appear only when minPrice is non-empty; otherwise
     * all three are gone. The sold count and the original price are decided separately below.
     */
    private fun initPrice(bean: IPStoreItemCardBean) {
        if (!bean.minPrice.isNullOrEmpty()) {
            mPriceSymbol.visibility = View.VISIBLE
            mPriceUnit.visibility = View.VISIBLE
            mPriceUnit.setTextOrVisibilityDefault("起")
            mPriceNum.setTextOrVisibility(bean.minPrice, View.GONE)
        } else {
            mPriceSymbol.visibility = View.GONE
            mPriceUnit.visibility = View.GONE
            mPriceNum.visibility = View.GONE
        }

        mSellCount.setTextOrVisibility(
            bean.totalSoldQuantityDesc,
            View.GONE
        )

        if (!TextUtils.isEmpty(bean.originPrice)) {
            priceDelete.visibility = View.VISIBLE
            priceDelete.text = "¥${bean.originPrice}"
            priceDelete.paint.flags = priceDelete.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            priceDelete.visibility = View.GONE
        }

        // Posting delays registration until after the current message, so the listener observes a
        // layout that includes the new sold count text.
        if (!TextUtils.isEmpty(bean.totalSoldQuantityDesc)) {
            mSellCount.post { registerPriceLayoutListener(this) }
        } else {
            bean.minPrice
        }

    }


    /**
     * With spanCount 3, position 0 gets 12dp on the first radius argument, position 2 gets 12dp on
     * the second, and every other position gets 3dp on all four. A null spanCount always takes the
     * 3dp branch. With spanCount 1, skipLeadingRadius true and position 0, the first test fails
     * and the second matches, because 0 == 1 - 1.
     */
    private fun initRadius(position: Int, spanCount: Int?, skipLeadingRadius: Boolean) {
        if (spanCount != null && !skipLeadingRadius && position == 0) {
            mAllLayout.setCornerRadius(
                1.0f * DensityUtil3.dp2px(context, 12f),
                1.0f * DensityUtil3.dp2px(context, 3f),
                1.0f * DensityUtil3.dp2px(context, 3f),
                1.0f * DensityUtil3.dp2px(context, 3f)
            )
        } else if (spanCount != null && position == (spanCount - 1)) {
            mAllLayout.setCornerRadius(
                1.0f * DensityUtil3.dp2px(context, 3f),
                DensityUtil3.dp2px(context, 12f) * 1.0f,
                DensityUtil3.dp2px(context, 3f) * 1.0f,
                DensityUtil3.dp2px(context, 3f) * 1.0f
            )
        } else {
            mAllLayout.setCornerRadius(
                DensityUtil3.dp2px(context, 3f) * 1.0f,
                DensityUtil3.dp2px(context, 3f) * 1.0f,
                DensityUtil3.dp2px(context, 3f) * 1.0f,
                DensityUtil3.dp2px(context, 3f) * 1.0f
            )
        }
    }

    private fun initText(bean: IPStoreItemCardBean) {
        mBoundBean = bean
        if (!bean.name.isNullOrEmpty()) {
            mBottomS1Text.visibility = View.VISIBLE
            // If either the tag text or the tag colour is missing, the plain name is shown with no
            // span.
            if (bean.itemTag.isNullOrEmpty() || bean.itemTagColor.isNullOrEmpty()) {
                mBottomS1Text.text = bean.name
                return
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            val textColor = Color.parseColor(bean.itemTagColor)
            val icon = bean.itemTagIconUrl

            // The icon loads asynchronously, so the spanned title is set later from a callback. A
            // failed load still sets the tag without an icon. A successful load whose drawable is
            // null leaves the title unchanged.
            if (!icon.isNullOrEmpty()) {
                ImageLoaderProviderProxy.load(
                    icon,
                    { event -> onTagIconLoaded(textColor, this, bean, event) },
                    { event -> onTagIconFailed(textColor, this, bean, event) }
                )
            } else {
                setTagText(this, bean, null, textColor)
            }
        } else {
            mBottomS1Text.visibility = View.GONE
        }
    }

    override fun bindView(
        item: GenericItem<ItemValue>, bean: IPStoreItemCardBean, skipLeadingRadius: Boolean
    ) {
        val fragment: GenericFragment? = item.pageContext.fragment
        val recyclerView: RecyclerView? = fragment?.recyclerView
        val layoutManager: RecyclerView.LayoutManager? = recyclerView?.layoutManager
        // Only a StaggeredGridLayoutManager yields a span count. Any other layout manager, or a
        // missing fragment or RecyclerView, gives null and therefore uniform radii.
        val spanCount: Int? = if (layoutManager is StaggeredGridLayoutManager)
            ((item.pageContext.fragment?.recyclerView?.layoutManager) as StaggeredGridLayoutManager).spanCount else null
        initRadius(item.index, spanCount, skipLeadingRadius)
        // The page's activity is preferred as the image loading context, with the item view's
        // context as the fallback.
        initImage(bean.verticalPic, item.pageContext.activity ?: itemView.context)
        initText(bean)
        initPrice(bean)
        initIPTag(bean)

    }

    companion object {
        private fun registerPriceLayoutListener(view: IPStoreItemCardView) {
            val observer = view.mSellCount.viewTreeObserver
            observer.addOnGlobalLayoutListener(PriceEllipsisListener(observer, view))
        }

        // Hides the original price once the sold count text gets ellipsized
        private class PriceEllipsisListener(private val observer: ViewTreeObserver, private val view: IPStoreItemCardView) : ViewTreeObserver.OnGlobalLayoutListener {
            /**
             * Removes itself on the first callback so the check runs once per registration. The
             * isAlive guard is needed because removing from a dead ViewTreeObserver throws
             * IllegalStateException.
             */
            override fun onGlobalLayout() {
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this@PriceEllipsisListener)
                }
                // The layout is null until the TextView has been measured, and then nothing is
                // changed.
                val l = view.mSellCount.layout
                if (l != null) {
                    // A non-zero ellipsis count on the first line means the sold count was
                    // truncated. The original price is then hidden, which frees width on that row.
                    if (l.lineCount > 0 && l.getEllipsisCount(0) > 0) view.priceDelete.visibility = View.GONE
                }
            }
        }

        private fun onTagIconLoaded(i: Int, view: IPStoreItemCardView, bean: IPStoreItemCardBean, event: SuccessEvent) {
            val drawable = event.drawable
            if (drawable != null) setTagText(view, bean, drawable, i)
        }

        private fun onTagIconFailed(i: Int, view: IPStoreItemCardView, bean: IPStoreItemCardBean, event: FailEvent) {
            setTagText(view, bean, null, i)
        }

        /**
         * Records the click with tracking, then navigates with the action only when the page still
         * has an activity.
         */
        private fun onIPTagClicked(info: TrackInfo, view: IPStoreItemCardView, action: Action, it: View) {
            UserTrackProviderProxy.click(info, true)
            val ac = view.presenter.item.pageContext.activity
            ac?.let {
                NavProviderProxy.getProxy().toUri(ac, action)
            }
        }

        private fun setTagText(view: IPStoreItemCardView, bean: IPStoreItemCardBean, drawable: Drawable?, i: Int) {
            // Returns if the view has been rebound to another bean since the icon request began.
            if (view.mBoundBean !== bean) return
            val span = view.mBottomS1Text.buildTextSpan(i, ContextCompat.getColor(view.context, R.color.color_ffffff), 9.0f, 4.0f, drawable, 4.0f, 2.0f, vPadding = 6.0f, marginSpace = 8.0f)
            val sb = SpannableStringBuilder()
            // With an icon, one space is put before the tag text. For example, tag "新品" with an
            // icon becomes " 新品" and is spanned over 0..3, while without an icon the span covers
            // 0..2.
            val str = if (drawable == null) "" else " "
            val gFrom = sb.length
            sb.append("$str${bean.itemTag}")
            // INCLUSIVE_EXCLUSIVE keeps the span from growing over the name appended right after
            // it. Only the tag part is styled; the space and the name stay plain.
            sb.setSpan(span, gFrom, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(" " + bean.name)
            // Wrapping the builder in a SpannedString gives the TextView an immutable copy of the
            // styled text.
            view.mBottomS1Text.text = SpannedString(sb)
        }

    }
}
