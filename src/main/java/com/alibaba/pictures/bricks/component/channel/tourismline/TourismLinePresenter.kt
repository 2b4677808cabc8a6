/*
 * Binds a tourism-line card to its view, picks its background and divider from the hosting page,
 * and adds tracking args on click. init runs before any click. It stores the item's type in
 * leve3CardType, binds the model with the item's index and the component's child count, then
 * chooses a background. On a NewChannelFragment page the choice depends on whether the model is a
 * refer item and on legacy dark mode; on other pages it depends on whether the tab is the all tab.
 * onItemClick reads the type stored by init. Each method and the isAllTab getter first offers the
 * call to the static surgeon hook and skips its own body when the hook supports its id.
 */
package com.alibaba.pictures.bricks.component.channel.tourismline

import android.text.TextUtils
import android.view.View
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.fragment.NewChannelFragment
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.taobao.movie.android.app.search.SuggestionUTConstants
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.CardBackgroundHelper
import unnamed.ColorTheme
import unnamed.TrackArgsProvider

class TourismLinePresenter(
    mClassName: String,
    vClassName: String,
    itemView: View?,
    eventHandler: EventHandler,
    extra: String?
) : AbsPresenter<GenericItem<ItemValue>, TourismLineModel, TourismLineView>(
    mClassName, vClassName, itemView, eventHandler, extra
), TourismLineContract.Presenter {
    /**
     * Default card type until init replaces it with the item's type; onItemClick looks it up
     * through SuggestionUTConstants.findItemByType.
     */
    private var leve3CardType = "7883"

    /**
     * True only when the page bundle's tab_title equals a fixed tab title; a null bundle throws at
     * the !! and, like any other exception, is printed and gives false.
     */
    private val isAllTab: Boolean
        get() {
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Boolean
            } else try {
                val bundle = getItem().getPageContext().getBundle()!!
                "全部" == bundle.getString("tab_title")
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    override fun onItemClick(view: View) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, view))
            return
        }
        super.onItemClick(view)
        // Runs after super.onItemClick and only on the all tab: the tab type found for
        // leve3CardType is written into the action's track args at tabTypeIndex, and an empty
        // lookup, a null action or null args leave the args unchanged.
        if (isAllTab) {
            val companionObject = SuggestionUTConstants.Companion
            val type = companionObject.findItemByType(leve3CardType)
            if (!TextUtils.isEmpty(type)) {
                val action = itemAction
                if (action != null) {
                    val args = action.trackInfo.args
                    if (args != null) {
                        args[companionObject.tabTypeIndex] = type
                    }
                }
            }
        }
    }

    override fun init(item: GenericItem<ItemValue>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, item))
            return
        }
        super.init(item)
        try {
            // If reading the type fails, leve3CardType keeps its previous value.
            if (!TextUtils.isEmpty(item.getType().toString() + "")) {
                leve3CardType = item.getType().toString() + ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val model = super.getModel().getValue()
        val childCount = item.getComponent().getChildCount()
        getView().bindData(model, item.getIndex(), childCount)
        val fragment = item.getPageContext().getFragment()
        // This is an exact class match, so a subclass of NewChannelFragment takes the else branch.
        if (fragment?.javaClass == NewChannelFragment::class.java) {
            if (model.isReferItem()) {
                val action = itemAction
                if (action != null) {
                    val trackInfo = action.trackInfo
                    if (trackInfo != null) {
                        // The args map is created when missing so the shared TrackArgsProvider
                        // args can be merged in; putAll overwrites any key already present.
                        if (trackInfo.args == null) {
                            trackInfo.args = HashMap<String?, String?>()
                        }
                        if (trackInfo.args != null) {
                            trackInfo.args.putAll(TrackArgsProvider.getTrackArgs())
                        }
                    }
                }

                // Refer items get the top-card drawables and others the normal-card ones; legacy
                // dark mode picks the pionner_r12 variant, otherwise r6.
                if (ColorTheme.isDarkModeLegacy()) {
                    getView().getRenderView().setBackgroundResource(R.drawable.bricks_item_top_card_bg_pionner_r12)
                } else {
                    getView().getRenderView()
                        .setBackgroundResource(R.drawable.bricks_item_top_card_bg_r6)
                }
            } else {
                if (ColorTheme.isDarkModeLegacy()) {
                    getView().getRenderView()
                        .setBackgroundResource(R.drawable.bricks_item_normal_card_bg_pionner_r12)
                } else {
                    getView().getRenderView()
                        .setBackgroundResource(R.drawable.bricks_item_normal_card_bg_r6)
                }
            }
        } else {
            // Off NewChannelFragment: the all tab applies the helper's card background and shows
            // the divider except on the last child, while other tabs reset the background and hide
            // the divider.
            if (isAllTab) {
                CardBackgroundHelper.applyCardBackground(this, getView().getRenderView())
                getView().showBottomDivider(!this.isLastChild)
            } else {
                CardBackgroundHelper.resetCardBackground(getView().getRenderView())
                getView().showBottomDivider(false)
            }
        }
    }

    /**
     * Shared by every instance; each method passes it to InstrumentAPI.support before running its
     * own body.
     */
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
