/*
 * Renders one tour card. A single project card goes into a container, using the artist layout or
 * the IP layout depending on the tour type. Below it sits a three-column grid of tour cities, with
 * an optional "view all" footer. bindData drives everything: it hides the whole card for some
 * statuses and otherwise restores the cached root height, rebuilds the project card and refills
 * the grid adapter. Clicks and exposures from the card, the grid and the footer are all forwarded
 * to the presenter, which is read each time a callback fires rather than captured at construction.
 */
package com.alibaba.pictures.bricks.component.project.tour2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean
import com.alibaba.pictures.bricks.bean.ipStatusToStatus
import com.alibaba.pictures.bricks.bean.isInTour
import com.alibaba.pictures.bricks.component.project.DMProjectViewHolder
import com.alibaba.pictures.bricks.component.project.DMProjectViewPageType
import com.alibaba.pictures.bricks.component.project.bean.DMTourProjectItemBean
import com.velnotor.onearch.adapter.view.AbsView
import com.ut.mini.exposure.ExposureUtils
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.view.preload.AsyncViewHelper
import unnamed.DensityUtil5
import unnamed.sizeOf

class DMTourProjectView(view: View) : AbsView<IItem<ItemValue>, DMTourProjectModel, DMTourProjectPresenter>(view) {

    val contentLayout: View
    private val tourProjectContainer: ViewGroup
    private val tourRecyclerView: RecyclerView
    private val tourLineView: View
    private val tourMoreInfo: ViewGroup
    private val tourMoreTitle: TextView
    private val tourMoreArrow: View
    private val spaceView: View

    private val tourAdapter: DMTourProjectAdapter

    /**
     * Makes bindData read the root height only once, before any collapse writes 0 into it. Without
     * this flag, a bind after a collapse would cache 0 and never restore the real height.
     */
    private var rootHeightCached = false
    private var originalRootHeight = -1
    /**
     * Passed to the adapter on every bind; the footer can only appear while this is false, so with
     * the default of true it stays hidden.
     */
    var mExpandState = true

    init {
        contentLayout = view.findViewById(R.id.contentLayout)
        tourProjectContainer = view.findViewById(R.id.tour_project_container)
        tourRecyclerView = view.findViewById(R.id.tour_recyclerView)
        tourLineView = view.findViewById(R.id.tour_more_line)
        tourMoreInfo = view.findViewById(R.id.tour_more_info)
        tourMoreTitle = view.findViewById(R.id.tour_more_title)
        tourMoreArrow = view.findViewById(R.id.tour_more_arrow)
        spaceView = view.findViewById(R.id.tour_space)

        tourAdapter = DMTourProjectAdapter(context)
        originalRootHeight = -1
        mExpandState = true
        // The grid has three columns and scrolls vertically; the footer threshold in bindData
        // relies on this.
        tourRecyclerView.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)

        ExposureUtils.setViewGroupTagForExposureView(view)

        tourRecyclerView.adapter = tourAdapter

        // Each adapter callback simply delegates to the presenter method of the same purpose,
        // keeping the position and show value the adapter supplies.
        tourAdapter.userTrack = object : UserTrackInterface {
            override fun userTrackClick(showNum: String?, position: Int) {
                presenter.utTourCityClick(showNum, position)
            }

            override fun userTrackExpose(view: View?, showNum: String?, position: Int) {
                presenter.utTourCityExpose(view, showNum, position)
            }

            override fun moreCityClick(position: Int) {
                presenter.moreCityClick(position)
            }

            override fun moreCityExpose(view: View?, position: Int) {
                presenter.utMoreCityExpose(view, position)
            }
        }

        // Guarded by the decoration count so the 9dp spacing decoration is added only once; 9dp is
        // used for the vertical gap and for both spacings.
        if (tourRecyclerView.itemDecorationCount == 0) {
            val cellDiff = DensityUtil5.dpToPxInt(context, 9).toFloat()
            val lineSpacingDecoration = GridItemBlankDecoration.Builder2(context)
                .setVerticalGap(cellDiff)
                .setVerticalSpacing(cellDiff)
                .setHorizontalSpacing(cellDiff)
                .setColor(Color.parseColor("#ffffff"))
                .build()
            tourRecyclerView.addItemDecoration(lineSpacingDecoration)
        }

        tourMoreInfo.setOnClickListener { targetView ->
            handleMoreClick(this, targetView)
        }
    }

    private fun createArtistTourProjectView(tourItemBean: DMTourProjectItemBean) {
        // Takes a pre-inflated view for this layout from AsyncViewHelper under the "SearchResult"
        // key. If none is returned, it inflates synchronously without attaching.
        var projectConvertView = AsyncViewHelper.getInstance().getView(R.layout.bricks_item_dm_project_for_tour_artist, "SearchResult")
        if (projectConvertView == null)
            projectConvertView = LayoutInflater.from(context).inflate(R.layout.bricks_item_dm_project_for_tour_artist, null, false)

        // The artist card sets the presenter's clickable flag to false, while the IP card sets it
        // to true.
        presenter.setClickable(false)

        // The container holds at most one card, so any card from an earlier bind is removed before
        // the new one is added.
        if (tourProjectContainer.childCount > 0) {
            tourProjectContainer.removeAllViews()
        }
        tourProjectContainer.addView(projectConvertView)

        val artistTourProjectHolder = DMTourArtistProjectViewHolder(context, tourProjectContainer)
        artistTourProjectHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
        // Fills the holder from the bean using the search-page type and the presenter's degrade
        // flag, then reports an exposure for the holder's item view.
        artistTourProjectHolder.handleView(tourItemBean, DMProjectViewPageType.SEARCH_PAGE, true, presenter.isDegrade)
        artistTourProjectHolder.itemView.setOnClickListener { targetView ->
            handleArtistProjectClick(this, targetView)
        }

        presenter.utProjectExpose(artistTourProjectHolder.itemView)
    }

    private fun createIPTourProjectView(tourItemBean: DMTourProjectItemBean) {
        var projectConvertView = AsyncViewHelper.getInstance().getView(R.layout.bricks_item_dm_project, "SearchResult")
        if (projectConvertView == null)
            projectConvertView = LayoutInflater.from(context).inflate(R.layout.bricks_item_dm_project, null, false)

        presenter.setClickable(true)

        if (tourProjectContainer.childCount > 0) {
            tourProjectContainer.removeAllViews()
        }
        tourProjectContainer.addView(projectConvertView)

        val projectViewHolder = DMProjectViewHolder(context, tourProjectContainer)
        // The IP poster is sized to a fixed 88 by 117 dp, converted to pixels.
        projectViewHolder.setPosterViewParam(
            DensityUtil5.dpToPxInt(context, 88), DensityUtil5.dpToPxInt(context, 117)
        )
        projectViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
        projectViewHolder.handleView(tourItemBean, DMProjectViewPageType.SEARCH_PAGE, true, presenter.isDegrade)
        projectViewHolder.itemView.setOnClickListener { targetView ->
            handleIpProjectClick(this, targetView)
        }

        presenter.utProjectExpose(projectViewHolder.itemView)
    }

    private fun updateMoreData(show: Boolean, tourLen: Int) {
        if (show) {
            // The exposure is reported on every bind that shows the footer, just before it becomes
            // visible; the title embeds the city count passed in.
            presenter.utMoreExpose(tourMoreInfo)
            tourMoreInfo.visibility = View.VISIBLE
            tourLineView.visibility = View.VISIBLE
            tourMoreTitle.text = "查看全部${tourLen}个巡演"
        } else {
            tourMoreInfo.visibility = View.GONE
            tourLineView.visibility = View.GONE
        }
    }

    fun bindData(itemData: DMTourProjectItemBean) {
        // If the root has no layout params, -1 is stored, which equals MATCH_PARENT. Example: the
        // first bind sees a height of 120px and caches it. A later NO_INFO bind sets the height to
        // 0, and the next normal bind restores 120px.
        if (!rootHeightCached) {
            val layoutParams = renderView.layoutParams
            originalRootHeight = if (layoutParams != null) {
                layoutParams.height
            } else {
                -1
            }

            rootHeightCached = true
        }

        // For these two statuses the card collapses to zero height and GONE. The early return
        // leaves the container and grid holding whatever the previous bind put there.
        if (itemData.status == ArtistTourNoticeBean.Status.NO_INFO.value
            || itemData.status == ArtistTourNoticeBean.Status.NOTICE_NO_CITY.value
        ) {
            val layoutParams = renderView.layoutParams
            if (layoutParams != null) {
                layoutParams.height = 0
                renderView.layoutParams = layoutParams
            }
            renderView.visibility = View.GONE
            return
        }
        val layoutParams = renderView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = originalRootHeight
            renderView.layoutParams = layoutParams
        }
        renderView.visibility = View.VISIBLE

        // Only tourType 1 selects the artist layout; 0, 2 and any other value all use the IP
        // layout.
        when (itemData.tourType) {
            1 -> createArtistTourProjectView(itemData)
            2, 0 -> createIPTourProjectView(itemData)
            else -> {
                createIPTourProjectView(itemData)
            }
        }

        (tourProjectContainer.getChildAt(0)?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Zeroes the horizontal margins of the card just added, but only when its params
            // support margins.
            rightMargin = 0
            leftMargin = 0
        }

        // The grid and footer are shown only when the city list has at least one entry; otherwise
        // the grid, footer and divider are all hidden.
        val len = sizeOf(itemData.tourCityVOList)
        if (len > 0) {
            tourRecyclerView.visibility = View.VISIBLE
            tourAdapter.setExpanded(mExpandState)
            // The show value handed to the adapter is the item status when needAddShows is true.
            // Failing that, it is the status mapped from ipStatus while in tour; otherwise it
            // stays null.
            var showNum: String? = null
            if (itemData.needAddShows()) {
                showNum = itemData.status
            }
            // fall back to the status derived from the IP state when none is set
            if (showNum == null && isInTour(itemData.ipStatus)) {
                showNum = ipStatusToStatus(itemData.ipStatus)?.value
            }
            tourAdapter.setTourItems(itemData.tourCityVOList, showNum)
            tourAdapter.notifyDataSetChanged()
            // The footer needs more than six adapter items and a collapsed state. Example: with
            // mExpandState false, 8 cities show the footer and 5 do not. When expanded, the footer
            // is hidden whatever the count. The title uses the list size, not the adapter count.
            val showNew = tourAdapter.tourItemCount > 6 && !mExpandState
            updateMoreData(showNew, len)

        } else {
            tourRecyclerView.visibility = View.GONE
            tourMoreInfo.visibility = View.GONE
            tourLineView.visibility = View.GONE
        }

    }

    /**
     * Toggles the spacer between VISIBLE and GONE, independently of bindData.
     */
    fun showSpaceView(show: Boolean) {
        spaceView.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    companion object {

        /**
         * A footer click reports tracking first and then asks the presenter to handle the more
         * action.
         */
        private fun handleMoreClick(tourView: DMTourProjectView, targetView: View) {
            tourView.presenter.utMoreClick()
            tourView.presenter.moreClick()
        }

        /**
         * Both project-card handlers only report click tracking; targetView is not read.
         */
        private fun handleArtistProjectClick(tourView: DMTourProjectView, targetView: View) {
            tourView.presenter.utProjectClick()
        }

        private fun handleIpProjectClick(tourView: DMTourProjectView, targetView: View) {
            tourView.presenter.utProjectClick()
        }
    }
}
