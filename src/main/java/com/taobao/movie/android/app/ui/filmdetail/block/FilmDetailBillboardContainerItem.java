/*
 * Shows a film's billboard entries as a vertical RecyclerView nested inside one detail row. Each
 * bind empties the inner adapter, then adds one FilmDetailBillboardItem for every entry of
 * data.containRankList, in list order.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FilmDetailBillboardMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.BaseScoreItem;
import unnamed.ListItemAdapter;

public class FilmDetailBillboardContainerItem extends BaseScoreItem<ShowMo, FilmDetailBillboardContainerItem.ViewHolder> {

    private ViewHolder viewHolder;
    /**
     * Returned as this item's block type; it is 6 until setCount changes it.
     */
    private int count = 6;

    public FilmDetailBillboardContainerItem(ShowMo showMo) {
        super(showMo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.film_detail_billboard_container_item_layout;
    }

    @Override
    public int getBlockType() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);
        // Keeps a reference to the most recently bound holder.
        this.viewHolder = viewHolder;
        // Clearing first stops a rebind from adding the same entries twice; the loop below expects
        // containRankList to be non-null.
        viewHolder.billboardAdapter.clearItems();
        for (FilmDetailBillboardMo filmDetailBillboardMo : data.containRankList) {
            FilmDetailBillboardItem billboardItem = new FilmDetailBillboardItem(filmDetailBillboardMo);
            viewHolder.billboardAdapter.addItem(billboardItem, true);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView billboardRecyclerView;
        public ListItemAdapter billboardAdapter;

        /**
         * The layout manager and adapter are created once per holder and then reused for every
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            billboardRecyclerView = (RecyclerView) itemView.findViewById(R.id.billboard_recycle);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            billboardRecyclerView.setLayoutManager(layoutManager);
            billboardAdapter = new ListItemAdapter(itemView.getContext());
            billboardRecyclerView.setAdapter(billboardAdapter);
        }
    }

}
