/*
 * Binds the home now-showing card: a top area showing either a video container or a masked poster,
 * above a horizontal movie list. The presenter drives it through the contract methods. renderShows
 * saves a cached video id and attaches the list adapter with a horizontal layout manager.
 * scrollToItem marks one item as selected and snaps the list to it. Tapping the poster sends a
 * click track event and opens show detail.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.taobao.movie.android.app.oscar.ui.homepage.item.preview.HomeMovieListAdapter
import com.taobao.movie.android.app.presenter.video.VideoColdStartManager
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.uiInfo.ShowModuleVO
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.ClickTrackBuilder
import unnamed.DensityUtil
import unnamed.showStatusFlag

/**
 * 正在热映也有不同样式，目前区分是有视频-区分还是没有视频-区分。
 */
class HomeNowShowingView(itemView: View) : AbsView<GenericItem<ItemValue>, HomeNowShowingModel, HomeNowShowingPresenter>(itemView), HomeNowShowingContract.View {

    private val movieList: RecyclerView = itemView.findViewById(R.id.list_home_movie_trailer)
    private val mVideoContainer: FrameLayout = itemView.findViewById(R.id.fl_video_container)
    private val imageMoviePoster = itemView.findViewById<MoImageView>(R.id.iv_movie_poster)
    private val maskMoviePoster = itemView.findViewById<View>(R.id.movie_poster_mask)

    private val snapHelper = LinearSnapHelper()
    private val listAdapter = HomeMovieListAdapter()

    init {
        // Every item gets 3dp on each side, and the outer edge of the first and last items widens
        // to 12dp. With a single item, only the left edge widens, because the first-position check
        // wins. The last-item check needs a non-null adapter.
        movieList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DensityUtil.dpToPxInt(3f)
                outRect.right = DensityUtil.dpToPxInt(3f)
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = DensityUtil.dpToPx(12f).toInt()
                } else if (parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1) {
                    outRect.right = DensityUtil.dpToPxInt(12f)
                }
            }
        })
    }

    override fun bindShowMo(data: ShowMo) {
        // 有视频时显示视频容器，否则显示封面，封面高度为屏幕宽度的9/16。
        if (data.firstVideoMo != null) {
            mVideoContainer.visibility = View.VISIBLE
            imageMoviePoster.visibility = View.GONE
            maskMoviePoster.visibility = View.GONE
        } else {
            mVideoContainer.visibility = View.GONE
            imageMoviePoster.visibility = View.VISIBLE
            maskMoviePoster.visibility = View.VISIBLE
            (imageMoviePoster.layoutParams as FrameLayout.LayoutParams).height =
                    DensityUtil.getScreenWidth() * 9 / 16
            // When topVideoPoster is null, the plain poster is used. The 9/16 height gives, for
            // example, 607px on a 1080px-wide screen (9720 / 16 with integer division).
            imageMoviePoster.setUrl(data.topVideoPoster ?: data.poster)
            // The click listener is set only in the no-video branch, so the video case gets no
            // poster click from here.
            imageMoviePoster.setOnClickListener { onFilmClick(this, data, it) }
        }
    }

    fun refreshListLayout() {
        (movieList.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // The top margin scales with screen width at 340/750. For example, 750px gives 340px
            // and 1080px gives 489px (integer division of 367200 / 750). Layout params that are
            // not margin params are left untouched.
            topMargin = DensityUtil.getScreenWidth() * 340 / 750
        }
    }

    override fun renderShows(showModuleVO: ShowModuleVO) {
        refreshCachedVideo(showModuleVO)
        // The adapter receives a fresh horizontal, non-reversed LinearLayoutManager on each
        // render.
        listAdapter.attach(movieList, LinearLayoutManager(movieList.context, RecyclerView.HORIZONTAL, false))
    }

    fun scrollToItem(pos: Int) {
        val size = listAdapter.itemCount
        // A position at or beyond the item count falls back to the first item.
        val realPos = if (pos < size) pos else 0
        // The tag marks only the chosen item as true and all others as false, and the full rebind
        // below redraws every item with its new state.
        listAdapter.getItems().forEachIndexed { index, recyclerItem ->
            recyclerItem.tag = index == realPos
        }
        listAdapter.notifyDataSetChanged()

        // A holder is found only for an item that is currently laid out, so an off-screen target
        // is marked as selected but not scrolled to.
        val targetHolder = movieList.findViewHolderForLayoutPosition(realPos)
        if (targetHolder != null) {
            val view = targetHolder.itemView
            val layoutManager = movieList.layoutManager
            if (layoutManager != null) {
                val snapDistance =
                    snapHelper.calculateDistanceToFinalSnap(layoutManager, view)
                if (snapDistance != null) {
                    movieList.smoothScrollBy(snapDistance[0], snapDistance[1])
                }
            }
        }
    }

    private fun refreshCachedVideo(vo: ShowModuleVO) {
        // Only a non-empty id is saved before the request is scheduled; a null or empty id skips
        // both steps.
        vo.lastVideoId?.takeIf { it.isNotEmpty() }?.also {
            VideoColdStartManager.instance.run {
                saveVideoId(it, false)
                scheduleRequest()
            }
        }
    }

    override fun getListAdapter(): HomeMovieListAdapter = listAdapter

    override fun getRecyclerView(): RecyclerView = movieList

    override fun addVideoView(view: View) {
        // Clearing the container first keeps at most one video view in it, always at index 0.
        mVideoContainer.removeAllViews()
        mVideoContainer.addView(view, 0)
    }

    companion object {
        /**
         * The spm and index both come from the presenter's currentSelectItem. The index is 1-based
         * and falls back to 1 when the presenter is null. After the event is sent, show detail
         * opens with the ShowMo, a showing flag and the show id.
         */
        private fun onFilmClick(view: HomeNowShowingView, mo: ShowMo, clickedView: View) {
            ClickTrackBuilder().apply {
                setEventId("NowShowingFilmClick")
                setSpm("nowshowing.dcard_" + view.presenter?.currentSelectItem)
                setAutoExpose(true)
                addParam {
                    "showId" to mo.id
                }
                addParam {
                    "index" to ((view.presenter?.currentSelectItem ?: 0) + 1).toString()
                }
                addParam {
                    "soldType" to mo.soldType
                }
                addParam {
                    "is_want" to mo.showStatusFlag()
                }
            }.send()

            val bundle = Bundle().apply {
                putSerializable("KEY_SHOW_MO", mo)
                putBoolean("KEY_SHOWING", true)
                putString("showid", mo.id)
            }
            MovieNavigator.gotoActionAuto(clickedView.context, "showdetail", bundle)
        }
    }

}
