/*
 * Binds one home calendar tile: it sizes the tile so `count` tiles fit across the screen, loads
 * the background, title and icon images, and sets the subtitle text and colour. It then shows
 * either a Lottie animation from a URL or the static icon. `bindView` stores the effective count
 * in the `count` field, and `changeScreenMode` reuses that stored value to resize the tile. Clicks
 * on the tile are passed to the presenter with the bound bean.
 */
package com.alibaba.pictures.bricks.component.home.calendarv2

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.view.AbsView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.util.DisplayUtils
import unnamed.DensityUtil

class HomeCalendarV2View(private val itemView: View) : AbsView<GenericItem<ItemValue>, HomeCalendarV2Model, HomeCalendarV2Present>(itemView), HomeCalendarV2Contract.View {

    private val titleIv: ImageView = itemView.findViewById(R.id.home_calendar_title_v2)
    private val subTitleTv: TextView = itemView.findViewById(R.id.home_calendar_subTitle_v2)
    private val bgPicIv: MoImageView = itemView.findViewById(R.id.home_calendar_bg_pic_v2)
    private val iconIv: ImageView = itemView.findViewById(R.id.home_calendar_right_icon_v2)
    private val bgLottieIv: SafeLottieAnimationView = itemView.findViewById(R.id.home_calendar_bg_lottie_v2)
    /**
     * Holds the count used by the last bind, so a screen-mode change keeps the same row layout.
     */
    private var count = 3; // 一行几个日历
    private val lottieAnimatorListener = LottieAnimatorListener()

    private fun adjustSize(count:Int) {
        val screenWidth = DisplayUtils.getWidthPixels() // 屏幕宽度

        val margin = (count-1) * DensityUtil.dpToPxInt(itemView.context, 6)
        val padding = DensityUtil.dpToPxInt(itemView.context, 18)

        // For example, with a 1080 px screen at density 3 and a count of 3: padding is 54 px and
        // margin is 2 × 18 = 36 px, so the width is (1080 − 54 − 36) / 3 = 330 px.
        itemView.layoutParams.width = ((screenWidth-padding-margin) / count)
        itemView.layoutParams.height = DensityUtil.dpToPxInt(itemView.context, 53)


    }
    override fun bindView(bean: HomeCalendarV2Bean, count: Int) {
        // 特殊处理 调整大小
        var count =count;
        // A count of 1 is treated as 2, so a lone tile takes half the row and the icon branch
        // below never sees 1.
        if(count == 1) {
            count = 2
        }
        this.count = count
        adjustSize(count)
        bgPicIv.setUrl(bean.bgPic)
        ImageLoaderProviderProxy.getProxy().loadinto(bean.titlePic, titleIv)
        // 右侧图标
        when (this.count) {
            1,2 -> {
                iconIv.layoutParams.width = DensityUtil.dpToPxInt(itemView.context, 48)
                iconIv.layoutParams.height = DensityUtil.dpToPxInt(itemView.context, 48)
                subTitleTv.maxWidth = DensityUtil.dpToPxInt(itemView.context, 120)
            }
            3 -> {
                iconIv.layoutParams.width = DensityUtil.dpToPxInt(itemView.context, 31)
                iconIv.layoutParams.height = DensityUtil.dpToPxInt(itemView.context, 31)
                subTitleTv.maxWidth = DensityUtil.dpToPxInt(itemView.context, 76)
            }
        }

        ImageLoaderProviderProxy.getProxy().loadinto(bean.icon, iconIv)
        itemView.setOnClickListener{ presenter.onClick(bean) }

        subTitleTv.text = bean.subTitle
        // `Color.parseColor` throws IllegalArgumentException if `subTitleColor` is not a parsable
        // colour string.
        subTitleTv.setTextColor(Color.parseColor(bean.subTitleColor))
        bean.lottie?.let {
            iconIv.visibility = View.INVISIBLE
            bgLottieIv.visibility = View.VISIBLE
            // Removing the listener before adding it keeps it from being registered twice when the
            // view is rebound.
            bgLottieIv.removeAnimatorListener(lottieAnimatorListener)
            bgLottieIv.addAnimatorListener(lottieAnimatorListener)
            bgLottieIv.setAnimationFromUrl(bean.lottie)
        } ?: let {
            bgPicIv.visibility = View.VISIBLE
            iconIv.visibility = View.VISIBLE
            bgLottieIv.visibility = View.GONE
        }
    }

    override fun changeScreenMode(isFullScreen:Boolean) {
        adjustSize(count)
    }

    fun getItemView(): View {
        return itemView
    }
}
