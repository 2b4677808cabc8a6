/*
 * Shows one festival group as a title above a two-column grid, with one CommunityFilmFestivalItem
 * cell per FilmFestivalModel in the group list. onBindViewHolder rebuilds the inner adapter from
 * scratch on each bind and numbers the cells in list order. addFilmFestivals inserts further cells
 * into the adapter of the currently bound holder. The inner adapter belongs to the ViewHolder, so
 * its contents follow whichever holder this item is bound to.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.community.model.FilmFestivalItemModel
import com.taobao.movie.android.app.oscar.ui.community.model.FilmFestivalModel
import com.taobao.movie.android.community.R

class FilmFestivalIndexItem(filmFestivalModel: FilmFestivalItemModel) : RecyclerExtDataItem<FilmFestivalIndexItem.ViewHolder, FilmFestivalItemModel>(
    filmFestivalModel
) {
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<FilmFestivalIndexItem>(
        itemView
    ) {
        val festivalTitle: TextView
        var filmFestivalRecycle: RecyclerView
        /**
         * Created once per holder and reused for every item bound to that holder, which is why
         * binding clears it first.
         */
        var filmFestivalAdapter = CustomRecyclerAdapter(
            itemView.context
        )

        init {
            festivalTitle = itemView.findViewById(R.id.tv_film_festival_title)
            filmFestivalRecycle = itemView.findViewById(R.id.rv_film_festival_recycle)

            // With two columns, cell index i lands at row i / 2 and column i % 2. For example,
            // index 3 sits at row 1, column 1.
            filmFestivalRecycle.layoutManager = GridLayoutManager(itemView.context, 2)
            filmFestivalRecycle.adapter = filmFestivalAdapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.film_festival_index_item
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?) {
        val viewHolder1 = viewHolder as ViewHolder?
        // 重新绑定前清空旧数据
        viewHolder1?.filmFestivalAdapter?.clearItems()

        viewHolder1?.festivalTitle?.text = (data as FilmFestivalItemModel).groupName

        // A null or empty list leaves the grid empty after the clear above, with only the group
        // title shown.
        if ((data as FilmFestivalItemModel).filmFestivalList == null || (data as FilmFestivalItemModel).filmFestivalList
                .isEmpty()
        ) {
            return
        }

        // Each cell gets its position in the list, so three festivals get 0, 1 and 2.
        var i = 0
        for (filmFestivalModel in (data as FilmFestivalItemModel).filmFestivalList) {
            viewHolder1?.filmFestivalAdapter?.addItem(
                CommunityFilmFestivalItem(
                    filmFestivalModel, i++
                )
            )
        }

        viewHolder1?.filmFestivalAdapter?.notifyItemRangeChanged(
            0, (data as FilmFestivalItemModel).filmFestivalList.size
        )
    }

    fun addFilmFestivals(filmFestivalList: List<FilmFestivalModel>) {
        // With no bound holder the given festivals are not added anywhere, and the item's data is
        // left unchanged.
        if (boundHolder == null) {
            return
        }
        var i = 0
        for (filmFestivalModel in filmFestivalList) {
            val viewHolder = boundHolder as ViewHolder?
            viewHolder?.filmFestivalAdapter?.addItemAt(
                CommunityFilmFestivalItem(
                    filmFestivalModel, i++
                ), true
            )
        }
    }
}
