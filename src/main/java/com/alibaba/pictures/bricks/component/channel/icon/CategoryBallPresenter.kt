/*
 * Binds one category item to CategorySwitchContainerView and reports its exposure and clicks by
 * hand. init passes the model value, the sibling count and the index to the view. It then adds
 * title and icon labels to the item action's TrackInfo and sends an exposure. onItemClick adds the
 * same labels and sends a click. Both automatic tracking switches return false, so only these
 * calls report the item.
 */
package com.alibaba.pictures.bricks.component.channel.icon

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.EventParamChecker

class CategoryBallPresenter(mClassName: String, vClassName: String, view: View?, eventHandler: EventHandler, styleList: String?) : AbsPresenter<GenericItem<ItemValue>, CategoryBallModel, CategorySwitchContainerView>(mClassName, vClassName, view, eventHandler, styleList), CategoryBallContract.Presenter {

    init {
        EventParamChecker.check(mClassName, "mClassName", vClassName, "vClassName", eventHandler, "eventHandler")
    }

    /**
     * Creates args when it is missing, then puts the pair into it. The same TrackInfo is changed
     * in place and returned, so labels written by init are still present at click time. Writing a
     * key again replaces its earlier value.
     */
    private fun addInfoExtArgs(item: TrackInfo, key: String, value: String): TrackInfo {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", this, item, key, value) as TrackInfo
        }
        if (item.args == null) {
            item.args = HashMap()
        }
        item.args?.put(key, value)
        return item
    }

    override fun onItemClick(view: View) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", this, view)
            return
        }
        super.onItemClick(view)
        // Nothing is reported when the item has no action or the action has no trackInfo.
        val clickAction = this.itemAction
        if (clickAction != null) {
            clickAction.trackInfo?.let { track ->
                model.value.title?.let {
                    addInfoExtArgs(
                        track,
                        "titlelabel",
                        it
                    )
                }
                // Blank icon texts are dropped: icon1 "Hot" and icon2 " " give tiplabel "Hot".
                // When both are null or blank, no tiplabel is written.
                listOfNotNull(model.value.icon1, model.value.icon2).filter { it.isNotBlank() }.toList().takeIf { it.isNotEmpty() }?.let {
                    addInfoExtArgs(
                        track,
                        "tiplabel",
                        it.joinToString(",")
                    )
                }
                UserTrackProviderProxy.click(track)
            }
        }
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    override fun init(data: GenericItem<ItemValue>) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", this, data)
            return
        }
        super.init(data)

        val value = model.value
        // The view receives the sibling count and this item's index along with the model value.
        view.bindData(value, data.component.childCount, data.index)

        val clickAction = this.itemAction
        if (clickAction != null) {
            clickAction.trackInfo?.let { track ->
                model.value.title?.let {
                    addInfoExtArgs(
                        track,
                        "titlelabel",
                        it
                    )
                }
                // Only null icons are dropped here, so blank texts stay in the joined tiplabel.
                listOfNotNull(model.value.icon1, model.value.icon2).takeIf { it.isNotEmpty() }?.let {
                    addInfoExtArgs(
                        track,
                        "tiplabel",
                        it.joinToString(",")
                    )
                }
                // The exposure is bound to the view's renderView with the labelled TrackInfo.
                UserTrackProviderProxy.expose(view.renderView, track)
            }
        }
    }

    /**
     * Returns false, because clicks are sent by onItemClick instead.
     */
    override fun enableAutoClickTrack(): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("5", this) as Boolean
        }
        return false
    }

    /**
     * Returns false, because the exposure is sent at the end of init instead.
     */
    override fun enableAutoExposeTrack(): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("4", this) as Boolean
        }
        return false
    }
}
