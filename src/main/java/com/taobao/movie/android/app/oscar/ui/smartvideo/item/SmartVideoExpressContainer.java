/*
 * Shows a row of SmartVideoMo entries as a horizontally scrolling list nested inside one outer
 * list item. The ViewHolder builds the inner RecyclerView once, with a horizontal layout, edge
 * spacing and its own CustomRecyclerAdapter. Binding then fills that adapter with one
 * SmartVideoExpressItem per video and refreshes it. scrollToTop acts only through the holder
 * returned by g_().
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.appinfo.util.DisplayUtil;

import java.util.ArrayList;

public class SmartVideoExpressContainer extends RecyclerExtDataItem<SmartVideoExpressContainer.ViewHolder, ArrayList<SmartVideoMo>> {

    public SmartVideoExpressContainer(ArrayList<SmartVideoMo> object, OnItemEventListener listener) {
        super(object, listener);
    }

    @Override
    public int d() {
        return R.layout.oscar_adapter_video_express_container;
    }

    @Override
    public void a(ViewHolder holder) {
        holder.videoExpressAdapter.a();
        for (SmartVideoMo video : a) {
            SmartVideoExpressItem item = new SmartVideoExpressItem(video, e);
            holder.videoExpressAdapter.a(item);
        }
        // One full refresh after all items are added, rather than one per item.
        holder.videoExpressAdapter.notifyDataSetChanged();
    }

    public void scrollToTop (){
        ViewHolder viewholder = g_();
        // When g_() gives null, the call does nothing.
        if(viewholder != null )
            viewholder.rvArticleFilmExpress.scrollToPosition(0);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public RecyclerView rvArticleFilmExpress;
        CustomRecyclerAdapter videoExpressAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            rvArticleFilmExpress = (RecyclerView) itemView.findViewById(R.id.rv_smart_video_express);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvArticleFilmExpress.setLayoutManager(linearLayoutManager);
            rvArticleFilmExpress.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // With one item, position 0 is both first and last, but this branch wins, so
                    // it gets no right gap. With three items, 0 gets left from 15, 1 gets left
                    // from 10, and 2 gets left and right from 10.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = (int)DisplayUtil.a(15.0f);
                    } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.left = (int) DisplayUtil.a(10.0f);
                        outRect.right = (int) DisplayUtil.a(10.0f);
                    } else {
                        outRect.left = (int) DisplayUtil.a(10.0f);
                    }
                }
            });
            videoExpressAdapter = new CustomRecyclerAdapter(itemView.getContext());
            rvArticleFilmExpress.setAdapter(videoExpressAdapter);
        }
    }

}
