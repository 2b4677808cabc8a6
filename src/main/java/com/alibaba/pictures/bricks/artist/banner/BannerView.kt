/*
 * Shows a banner's title, subtitle, button text and image in views looked up once at construction.
 * getBannerSize derives a suggested width from the responsive page width minus a 9dp margin on
 * each side, narrowing it further in split screen. The suggested height is that width times
 * getBannerRadio, which subclasses can override. renderImage sets only the non-null text fields
 * and loads the picture into the image view.
 */
package com.alibaba.pictures.bricks.artist.banner

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.responsive.state.ResponsivePageStateCache
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.DisplayHelper
import unnamed.ImageLoader2
import unnamed.ResponsiveLayoutHelper
import unnamed.ResponsiveSize
import unnamed.ScreenUtil2

open class BannerView(private val view: View) : AbsView<GenericItem<ItemValue>, BannerModel, BannerPresent>(view), BannerContract.View {

    /**
     * Applied on both sides, so the suggested width is the screen width minus 18dp.
     */
    private var margin: Int = DisplayHelper.dp2px(9f)

    private val imageView: ImageView = (view.findViewById(R.id.banner_img))
    private val subTitleTv: TextView = view.findViewById(R.id.artist_banner_child_subtitle)
    private val titleTv: TextView = (view.findViewById(R.id.artist_banner_child_title))
    private val btn: TextView = (view.findViewById(R.id.artist_banner_child_btn))

    fun getBannerSize(context: Context): ResponsiveSize {
        var screenWidth = ScreenUtil2.adjustWidth(context, ResponsivePageStateCache.getInstance().getWidth(context));
        // A zero adjusted width falls back to the default width, so the size never starts from
        // zero.
        if (screenWidth == 0) {
            screenWidth = ScreenUtil2.defaultWidth(context);
        }

        val suggestWidth: Int
        // When the current width exceeds the phone standard width, the screen width is divided by
        // their ratio. For example, a current width of 750 against a standard of 375 gives a scale
        // of 2 and half the screen width. Otherwise this branch matches the non-split case.
        if (ScreenUtil2.isSplitScreen(context)) { // 如果是分屏将宽度按比例缩小 高度等比缩小
            val currentWidth = ResponsivePageStateCache.getInstance().getWidth(context);
            val splitScale = 1.0f * currentWidth / ResponsiveLayoutHelper.getPhoneStandardWidth();
            suggestWidth = if (currentWidth > ResponsiveLayoutHelper.getPhoneStandardWidth()) (screenWidth / splitScale).toInt() else screenWidth - 2 * margin;
        } else { // 非分屏
            suggestWidth = screenWidth - 2 * margin;
        }
        // For example, a width of 1000 gives 227.92, which toInt truncates to 227.
        val suggestHeight: Float = suggestWidth.toFloat() * getBannerRadio();
        val responsiveSize = ResponsiveSize();
        responsiveSize.setSuggestWidth(suggestWidth);
        responsiveSize.setSuggestHeight(suggestHeight.toInt());
        responsiveSize.setScreenWidth(screenWidth);
        return responsiveSize;
    }

    fun getView(): View {
        return view
    }

    override fun renderImage(bannerBean: BannerBean) {
        val context = imageView.context
        val responsiveSize = getBannerSize(context);
        val suggestWidth: Int = responsiveSize.getSuggestWidth();
        val suggestHeight: Int = responsiveSize.getSuggestHeight();

        // Null fields leave the text view's existing content in place, including text from an
        // earlier bind of the same view.
        bannerBean.title?.apply { titleTv.text = this }
        bannerBean.subTitle?.apply { subTitleTv.text = this }
        bannerBean.btnText?.apply { btn.text = this }

        ImageLoader2.create().load(bannerBean.pic).into(imageView)
    }

    /**
     * Height-to-width ratio used by getBannerSize. Subclasses override it to change the banner's
     * proportions.
     */
    open fun getBannerRadio(): Float = 0.22792023f
}
