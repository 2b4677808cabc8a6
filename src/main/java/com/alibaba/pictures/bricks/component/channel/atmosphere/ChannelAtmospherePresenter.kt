/*
 * Presents a channel atmosphere item. On init it binds the item's value to the view, unless the
 * last load succeeded and the value is unchanged. For type 1 atmospheres it also reports an
 * exposure event. Load success and failure callbacks record the outcome and pass it to the hosting
 * fragment when that fragment implements AtmosphereListener. Clicks report tracking and then
 * navigate with the "item" action, and fragment lifecycle and background messages are passed on to
 * the view. Every override first lets the surgeon hook handle the call by its string id and return
 * early.
 */
package com.alibaba.pictures.bricks.component.channel.atmosphere

import android.view.View

import cn.ixtanix.channel.atmosphere.AtmosphereVO

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.pom.BasicItemValue
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class ChannelAtmospherePresenter(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    type: String?
) :
    AbsPresenter<GenericItem<ItemValue>, ChannelAtmosphereModel, ChannelAtmosphereContract.View>(
        mClassName,
        vClassName,
        view,
        eventHandler,
        type
    ),
    ChannelAtmosphereContract.Presenter<ChannelAtmosphereModel> {

    /**
     * Set only by onLoadSuccess and onLoadFail; init reads it to decide whether the previous bind
     * can be kept.
     */
    private var atmosphereLoadSuccess = false
    /**
     * Reassigned on each init to the page fragment when it implements AtmosphereListener,
     * otherwise null, in which case load callbacks reach no one.
     */
    private var atmosphereListener: AtmosphereListener? = null

    companion object {
        // Hot-patch hook, looked up by name
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun init(item: GenericItem<ItemValue>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf(this, item))
            return
        }
        super.init(item)
        atmosphereListener =
            if (item.pageContext.fragment is AtmosphereListener) item.pageContext.fragment as AtmosphereListener else null
        // Same value as last bind: no rebind needed
        if (atmosphereLoadSuccess
            && (historyItem?.property as? BasicItemValue)?.getValue() == model.value
        ) {
            // The listener is still told about success so the host learns the atmosphere is ready
            // even though nothing is rebound.
            atmosphereListener?.onAtmosphereLoadSuccess()
            return
        }
        // The fragment's recyclerView is passed as null when the page context has no fragment.
        view.bindView(
            model.value, item.pageContext,
            item.pageContext.fragment?.recyclerView
        )
        // Only type 1 atmospheres get an exposure event, and only when the "item" action carries
        // trackInfo.
        if ((model.value as AtmosphereVO).type == 1) {
            getAction("item")?.trackInfo?.let {
                UserTrackProviderProxy.expose(view.renderView, it )
            }
        }
    }

    override fun onClick() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf(this))
            return
        }
        val action = getAction("item")
        if (action?.trackInfo != null) {
                UserTrackProviderProxy.click(action.trackInfo, true)
            }
        // Navigation runs only while the page has an activity; the action is passed through even
        // when it is null.
        item.pageContext.activity?.let {
            NavProviderProxy.toUri(
                it,
                action
            )
        }
    }

    
    override fun onLoadSuccess() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf(this))
            return
        }
        this.atmosphereLoadSuccess = true
        this.atmosphereListener?.onAtmosphereLoadSuccess()
    }

    
    override fun onLoadFail() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf(this))
            return
        }
        this.atmosphereLoadSuccess = false
        this.atmosphereListener?.onAtmosphereLoadFailed()
    }

    
    /**
     * Returning false turns off automatic exposure, since init sends exposure itself for type 1.
     */
    override fun enableAutoExposeTrack(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            return surgeon!!.`surgeon$dispatch`("6", arrayOf(this)) as Boolean
        }
        return false
    }

    
    /**
     * Returning false turns off the automatic action, so onClick alone handles navigation.
     */
    override fun enableAutoAction(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            return surgeon!!.`surgeon$dispatch`("7", arrayOf(this)) as Boolean
        }
        return false
    }

    
    /**
     * Returning false turns off automatic click tracking, so onClick reports the click only when
     * trackInfo exists.
     */
    override fun enableAutoClickTrack(): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            return surgeon!!.`surgeon$dispatch`("8", arrayOf(this)) as Boolean
        }
        return false
    }

    
    override fun onMessage(type: String, map: Map<String, Any?>?): Boolean {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf(this, type, map)) as Boolean
        }
        if (type == "EventBus://fragment/notification/on_fragment_resume") {
            view.onFragmentVisibleChange(true)
        } else {
            if (type == "EventBus://fragment/notification/on_fragment_pause") {
                view.onFragmentVisibleChange(false)
            } else if (type == "EventBus://fragment/notification/on_fragment_configuration_changed") {
                // The resize waits 300 ms after a configuration change and is skipped when
                // renderView is null.
                view.renderView?.postDelayed({ view.resetViewSize(item.pageContext) }, 300L)
            } else if (type == "update_channel_atmosphere_bg") {
                // The background shows only when the map's "is_show_bg" value equals "show"; a
                // null map or a missing key hides it.
                view.updateAtmosphereBg(map?.get("is_show_bg") == "show")
            }
        }
        // Every message, handled here or not, is still passed on to the base presenter.
        return super.onMessage(type, map)
    }
}
