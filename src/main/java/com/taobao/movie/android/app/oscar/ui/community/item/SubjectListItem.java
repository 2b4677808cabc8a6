/*
 * Shows hot subjects as a horizontal strip inside one recycler row using a nested
 * CustomRecyclerAdapter. Each bind rebuilds the nested list from scratch. It adds one SubjectItem
 * per subject, carrying the subject's index, then a trailing SubjectMoreItem, and refreshes the
 * adapter.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.community.model.HotSubjectMo;

import java.util.List;

public class SubjectListItem extends RecyclerExtDataItem {

    public SubjectListItem(List<HotSubjectMo> data,
            OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_subject_list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItems((ViewHolder) viewHolder);
    }

    public void bindItems(ViewHolder holder) {
        // Clearing first keeps a rebind from appending a second copy of the cards.
        holder.mAdapter.clearItems();
        for (int i = 0; i < ((List<HotSubjectMo>) data).size(); i++) {
            holder.mAdapter.addItem(new SubjectItem(i, ((List<HotSubjectMo>) data).get(i), eventListener));
        }
        // The more tile is always added last, even when the list is empty, and it receives the
        // subject count.
        holder.mAdapter.addItem(new SubjectMoreItem(((List<HotSubjectMo>) data).size(), eventListener));
        holder.mAdapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public RecyclerView mRecycleView;
        public CustomRecyclerAdapter mAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecycleView = itemView.findViewById(R.id.subject_recycler_view);
            // A horizontal, non-reversed layout makes the cards scroll sideways.
            mRecycleView.setLayoutManager(
                    new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Each holder creates its adapter once, and every bind refills it.
            mAdapter = new CustomRecyclerAdapter(itemView.getContext());
            mRecycleView.setAdapter(mAdapter);
        }
    }
}
