/*
 * Shows the show's creator detail list as a horizontally scrolling row, with one
 * CreatorCommentListItem per entry. Events raised by the entries pass through itemEventListener to
 * this item's own dispatchEvent. Binding skips null or unchanged data, and otherwise rebuilds the
 * row with a new adapter.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.app.ui.filmdetail.view.CreatorCommentListItem;
import com.taobao.movie.android.commonui.widget.DividerLine;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;

public class FilmDetailCreatorItem extends FilmDetailDataItem<FilmDetailCreatorItem.ViewHolder, ShowMo> {

    private CustomRecyclerAdapter adapter;
    /**
     * Forwards every entry event upward and returns true, reporting each event as handled.
     */
    private RecyclerExtDataItem.OnItemEventListener itemEventListener = new RecyclerExtDataItem.OnItemEventListener() {

        @Override
        public boolean onEvent(int operation, Object sender, Object arg) {
            FilmDetailCreatorItem.this.dispatchEvent(operation,sender,arg);
            return true;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_creator_comment_block;
    }

    public FilmDetailCreatorItem(ShowMo showMo) {
        super(showMo);
    }

    @Override
    public int getOrder() {
        return BlockOrder.commentOrder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        if (data == null){
            return;
        }
        // An unchanged show returns before the super bind, so the rows are not rebuilt on every
        // rebind.
        if (!isDataChanged(data)) {
            return;
        }
        super.onBindViewHolder(holder);
        // An empty or null list leaves the recycler with whatever adapter it had before.
        if (DataUtil.isListEmpty(data.showCreatorDetailList)) {
            return;
        }
        // Each rebuild installs a fresh adapter, replacing the earlier one and its items.
        adapter = new com.taobao.listitem.recycle.CustomRecyclerAdapter(holder.itemView.getContext());
        holder.recyclerView.setAdapter(adapter);
        adapter.clearItems();
        for (ShowCreatorDetailMo mo : data.showCreatorDetailList) {
            // Items are added without per-item notifications, and one notifyDataSetChanged then
            // refreshes the whole row.
            adapter.addItemSilently(new CreatorCommentListItem(mo,itemEventListener));
        }
        adapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends com.taobao.listitem.recycle.CustomRecyclerViewHolder {

        RecyclerView recyclerView;

        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView)itemView.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Item animations are off, and a transparent 1dp divider acts only as a gap between
            // the horizontal entries.
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(linearLayoutManager);
            DividerLine mDivider = new DividerLine(LinearLayoutManager.HORIZONTAL);
            mDivider.setSize((int) DisplayUtil.dpToPxFloat(1));
            mDivider.setColor(Color.TRANSPARENT);
            recyclerView.addItemDecoration(mDivider);
            title = itemView.findViewById(R.id.film_detail_block_title);
        }
    }

}
