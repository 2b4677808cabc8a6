/*
 * Shows a full-height loading, common error, empty or network-error state in place of feed content
 * in a staggered grid. init makes the item span all columns and finds the StateLayout and message
 * text. onInit builds the four states with whatever clickListener holds at that moment. onBindItem
 * sizes the item, registers the states, sets the message and shows the state named by
 * FeedStateModel.state. onRefresh switches the state from a payload without a full rebind.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.model.FeedStateModel
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.statemanager.StateLayout
import com.taobao.movie.android.common.item.feed.errorStatus.FeedInfoCommonErrorState
import com.taobao.movie.android.common.item.feed.errorStatus.FeedInfoEmptyState
import unnamed.FeedInfoLoadingState
import com.taobao.movie.android.common.item.feed.errorStatus.FeedInfoNetErrorState

class FeedMaintenanceViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var clickListener: View.OnClickListener? = null

    var stateLayout: StateLayout? = null

    var errorMsgText: TextView? = null

    /**
     * These are set in onInit and read in onBindItem; binding before onInit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedInfoLoadingState: FeedInfoLoadingState
    lateinit var feedInfoCommonErrorState: FeedInfoCommonErrorState
    lateinit var feedInfoEmptyState: FeedInfoEmptyState
    lateinit var feedInfoNetErrorState: FeedInfoNetErrorState

    companion object {
        const val TYPE_ID = "feed_maintenance"
        val layoutRes = R.layout.feed_maintenance_item
    }

    init {

        // Only staggered-grid params have isFullSpan; assigning layoutParams back requests a
        // layout so the change takes effect.
        if (itemView.layoutParams != null && itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan =
                true
            itemView.layoutParams = itemView.layoutParams
        }

        stateLayout = itemView.findViewById(R.id.feed_error_status_container)

        errorMsgText = itemView.findViewById(R.id.tx_feed_error_msg)

    }

    override fun onInit() {
        feedInfoLoadingState = FeedInfoLoadingState()
        feedInfoCommonErrorState = FeedInfoCommonErrorState(clickListener)
        feedInfoEmptyState = FeedInfoEmptyState(clickListener)
        feedInfoNetErrorState = FeedInfoNetErrorState(clickListener)
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val feedData = itemData.getData<Any>() as FeedStateModel
        //让整个状态撑起瀑布流
        val layoutParams = itemView.layoutParams
        // Height is the screen height minus the status bar, title bar, tab bar and 55dp; e.g. 2000
        // - (60 + 120 + 140 + 165) = 1515px.
        layoutParams.height =
            DensityUtils.getScreenHeight() - (+DensityUtils.getStatusBarHeight(context)+DensityUtils.getTitleBarHeight()+DensityUtils.getTabBarHeight()+DensityUtils.dip2px(55F))
        itemView.layoutParams = layoutParams
        // These calls run on every bind, so the same four state objects are passed to the layout
        // each time.
        stateLayout?.addState(feedInfoLoadingState)
        stateLayout?.addState(feedInfoCommonErrorState)
        stateLayout?.addState(feedInfoEmptyState)
        stateLayout?.addState(feedInfoNetErrorState)

        errorMsgText?.text = feedData.errorMsg
        showStatus(feedData.state)
    }

    override fun onRefresh(position: Int, payloads: MutableList<Any>): Boolean {
        // Only the first payload is read, and it must wrap a FeedStateModel; an empty list throws
        // IndexOutOfBoundsException.
        val payloadModule = (payloads[0] as RecyclerItem).getData<Any>() as FeedStateModel
        showStatus(payloadModule.state)
        return true
    }

    fun showStatus(state: String) {
        stateLayout?.showState(state)
    }
}
