/*
 * Recycler adapter over a list of RecyclerItem that builds only SoonRankMovieListViewHolder rows.
 * submitList replaces the backing list and redraws every row; getItemData and getItemCount read
 * that list, and onCreateHolder maps the row layout id, used as the view type, to a holder. Each
 * method first lets a registered ISurgeon take the call when InstrumentAPI.support allows.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.film.viewholder.SoonRankMovieListViewHolder
import com.taobao.movie.android.arch.recyclerview.BaseAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.home.R

@StabilityInferred(parameters = 0)
public class SoonShowBillboardAdapter : BaseAdapter() {
    /**
     * Starts empty; submitList stores the caller's list object itself, so later changes the caller
     * makes to it reach the adapter without any notification.
     */
    private var items: MutableList<RecyclerItem> = ArrayList()

    /**
     * A position outside 0 until getItemCount makes the list's get throw.
     */
    public override fun getItemData(position: Int): RecyclerItem {
        var surgeon: ISurgeon? = surgeonFlag;
        return if (InstrumentAPI.support(surgeon, "5"))
            surgeon!!.`surgeon$dispatch`(
                "5",
                arrayOf<Any>(this, java.lang.Integer.valueOf(position))
            ) as RecyclerItem else this.items.get(position) as RecyclerItem;
    }

    public override fun getItemCount(): Int {
        var surgeon: ISurgeon? = surgeonFlag;
        return if (InstrumentAPI.support(surgeon, "6"))
            surgeon!!.`surgeon$dispatch`("6", arrayOf<Any>(this)) as Int else this.items.size;
    }

    /**
     * The view type is compared with the layout resource id; any other type returns null and no
     * holder.
     */
    public override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder? {
        var surgeon: ISurgeon? = surgeonFlag;
        return if (InstrumentAPI.support(surgeon, "4")) surgeon!!.`surgeon$dispatch`(
            "4",
            arrayOf<Any>(
                this, view, parent, java.lang.Integer.valueOf(viewType)
            )
        ) as BaseViewHolder? else if (viewType == R.layout.item_soon_show_rank_movie_list) SoonRankMovieListViewHolder(
            view
        ) else null;
    }

    /**
     * notifyDataSetChanged rebinds all rows with no per-item diff, for example when a list of 3
     * items is replaced by one of 5.
     */
    public fun submitList(list: MutableList<RecyclerItem>) {
        var surgeon: ISurgeon? = surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(this, list));
        } else {
            items = list;
            this.notifyDataSetChanged();
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
