/*
 * Binds the profile list's service block: a title, a sideways-scrolling two-row grid of fixed
 * services, and a scroll bar view that follows the grid. Each bind compares the hash codes of the
 * fixed services with those from the previous bind. It rebuilds the adapter only when they differ
 * or the grid has no children. Each rebuild replaces the holder's scroll listener and sets
 * needsInit. The next scroll event then measures the first child to get contentWidth and the
 * starting ratio, and later events shift the ratio by dx. Clicks whose tag is an OwnService are
 * forwarded to the event listener under the class's hash code.
 */
package com.taobao.movie.android.app.product.ui.fragment.item

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider
import com.taobao.movie.android.app.product.ui.fragment.profile.model.ProfileServiceItemModel
import com.taobao.movie.android.commonui.widget.ScrollBarView
import com.taobao.movie.android.home.R
import unnamed.DensityUtil4
import unnamed.Logger4
import unnamed.PositionAwareDataItem

class ProfileServiceItem(provider: ProfileItemProvider?, private var eventListener4: RecyclerExtDataItem.OnItemEventListener<ProfileServiceItemModel.OwnService>?) : PositionAwareDataItem<ProfileServiceItem.ViewHolder, ProfileItemProvider>(provider, eventListener4), View.OnClickListener {
    /**
     * Estimated total grid width in pixels, set on the first scroll after a rebuild and used as
     * the divisor when turning dx into a ratio change.
     */
    private var contentWidth = 0
    /**
     * Set by every rebuild and cleared by the scroll listener once it has measured; while true,
     * the next scroll recomputes the ratio from scratch.
     */
    private var needsInit = true
    /**
     * Hash codes of fixedServiceList from the last bind that had a service model; null until such
     * a bind.
     */
    private var lastServiceIds: List<Int>? = null

    override fun getLayoutId(): Int {
        return R.layout.profile_service_item
    }

    override fun onClick(view: View) {
        val tag = view.tag
        // Only an OwnService tag is forwarded; any other tag, including null, is logged as an
        // error instead.
        if (tag is ProfileServiceItemModel.OwnService) {
            // The event type is classHash, the same value getEventType returns.
            eventListener?.onEvent(classHash, tag, null)
        } else {
            Logger4.e("ProfileServiceItem", "我的服务block点击数据传递失败，请检查！")
        }
    }

    public override fun onBindViewHolder(viewHolder: ViewHolder) {
        viewHolder.mItemTitle?.text = "我的服务"
        val data = data
        val serviceModel = data?.serviceModel
        // Without a service model, the bind leaves the grid, bar and lastServiceIds untouched.
        if (serviceModel != null) {
            var same = true
            val newServiceIds = ArrayList<Int>()
            // A null list yields an empty id list, so going from null to an empty list counts as
            // unchanged.
            if (serviceModel.fixedServiceList != null) {
                for (service in serviceModel.fixedServiceList!!) {
                    // Elements are compared only by hashCode, so services with equal hash codes in
                    // the same order count as unchanged.
                    newServiceIds.add(service.hashCode())
                }
            }
            // Lists match only with equal length and equal codes at every index; the first bind,
            // with lastServiceIds still null, always counts as changed.
            if (lastServiceIds != null && newServiceIds.size == lastServiceIds!!.size) {
                var i = 0
                while (i < newServiceIds.size) {
                    if (lastServiceIds!![i] != newServiceIds[i]) {
                        same = false
                        break
                    }
                    i++
                }
            } else {
                same = false
            }
            // An unchanged list is still rebuilt when the grid exists but holds no child views.
            if (!same || viewHolder.mFixedServiceRecyclerView != null && viewHolder.mFixedServiceRecyclerView!!.childCount == 0) {
                needsInit = true
                val mFixedServiceRecyclerView = viewHolder.mFixedServiceRecyclerView
                val fixedServiceList = serviceModel.fixedServiceList
                if (data != null && mFixedServiceRecyclerView != null) {
                    // Old views are cleared first; with a null or empty list the grid stays empty
                    // and no new scroll listener is attached.
                    mFixedServiceRecyclerView.removeAllViews()
                    if (fixedServiceList != null && !fixedServiceList.isEmpty()) {
                        val context = viewHolder.itemView.context
                        // Span count 2 with orientation 0 (horizontal) places items in two rows
                        // that scroll sideways.
                        val gridLayoutManager = GridLayoutManager(context, 2, 0, false)
                        mFixedServiceRecyclerView.layoutManager = gridLayoutManager
                        // Width wraps content, while height is fixed at 146dp with a 4dp top
                        // margin.
                        val layoutParams = mFixedServiceRecyclerView.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.height = DensityUtil4.dip2px(146f)
                        layoutParams.setMargins(0, DensityUtil4.dip2px(4f), 0, 0)
                        mFixedServiceRecyclerView.layoutParams = layoutParams
                        // A fresh adapter is made per rebuild; null services are skipped, and each
                        // sub item gets the constructor's listener.
                        val adapter = CustomRecyclerAdapter(context)
                        mFixedServiceRecyclerView.adapter = adapter
                        adapter.clearItems()
                        for (service in fixedServiceList) {
                            if (service != null) {
                                adapter.addItem(ProfileServiceItemSubItem(service, eventListener4))
                            }
                        }
                        val finalGridLayoutManager = gridLayoutManager
                        // Detaching the previous listener keeps one listener per grid, so rebuilds
                        // don't stack ratio updates on each scroll.
                        viewHolder.mScrollListener?.let { mFixedServiceRecyclerView.removeOnScrollListener(it) }
                        val scrollListener = object : RecyclerView.OnScrollListener() {
                            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                if (finalGridLayoutManager.itemCount == 0) {
                                    return
                                }
                                val mScrollBarView = viewHolder.mScrollBarView
                                if (mScrollBarView != null) {
                                    if (needsInit) {
                                        // With no child laid out, the content is treated as fully
                                        // visible.
                                        if (recyclerView.getChildAt(0) == null) {
                                            mScrollBarView.ratio = 1.0f
                                        } else {
                                            // Two rows per column, so the column count is the item count halved, rounded up
                                            var columnCount = finalGridLayoutManager.itemCount % 2
                                            // For example, 5 items give 5 % 2 = 1, so 2 + 1 = 3
                                            // columns, while 4 items give 2.
                                            val halfCount = finalGridLayoutManager.itemCount / 2
                                            if (columnCount != 0) {
                                                columnCount = halfCount + 1
                                            } else {
                                                columnCount = halfCount
                                            }
                                            // Every column is taken to be as wide as the first
                                            // child: 3 columns of 200px give 600px, and a
                                            // 400px-wide grid gives a ratio of about 0.67.
                                            contentWidth = recyclerView.getChildAt(0).measuredWidth * columnCount
                                            mScrollBarView.ratio = 1.0f * recyclerView.width / contentWidth
                                            if (mScrollBarView.ratio > 1.0f) {
                                                mScrollBarView.ratio = 1.0f
                                            } else if (mScrollBarView.ratio < 0.0f) {
                                                mScrollBarView.ratio = 0.0f
                                            }
                                        }
                                        mScrollBarView.setLeftViewWidthRatio(mScrollBarView.ratio)
                                        needsInit = false
                                        // A ratio of 1 means everything fits, so the bar is hidden
                                        // and this event applies no dx; needsInit is already
                                        // false, so later scrolls skip measuring.
                                        if (mScrollBarView.ratio == 1.0f) {
                                            mScrollBarView.visibility = View.GONE
                                            return
                                        }
                                        mScrollBarView.visibility = View.VISIBLE
                                    }
                                    // From here the ratio moves by dx / contentWidth and is
                                    // clamped to 0..1. When the bar was just made visible, the
                                    // same event's dx is applied too. E.g. ratio 0.67, width 600
                                    // and dx 60 give 402 + 60 = 462 ≤ 600, so the ratio becomes
                                    // 0.77.
                                    if (mScrollBarView.ratio * contentWidth.toFloat() + dx.toFloat() > contentWidth.toFloat()) {
                                        mScrollBarView.ratio = 1.0f
                                    } else if (mScrollBarView.ratio * contentWidth.toFloat() + dx.toFloat() < 0.0f) {
                                        mScrollBarView.ratio = 0.0f
                                    } else {
                                        mScrollBarView.ratio = mScrollBarView.ratio + dx.toFloat() * 1.0f / contentWidth
                                    }
                                }
                            }
                        }
                        viewHolder.mScrollListener = scrollListener
                        mFixedServiceRecyclerView.addOnScrollListener(scrollListener)
                    }
                }
            }
            // Stored even when nothing was rebuilt, so the next bind compares against this bind's
            // list.
            lastServiceIds = newServiceIds
        }
    }

    public override fun getItemPosition(): Int {
        // The block's position is a constant and doesn't depend on the data.
        return 3
    }

    /**
     * Looks up the title, grid and scroll bar once per item view; mScrollListener holds the
     * listener from the last rebuild so the next rebuild can detach it.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<ProfileServiceItem>(itemView) {
        var mItemTitle: TextView?
        var mFixedServiceRecyclerView: RecyclerView?
        var mScrollBarView: ScrollBarView?
        var mScrollListener: RecyclerView.OnScrollListener? = null

        init {
            mFixedServiceRecyclerView = itemView.findViewById(R.id.profile_fixed_service_container)
            mItemTitle = findViewById(R.id.profile_service_title) as TextView?
            mScrollBarView = findViewById(R.id.scroll_bar) as ScrollBarView?
        }
    }

    companion object {
        /**
         * Hash of the class object, serving both as the click event type and as getEventType's
         * result.
         */
        private val classHash = ProfileServiceItem::class.java.hashCode()

        fun getEventType(): Int {
            return classHash
        }
    }
}
