/*
 * Drives a banner item. On init it pushes the image URL and ad-tag state from the model into the
 * view. It also reports tracking URLs for clicks and for the banner-selected notification. init
 * has to run first, since onItemClick and onMessage both read model.value. Each override first
 * offers the call to the companion $surgeonFlag handler through InstrumentAPI; otherwise it runs
 * the superclass logic alongside its own step.
 */
package com.taobao.movie.android.onearch.component.banner

import android.view.View

import com.alibaba.pictures.ut.DigitalAdDetectionUtil
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class BannerPresent(mClassName: String, vClassName: String, view: View?, eventHandler: EventHandler, sourceModuleSpm: String?) : AbsPresenter<GenericItem<ItemValue>, BannerModel, BannerView>(mClassName, vClassName, view, eventHandler, sourceModuleSpm), BannerContract.Presenter {

    override fun onItemClick(view: View) {
        val `$surgeon`: ISurgeon? = BannerPresent.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "2")) {
            `$surgeon`!!.`surgeon$dispatch`("2", *arrayOf<Any?>(this, view))
            return
        }
        // Superclass click handling runs before the click tracking URLs are reported.
        super.onItemClick(view)
        //监测点击事件
        DigitalAdDetectionUtil.onAdShowAndClick(model.value.clickTrackingUrlList, null)
    }

    override fun onMessage(type: String, map: Map<String, Any?>?): Boolean {
        val `$surgeon`: ISurgeon? = BannerPresent.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "3")) {
            return `$surgeon`!!.`surgeon$dispatch`("3", *arrayOf<Any?>(this, type, map)) as Boolean
        }
        // Only this message type reports the expose URLs; every type, this one included, is still
        // passed to the superclass, whose result is returned.
        if (type == "EventBus://function/notification/on_banner_selected_changed") { //监测展现URL
            DigitalAdDetectionUtil.onAdShowAndClick(model.value.exposeTrackingUrlList, null)
        }
        return super.onMessage(type, map)
    }

    override fun init(itemValueGenericItem: GenericItem<ItemValue>) {
        val `$surgeon`: ISurgeon? = BannerPresent.`$surgeonFlag`
        if (InstrumentAPI.support(`$surgeon`, "1")) {
            `$surgeon`!!.`surgeon$dispatch`("1", *arrayOf<Any?>(this, itemValueGenericItem))
            return
        }
        // Runs the superclass setup before model.value is read below.
        super.init(itemValueGenericItem)
        val smallPicUrl = model.value.smallPicUrl2
        // With no small picture URL, the image is neither resized nor given a new URL.
        if (smallPicUrl != null) {
            view.renderImage(smallPicUrl)
        }
        // Both branches set the flag explicitly, so it always matches the current item whatever
        // its earlier state.
        if (model.value.hasBannerTag) {
            view.showADFlag()
        } else {
            view.hideADFlag()
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
