/*
 * Binds one MarketMo marketing card inside NativeMarketingContainer's list. bindData sizes the
 * card from the component's child count, fills in the icon, title and subtitle, then applies a
 * MarketingItemStyle derived from the same count. Only a lone card shows the action button, and
 * only with three or more cards does the subtitle keep its width instead of shrinking. onCreate
 * styles the action button once for the dark or light theme. onMessage recomputes the width when
 * the fragment configuration-change event arrives, because the width depends on the screen width.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.marketing

import android.view.View
import android.view.ViewGroup
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.bricks.databinding.FilmDetailMarketItemBinding
import com.taobao.movie.android.integration.oscar.model.MarketMo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.ColorResolver
import unnamed.ColorTheme
import unnamed.DisplayHelper
import unnamed.ShapeBuilder

class NativeMarketingItemViewHolder : BaseViewHolder<MarketMo> {

    /**
     * Bound to itemView at construction; every view access in this class goes through this
     * binding.
     */
    var itemBinding : FilmDetailMarketItemBinding = FilmDetailMarketItemBinding.bind(itemView)
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as FilmDetailMarketItemBinding
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, value))
                return
            }
            field = value
        }

    constructor(itemView : View ) : super(itemView) {
    }

    override fun bindData(item: IItem<ItemValue>) {
        // When InstrumentAPI.support accepts the companion flag for id "4", the whole bind is
        // handed to the ISurgeon and nothing below runs.
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this, item))
            return
        }
        // 设置大小
        itemBinding.root.getLayoutParams().width = this.getItemWidth(item.component.childCount)
        // 图标
        itemBinding.marketIcon.setUrl(this.getValue().icon)
        // 标题
        itemBinding.marketTitle.setText(this.getValue().title)
        // 副标题
        if (this.getValue().subTitle.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the subtitle row's space, so cards with and without
            // a subtitle lay out the same.
            itemBinding.layoutSubtitle.setVisibility(View.INVISIBLE)
        } else {
            itemBinding.layoutSubtitle.setVisibility(View.VISIBLE)
            itemBinding.marketSubtitle.setText(this.getValue().subTitle)
        }

        this.updateStyle(this.getItemStyle(item.component.childCount))
    }

    override fun onCreate(){
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this))
            return
        }
        super.onCreate()
        itemBinding.marketIcon.setRadiusClipModel(true)
        if (ColorTheme.isDarkMode()) {
            itemBinding.tvActionBtn.enableConfigTypeface()
            itemBinding.tvActionBtn.setTextColor(ColorResolver.instance.resolveColor(R.color.cg_1))
            // Dark mode uses a 1 dp stroke and a 9 dp radius. The light branch below uses a 1 px
            // stroke, not converted from dp, and a 15 dp radius.
            ShapeBuilder.create()
                    .stroke(DisplayHelper.instance.dpToPxInt(1f), ColorResolver.instance.resolveColor(R.color.cg_1))
                    .radius(DisplayHelper.instance.dpToPx(9F))
                    .into(itemBinding.tvActionBtn)
        } else {
            itemBinding.tvActionBtn.disableConfigTypeface()
            itemBinding.tvActionBtn.setTextColor(ColorResolver.instance.resolveColor(R.color.tpp_gray_2))
            ShapeBuilder.create()
                    .stroke(1, ColorResolver.instance.resolveColor(R.color.tpp_gray_4))
                    .radius(DisplayHelper.instance.dpToPx(15F))
                    .into(itemBinding.tvActionBtn)
        }
    }

    override fun onMessage(
        type: String,
        params: Map<String, Any>?
    ) : Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this, type, params)) as Boolean
        }
        // 配置变化
        if (type == "EventBus://fragment/notification/on_fragment_configuration_changed") {
            // 设置大小
            itemBinding.root.getLayoutParams().width = this.getItemWidth(this.getData()?.component?.childCount ?: 1)
        }
        return super.onMessage(type, params)
    }

    /**
     * Chosen by getItemStyle: SINGLE for one child, TWO for two, and MULTIPLE for any other count,
     * including zero.
     */
    enum class MarketingItemStyle {
        SINGLE,
        TWO,
        MULTIPLE
    }

    private fun getItemStyle(childCount : Int) : MarketingItemStyle {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this, childCount)) as MarketingItemStyle
        }
        return when(childCount){
            1 -> {
                MarketingItemStyle.SINGLE
            }
            2 -> {
                MarketingItemStyle.TWO
            }
            else -> {
                MarketingItemStyle.MULTIPLE
            }
        }
    }

    private fun getItemWidth(childCount : Int) : Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this, childCount)) as Int
        }
        // WRAP_CONTENT is kept for zero or three-plus children, so those cards size to their
        // content.
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        when(childCount){
            1 -> {
                // One card: the screen width minus three 12 dp margins, e.g. 1080 − 108 = 972 px
                // at density 3.
                width = DisplayHelper.instance.screenWidth() - DisplayHelper.instance.dpToPxInt(12f)*3
            }
            2 -> {
                // Two cards: the screen width minus two 12 dp margins and 42 dp, halved, e.g.
                // (1080 − 72 − 126) / 2 = 441 px at density 3.
                width = (DisplayHelper.instance.screenWidth() - DisplayHelper.instance.dpToPxInt(12f)*2 - DisplayHelper.instance.dpToPxInt(42f)) / 2
            }
            else -> {

            }
        }
        return width
    }

    /**
     * 单独处理布局结构（1 2 3）
     */
    private fun updateStyle(style : MarketingItemStyle) {
        if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(this, style))
            return
        }
        // GONE rather than INVISIBLE, so the button takes no space on TWO and MULTIPLE cards.
        itemBinding.tvActionBtn.setVisibility(if (style == MarketingItemStyle.SINGLE) View.VISIBLE else View.GONE)
        // 多个元素时副标题不收缩，其余样式支持收缩
        var layoutParams = itemBinding.marketSubtitle.getLayoutParams()
        // The shrink setting applies only when the subtitle sits in a FlexboxLayout. Shrink 0
        // makes a MULTIPLE card's subtitle keep its natural width, while 1 lets it shrink.
        if (layoutParams is FlexboxLayout.LayoutParams) {
            layoutParams.setFlexShrink(if (style == MarketingItemStyle.MULTIPLE) 0f else 1f)
        }
    }


    companion object Surgeon {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
