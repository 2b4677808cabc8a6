/*
 * Shows a list of recommendation entries as a horizontal strip inside a single list row. Each bind
 * with a non-empty list builds a fresh adapter, wraps every entry in a recommend item with its
 * position, and refreshes the strip; with an empty list the strip keeps whatever it had.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.community.RecommendItemVO;
import com.taobao.movie.android.community.R;

import java.util.List;

import unnamed.CollectionUtils;

public class CommunityFilmHallTopItem extends RecyclerExtDataItem {

    public CommunityFilmHallTopItem(List<RecommendItemVO> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_filmhall_top_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public RecyclerView recycleView;

        public ViewHolder(View itemView) {
            super(itemView);
            recycleView = itemView.findViewById(R.id.rv_filmhall_top);
            // Set once per holder, so every later bind of this holder scrolls horizontally.
            recycleView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder)holder;
        if(!CollectionUtils.isEmpty((List) data)) {
            // A new adapter on each bind replaces whatever a recycled holder showed before.
            CustomRecyclerAdapter adapter = new CustomRecyclerAdapter(viewHolder.itemView.getContext());
            viewHolder.recycleView.setAdapter(adapter);
            int idx = 0;
            for(RecommendItemVO vo : (List<RecommendItemVO>) data){
                // Each entry is stamped with the total count, so with three entries every vo.size
                // becomes 3; this writes into the data objects themselves.
                vo.size = ((List) data).size();
                adapter.addItem(new CommunityFilmHallRecommendItem(vo, idx++));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
