/*
 * Presents a card with a card-level link and indexed project entries. init binds the model's value
 * to the view once the base presenter is initialized. The navigation methods look up an action,
 * send a click event when the action carries tracking info, and navigate with it. exposeProject
 * returns a project's tracking info and sends an exposure event only when asked.
 */
package com.alibaba.pictures.bricks.component.channel

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.LogUtil

class ChannelCardGrabPresent : AbsPresenter<GenericItem<ItemValue>,
        ChannelCardGrabModel,ChannelCardGrabView>,ChannelCardGrabContract.Present{

    constructor(className: String, viewClassName: String, rootView: View?, eventHandler: EventHandler, tag: String?) :
            super(className, viewClassName, rootView, eventHandler, tag)

    override fun init(item: GenericItem<ItemValue>) {
        // The timer starts before super.init, so the logged milliseconds cover both base
        // initialization and bindView.
        val mtx = System.currentTimeMillis()
        super.init(item)
        view?.bindView(model?.value)
        LogUtil.e("bricks $" + ChannelCardGrabPresent::class.java.getName() + " " + (System.currentTimeMillis() - mtx))
    }

    override fun gotoProjectPage(view: View) {
        // Nothing happens without a card action. Otherwise the order is click tracking,
        // navigation, then exposure on the given view.
        this.itemAction?.let {
            if (it.trackInfo != null) {
                UserTrackProviderProxy.click(it.trackInfo, true)
            }
            NavProviderProxy.getProxy().toUri(
                item?.pageContext?.activity, it);
            UserTrackProviderProxy.expose(view, it.trackInfo)
        }
    }

    override fun gotoProjectItemPage(index: Int?) {
        if (index == null) return
        // The action key is "projects_<index>", for example "projects_2". A null index or a
        // missing action does nothing.
        this.getAction("projects_${index}")?.let {
            if (it.trackInfo != null) {
                UserTrackProviderProxy.click(it.trackInfo, true)
            }
            NavProviderProxy.getProxy().toUri(
                item?.pageContext?.activity, it);
        }
    }

    override fun exposeProject(sourceView:View, index: Int?, isReal: Boolean): TrackInfo?  {
        // The result is null for a null index, a missing action, or an action without tracking
        // info. With isReal false, the tracking info is returned without sending any event.
        if (index == null) return null
        this.getAction("projects_${index}")?.let {action ->
            if (action.trackInfo != null) {
                if (isReal) {
                    UserTrackProviderProxy.expose(sourceView,action.trackInfo)
                }
                return action.trackInfo
            }
        }
        return null
    }
}
