/*
 * Presents one rank list item: on init it binds the model's value into the view's holder, using
 * the value's own index as its position. Auto click tracking, auto exposure tracking and auto
 * actions are turned off for this item. A private helper resolves a named action, records a click
 * for it when the action carries track info, and then navigates to it. The constants are the keys
 * under which those actions are looked up.
 */
package com.alibaba.pictures.bricks.component.rank

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class RankItemPresent(
        mClassName: String,
        vClassName: String,
        view: View?,
        eventHandler: EventHandler,
        extra: String?
) : AbsPresenter<GenericItem<ItemValue>, RankItemModel, RankItemView>(
        mClassName, vClassName, view, eventHandler, extra
), RankItemContract.Present {

    companion object {
        const val ACTION_TO_SHOP_INFO = "detail"
        const val ACTION_TO_MAP = "map"
        const val ACTION_TO_EVALUATE = "score"
        const val ACTION_KEY_REPORT = "report"
        const val ACTION_KEY_SHARE = "share"
        const val ACTION_TO_CALL = "telephone"
        const val ACTION_TO_AUTH = "certification"
    }

    /**
     * Does nothing when the page context has no activity or when getAction finds nothing for the
     * key. Otherwise the click is tracked first, and only when track info is present, before
     * navigation starts.
     */
    private fun dispatchActionQueryClick(item: GenericItem<ItemValue>, actionKey: String, view: View) {
        val page = item.getPageContext().getActivity()
        if (page != null) {
            val action = getAction(actionKey)
            action?.let { act ->
                act.getTrackInfo()?.let {
                    UserTrackProviderProxy.click(view, it, true)
                }
                NavProviderProxy.getProxy().toUri(page, act)
            }
        }
    }

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        val data = model.getValue()
        // The holder receives the whole value plus data.index, so the position comes from the bean
        // rather than from the adapter.
        view.getViewHolder().bind(data, data.index)
    }

    override fun enableAutoClickTrack(): Boolean {
        return false;
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false;
    }

    override fun enableAutoAction(): Boolean {
        return false;
    }
}
