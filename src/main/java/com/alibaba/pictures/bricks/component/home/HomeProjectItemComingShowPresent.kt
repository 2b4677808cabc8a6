/*
 * Presenter that binds a HomeProjectItemBean to its view and reports its exposure with the item's
 * track info. init binds the view and, for items flagged isReferItem, merges TrackArgsProvider
 * arguments into the action's track args before exposing. bindData runs super and then resets the
 * view. Automatic exposure tracking is switched off, leaving the explicit expose call in init.
 * Each method defers to the companion surgeonFlag handler under its key when supported.
 */
package com.alibaba.pictures.bricks.component.home

import android.view.View
import com.alibaba.pictures.bricks.bean.HomeProjectItemBean
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.TrackArgsProvider

class HomeProjectItemComingShowPresent : AbsPresenter<GenericItem<ItemValue>, HomeProjectItemComingShowModel, HomeProjectItemComingShowView> {
    constructor(
        mClassName: String,
        vClassName: String,
        view: View?,
        eventHandler: EventHandler,
        refreshEvent: String?
    ) : super(mClassName, vClassName, view, eventHandler, refreshEvent)

    override fun bindData(data: GenericItem<ItemValue>?) {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "2"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "2",
                this,
                data
            )
            return
        }
        super.bindData(data)
        view.resetView()
    }

    override fun init(item: GenericItem<ItemValue>) {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "1"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                this,
                item
            )
            return
        }
        super.init(item)
        // model.value is cast to HomeProjectItemBean unchecked, so any other value type throws
        // ClassCastException here.
        view.bindView(model.value as HomeProjectItemBean)
        if ((model.value as HomeProjectItemBean).isReferItem) {
            getItemAction()?.let {
                it.trackInfo?.let {
                    // Track args may arrive null, so a map is created before merging; provider
                    // keys that already exist in the map overwrite the old values.
                    if (it.args == null){
                        it.args = hashMapOf()
                    }
                    it.args.putAll(TrackArgsProvider.provideArgs())
                }
            }

        }
        // Runs for every item, referred or not; with no item action, a null track info is passed.
        UserTrackProviderProxy.expose(view.renderView, getItemAction()?.trackInfo)
    }


    override fun enableAutoExposeTrack(): Boolean {
        if (
            InstrumentAPI.support(
                surgeonFlag,
                "3"
            )
        ) {
            return surgeonFlag!!.`surgeon$dispatch`(
                "3",
                this
            ) as Boolean
        }
        // Returning false turns the base presenter's automatic exposure off, so the expose call in
        // init is what reports this item.
        return false
    }
    
    companion object{
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
