/*
 * Adds paging to the list adapter through an optional PageHelper. Bottom-of-scroll stops and view
 * attachment both forward to the helper, and the helper is added as a lifecycle observer when view
 * holders are created. Until setPageHelper or setPageDataSourceListener supplies a helper, every
 * paging call does nothing. The isAdded flag is only stored and returned for callers.
 */
package com.taobao.movie.android.arch.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BasePageListAdapter @JvmOverloads constructor(
        diffCallback: DiffUtil.ItemCallback<RecyclerItem> = RecyclerItem.DiffCallback())
    : BaseListAdapter(diffCallback) {
    private var pageHelper: PageHelper? = null

    fun isAdded(): Boolean {
        return isAdded
    }

    private var isAdded: Boolean = false

    fun setAdded(isAdded: Boolean) {
        this.isAdded = isAdded
    }

    fun loadMore() {
        pageHelper?.loadMore()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        //load the next page once scrolling stops at the bottom
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            // canScrollVertically(1) is false once no more content lies below.
            loadMore()
        }
    }

    fun setPageHelper(pageHelper: PageHelper?) {
        this.pageHelper = pageHelper
    }

    fun getPageHelper() = pageHelper

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): BaseViewHolder {
        pageHelper?.let {
            // Runs on every view-holder creation; it is skipped when there is no helper or no
            // lifecycle owner.
            getLifecycleOwner()?.lifecycle?.addObserver(it)
        }
        return super.onCreateViewHolder(parent, itemViewType)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Passes each holder's layout position to the helper as its view is attached.
        pageHelper?.peekPage(holder.layoutPosition)
    }

    fun removePageLoading() {
        pageHelper?.removePageLoading()
    }

    /**
     * set page data source listener
     */
    fun setPageDataSourceListener(listener: PageDataSourceListener) {
        // Builds a new helper around this adapter, replacing any helper set earlier.
        pageHelper = PageHelper(this, listener)
    }

    /**
     * submit page list
     */
    fun submitPageList(list: List<RecyclerItem>) {
        // Has no effect when no helper is set.
        pageHelper?.submitPageList(list)
    }
}
