/*
 * Feeds a RecyclerView of film cards from a list of ShowMo, inflating one card layout per row and
 * passing each item to PersonFilmCardViewHolder.bindData. The caller supplies the list and an
 * optional click listener, and a tap on a card reports the ShowMo bound at that position.
 */
package com.taobao.movie.android.app.friend.ui.item.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo

internal class PersonFilmCardAdapter : RecyclerView.Adapter<PersonFilmCardViewHolder>() {
    private var showMoList: List<ShowMo>? = null
    private var viewHolderClickListener: OnViewHolderClickListener? = null

    interface OnViewHolderClickListener {
        fun onClick(showMo: ShowMo)
    }

    /**
     * Only stores the reference and does not notify the adapter, so the caller must refresh the
     * RecyclerView after replacing the list.
     */
    fun setShowMoList(showList: List<ShowMo>?) {
        this.showMoList = showList
    }

    fun setViewHolderClickListener(vhListener: OnViewHolderClickListener) {
        viewHolderClickListener = vhListener
    }

    override fun getItemCount(): Int {
        return showMoList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonFilmCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.personal_horiz_film_view_new, parent, false)
        return PersonFilmCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: PersonFilmCardViewHolder, position: Int) {
        // The bounds check skips binding when the list has been swapped for a shorter one that the
        // RecyclerView has not yet been told about.
        if (!showMoList.isNullOrEmpty() && position < showMoList!!.size) {
            showMoList?.get(position)?.let { showMo ->
                holder.bindData(showMo)
                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                holder.itemView.setOnClickListener { viewHolderClickListener?.onClick(showMo) }
            }
        }
    }
}
