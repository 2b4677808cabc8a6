/*
 * Gives Gaiax marketing cards a fixed width chosen by the component's child count and supplies the
 * matching gaps to MarketingContainer. All sizes are computed once, when the companion is
 * initialised, from the screen width at that moment. Card widths and the spacing
 * MarketingContainer applies therefore come from the same values.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.marketing

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.gaiax.container.render.GenericGaiaxPresenter
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.DensityUtil4

/**
 * 电影详情营销组件Gaiax 化module
 * - 动作条目占比考虑固定宽度
 */
class MarketingGaiaxPresenter : GenericGaiaxPresenter {

    constructor(
       mClassName : String,
       vClassName : String,
       itemView : View?  ,
       eventHandler : EventHandler,
        tag : String?
    ) : super(mClassName, vClassName, itemView, eventHandler, tag) {
    }

    /**
     * Uses the same count split as MarketingContainer.setStyle. One child is nearly full width,
     * two children share that width, and three or more get a fixed 153 dp each.
     */
    override fun measureWidth(item: IItem<ItemValue>): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, item)) as Int
        }
        // 根据元素数量取固定宽度
        val setWidth: Int = when(item.component.childCount){
            1 -> {
                GAIAX_BIG_WIDTH
            }
            2 -> {
                GAIAX_TWO_WIDTH
            }
            else -> {
                GAIAX_SMALL_WIDTH
            }
        }
        return setWidth

    }

    override  fun init(item : GenericItem<ItemValue>) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }
        super.init(item)
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        private val GAIAX_TWO_GAP : Int = DensityUtil4.dpToPxInt(21f)
        private val GAIAX_SMALL_GAP : Int = DensityUtil4.dpToPxInt(12f)
        /**
         * Screen width minus four 12 dp margins; on a 1080 px screen at density 3 this is 1080 − 4
         * × 36 = 936 px.
         */
        private val GAIAX_BIG_WIDTH : Int = DensityUtil4.screenWidth() - DensityUtil4.dpToPxInt(12f) * 4
        /**
         * Two cards plus the two-card gap fill the big width: (936 − 63) / 2 = 436 px in that
         * example, with the half pixel dropped by integer division.
         */
        private val GAIAX_TWO_WIDTH : Int = (GAIAX_BIG_WIDTH - GAIAX_TWO_GAP) / 2
        private val GAIAX_SMALL_WIDTH : Int = DensityUtil4.dpToPxInt(153f)

        /**
         * Both getters exist so MarketingContainer can read the private gaps; getTwoGap is
         * dispatched under id "1" and getSmallGap under id "2" when the flag accepts them.
         */
        fun getTwoGap() : Int {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as Int
            }
            return GAIAX_TWO_GAP
        }

        fun getSmallGap() : Int {
            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this)) as Int
            }
            return GAIAX_SMALL_GAP
        }
    }
}
