/*
 * Drives a brand card. On init it records the item's type, binds the model value to the view and
 * picks a divider and background based on whether the page tab is the all tab. The click handlers
 * read tracking info from an action. On the all tab they replace one tracking argument with a
 * card-type string looked up from the recorded type, then report the click and navigate.
 * leve3CardType is shared state written in init and read by both click paths, so init must run
 * first for the lookup to use the item's type. Every method and the isAllTab getter first defers
 * to the surgeon hook under its own id.
 */
package com.alibaba.pictures.bricks.component.brand

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.event.EventHandler
import unnamed.CardBackgroundHelper

class DMBrandPresenter(mClassName: String, vClassName: String, renderView: View, eventHandler: EventHandler, extra: String?) : AbsPresenter<IItem<ItemValue>, DMBrandModel, DMBrandView>(
    mClassName, vClassName, renderView, eventHandler, extra), DMBrandContract.Presenter {
    /**
     * Stays at this fixed value when the item's type renders as an empty string or reading it
     * throws.
     */
    private var leve3CardType = "7592"

    override fun init(item: IItem<ItemValue>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, item))
            return
        }
        super.init(item)
        // The type is stringified inside try, so an exception keeps the default and init
        // continues; super.init has already stored the item.
        try {
            if (!TextUtils.isEmpty(item.type.toString())) {
                leve3CardType = item.type.toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A missing model value ends init here, leaving the view unbound and its divider and
        // background untouched.
        val dramaBrandBean = model.value ?: return
        view.bindData(dramaBrandBean)
        if (isAllTab) {
            // On the all tab every card except the last gets a bottom line. For example, in a list
            // of three cards only the third has none.
            view.setBottomLine(!isLastChild)
            CardBackgroundHelper.setAllTabBackground(this, view.getRenderView())
        } else {
            view.setBottomLine(false)
            CardBackgroundHelper.setDefaultBackground(view.getRenderView())
        }
    }

    override fun contentTrackExpose(view: View, dramaId: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, view, dramaId))
            return
        }
        // The action is always looked up under the fixed key brandContentVOList_0. dramaId plays
        // no part in choosing it, so every content entry exposes the same track info.
        val action = getAction("brandContentVOList_0") ?: return
        if (action.trackInfo != null) {
            UserTrackProviderProxy.expose(view, action.trackInfo)
        }
    }

    override fun contentTrackClick(dramaId: String?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, dramaId))
            return
        }
        val action = getAction("brandContentVOList_0") ?: return
        if (action.trackInfo != null) {
            if (isAllTab) {
                val suggestionCompanion = SuggestionUTConstants.Companion
                val cardType = suggestionCompanion.findItemByType(leve3CardType)
                if (!TextUtils.isEmpty(cardType)) {
                    val args = action.trackInfo.args
                    if (args != null) {
                        // Writes the card type into the action's own args in place, so later
                        // clicks on the same action see the replaced value.
                        args[suggestionCompanion.tabTypeIndex] = cardType
                    }
                }
            }
            // The click is reported only when trackInfo exists, but the navigation below runs
            // whether or not tracking happened.
            UserTrackProviderProxy.click(action.trackInfo, true)
        }
        NavProviderProxy.getProxy().toUri(item.pageContext.activity, action)
    }

    override fun gotoIpDramaBrandPage() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        // Unlike the content handlers, this uses the item's own action rather than a keyed one.
        // With no action there is neither tracking nor navigation.
        val action = itemAction ?: return
        if (action.trackInfo != null) {
            if (isAllTab) {
                val suggestionCompanion = SuggestionUTConstants.Companion
                val cardType = suggestionCompanion.findItemByType(leve3CardType)
                if (!TextUtils.isEmpty(cardType)) {
                    val args = action.trackInfo.args
                    if (args != null) {
                        args[suggestionCompanion.tabTypeIndex] = cardType
                    }
                }
            }
            UserTrackProviderProxy.click(action.trackInfo, true)
        }
        NavProviderProxy.getProxy().toUri(item.pageContext.activity, action)
    }

    private val isAllTab: Boolean
      get() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as Boolean
        }
        val bundle: Bundle? = item.pageContext.bundle
        // True only when the page bundle holds a tab_title equal to this literal. A missing bundle
        // or key gives null, which never equals the string, so the result is false.
        return "\u5168\u90e8" == bundle?.getString("tab_title")
    }

    companion object {
        // Hot-patch hook, set at runtime by the patch framework
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
