/*
 * Shows one horizontal row of film cards for a followed-user model and reports taps on them.
 * `renderData` builds a fresh `PersonFilmCardAdapter` for the given shows, puts a horizontal
 * `LinearLayoutManager` on the holder's `filmContainer` and queues a spacing decoration for after
 * the current frame. Each card tap goes through `FilmCardClickListener`. It reads the holder's
 * `typeTag` to pick which of the model's show lists to measure, sends a tracking event and then
 * passes the show to the item's event listener.
 */
package com.taobao.movie.android.app.friend.ui.item

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.friend.ui.constant.HrizItemConstant
import com.taobao.movie.android.app.friend.ui.item.viewholder.PersonFilmCardAdapter
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.friend.model.FocusedUserModel
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.youku.arch.v3.util.DisplayUtils
import unnamed.UtTracker2

open class PersonBaseHorizonItem(model : FocusedUserModel?,listener: RecyclerExtDataItem.OnItemEventListener<*>?):
    RecyclerExtDataItem<PersonBaseHorizonViewHolder,FocusedUserModel>(model,listener),HrizItemConstant {

    override fun getLayoutId(): Int {
        return R.layout.personal_horiz_view_new
    }

    /**
     * Each call replaces the container's adapter and layout manager, so binding the same holder
     * again does not keep old cards.
     */
    fun renderData(personalHorizHolder: PersonBaseHorizonViewHolder, dataList : List<ShowMo>) {
        // With an empty list nothing is reset, so the container keeps whatever adapter and
        // decorations it already had.
        if(dataList.isEmpty()){
            return
        }
        val adapter = PersonFilmCardAdapter()
        adapter.setShowMoList(dataList)
        adapter.setViewHolderClickListener(FilmCardClickListener(personalHorizHolder, this))
        personalHorizHolder.filmContainer.layoutManager =
            LinearLayoutManager(personalHorizHolder.itemView.context, RecyclerView.HORIZONTAL, false)
        // 刷新电影列表的 间隔 item 宽度
        personalHorizHolder.filmContainer.post {
            // This runs after the adapter assignment at the end of the method, so the adapter read
            // here is the new one. A detached container is left without a spacing decoration.
            if (personalHorizHolder.filmContainer.isAttachedToWindow) {
                val recyclerView = personalHorizHolder.filmContainer
                val adapter = recyclerView.adapter
                // The count is captured once, so the "last item" check inside the decoration uses
                // the size at the time the post ran.
                val itemCount = adapter?.itemCount ?: 0
                // Old decorations are cleared first; otherwise every rebind would add another one
                // and the gaps would keep growing.
                while (personalHorizHolder.filmContainer.itemDecorationCount > 0){
                    personalHorizHolder.filmContainer.removeItemDecoration(
                        personalHorizHolder.filmContainer.getItemDecorationAt(0)
                    )
                }
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, position: Int,
                                                parent: RecyclerView) {
                        // With 3 items: item 0 gets 12dp left and 6dp right, item 1 gets 6dp
                        // right, and item 2 gets 12dp right. A single item gets 12dp on both
                        // sides.
                        if (position == 0) {
                            outRect.left = DisplayUtils.dp2px(12)
                        }
                        if (position == itemCount - 1) {
                            outRect.right = DisplayUtils.dp2px(12)
                        } else {
                            outRect.right = DisplayUtils.dp2px(6)
                        }
                    }
                })
            }
        }
        personalHorizHolder.filmContainer.adapter = adapter
    }

    override fun onBindViewHolder(holder: PersonBaseHorizonViewHolder?) {
    }

    /**
     * Maps a tapped show back to its position in the model list chosen by the holder's tag.
     */
    class FilmCardClickListener constructor(
        private val holder: PersonBaseHorizonViewHolder,
        private val item: PersonBaseHorizonItem):PersonFilmCardAdapter.OnViewHolderClickListener{
        override fun onClick(data: ShowMo) {
            var size = 0
            var index = 0
            var module = ""
            val typeTag = holder.typeTag
            // Any other tag, including the holder's initial empty string, leaves the module empty
            // and both the size and the index at 0.
            if("WANTED_SHOWS" == typeTag){
                module = "want"
                size = item.data?.wantedShows?.size ?: 0
                // `indexOf` gives -1 when the show is absent, so it is reported as index 0.
                index = item.data?.wantedShows?.indexOf(data) ?: 0
            }else if("WATCHED_SHOWS" == typeTag){
                module = "watched"
                size =  item.data?.watchedShows?.size ?: 0
                index = item.data?.watchedShows?.indexOf(data) ?: 0
            }
            UtTracker2.trackControl(
                "FilmClick",
                "module",
                module,
                "index",
                "${index + 1}",
                "size",
                "${size}",
                "showId",
                data.id
            )

            // Event code 2 carries the tapped show to the item's listener after tracking.
            item.eventListener.onEvent(2, data, null)
        }
    }
}
