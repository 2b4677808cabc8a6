/*
 * Adapts a list of hot rank entries to a RecyclerView with one row per entry. Each RankItem pairs
 * a list type with its rank words. Every row inflates the same layout whatever the view type.
 * Binding hides rows whose entry is null; otherwise it passes the type, words and position to the
 * holder.
 */
package com.alibaba.pictures.bricks.search.v2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.search.v2.bean.RankWordBean

class SearchHotListViewAdapter(val context: Context, searchRankList: List<SearchHotListViewAdapter.RankItem?>): RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Holds the same list reference it was given, so the row count follows later changes to that
     * list.
     */
    private val rankList = searchRankList

    class RankItem {
        var type: Int = 0
        var rankWords: List<RankWordBean>? = null

        companion object {
            @JvmStatic
            fun create(rankList: List<RankWordBean>, type: Int): RankItem {
                return RankItem().also {
                    it.rankWords = rankList
                    it.type = type
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return rankList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchHotListViewHolder)
        val item = rankList[position]
        // A null entry keeps its position but is hidden with GONE, so later positions stay
        // aligned.
        if (item == null) {
            holder.mRootView.visibility = View.GONE
        } else {
            holder.mRootView.visibility = View.VISIBLE
            holder.setHotListType(item.type)
            holder.updateRankUi(item.rankWords, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rank_word_item_view, parent,false)
        // The holder receives the item count as it is when the holder is created, not when it is
        // later bound.
        return SearchHotListViewHolder(
            view,
            itemCount,
            RankWordActionListener(this)
        )

    }

}
