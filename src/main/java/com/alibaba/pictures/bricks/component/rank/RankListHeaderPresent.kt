/*
 * Presents the rank list header. On init, the model's value is handed straight to the header
 * view's bindView. Auto actions, auto click tracking and auto exposure tracking are all turned
 * off. A private helper looks up an action by key, tracks a click when track info exists, and
 * navigates to the action, but only if the page context has an activity.
 */
package com.alibaba.pictures.bricks.component.rank

import android.view.View
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler

class RankListHeaderPresent(
        mClassName: String,
        vClassName: String,
        view: View?,
        eventHandler: EventHandler,
        extra: String?
) : AbsPresenter<GenericItem<ItemValue>, RankListHeaderModel, RankListHeaderView>(
        mClassName, vClassName, view, eventHandler, extra
), RankListHeaderContract.Present {

    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        val data = model.getValue()
        view.bindView(data)
    }

    override fun enableAutoAction(): Boolean {
        return false;
    }

    override fun enableAutoClickTrack(): Boolean {
        return false;
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false;
    }

    /**
     * Returns silently if there is no activity or no action for the key. Tracking always happens
     * before navigation.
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
}
