/*
 * A list row holding a horizontally scrolling strip of videos, with a video count and a clickable
 * title. Binding makes a new layout manager and adapter and adds one VideoHorizontalItem per
 * VideoMo from a(). It then tries to bring the current video into view. refreshPlayingState,
 * called later, updates the affected items, repositions, and sets pendingScroll so the scroll
 * listener repositions once more. It does nothing until a bind has created the adapter.
 */
package com.taobao.movie.android.app.video;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.video.VideoListPresenter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.VideoMo;

import java.util.List;

public class HorizontalModeItem extends RecyclerExtDataItem<HorizontalModeItem.ViewHolder, List<VideoMo>> {

    private LinearLayoutManager layoutManager;
    private CustomRecyclerAdapter adapter;
    private VideoListPresenter presenter;
    boolean pendingScroll = false;

    public HorizontalModeItem(List<VideoMo> rv, VideoListPresenter presenter, OnItemEventListener listener) {
        super(rv, listener);
        this.presenter = presenter;
    }

    @Override
    public int d() {
        return R.layout.video_list_horizontal_mode;

    }

    @Override
    public void a(ViewHolder holder) {
        holder.videoCount.setText("" + a().size());

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e.onEvent(1, null, null);
            }
        });

        layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL,
            false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // The manager is built vertical and switched to horizontal here, so the strip scrolls
        // sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new CustomRecyclerAdapter(holder.itemView.getContext());

        // With no item animator, the notifyItemChanged calls in refreshPlayingState redraw items
        // without the default change animation.
        holder.recyclerView.setItemAnimator(null);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapter);
        // Clearing first means each rebind leaves only one scroll listener, so a pending scroll is
        // not run several times.
        holder.recyclerView.clearOnScrollListeners();
        holder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag is consumed by the first scroll event after refreshPlayingState, giving
                // a second positioning once the list has moved.
                if (pendingScroll) {
                    scrollToPlayingItem();
                    pendingScroll = false;
                }
            }
        });
        adapter.a();
        for (VideoMo mo : a()) {
            adapter.a(new VideoHorizontalItem(mo, presenter, e));
        }
        // This runs before notifyDataSetChanged, so visible positions come from the earlier
        // layout. With no children laid out, both are -1 and the last branch jumps to the item.
        scrollToPlayingItem();
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when b is null or no item of a() matches isCurrentVideo. With several matches,
     * the last match is used. indexOf returns the first equal element.
     */
    public void scrollToPlayingItem() {
        if (b != null) {
            int i = -1;
            for (VideoMo mo : a()) {
                if (presenter.isCurrentVideo(mo)) {
                    i = a().indexOf(mo);
                }
            }
            if (i != -1) {

                int first = ((LinearLayoutManager)((ViewHolder)b).recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int last = ((LinearLayoutManager)((ViewHolder)b).recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Example: first=3, last=6, i=5. The child at index 2 is used, and smoothScrollBy
                // with its left offset slides it to the start edge. i=2 or i=8 jumps instead.
                if (i <= first) {
                    ((ViewHolder)b).recyclerView.scrollToPosition(i);
                } else if (i <= last) {
                    int left = ((ViewHolder)b).recyclerView.getChildAt(i - first).getLeft();
                    ((ViewHolder)b).recyclerView.smoothScrollBy(left, 0);
                } else {
                    ((ViewHolder)b).recyclerView.scrollToPosition(i);
                }
            }
        }
    }

    /**
     * Items equal to from or to get a(true) and a change notice. A null from or to matches
     * nothing.
     */
    public void refreshPlayingState(VideoMo from, VideoMo to) {
        if (adapter != null) {
            int n = adapter.getItemCount();
            for (int i = 0; i < n; i++) {
                RecyclerDataItem recyclerDataItem = adapter.b(i);
                if (recyclerDataItem instanceof VideoItem) {
                    if (((VideoItem) recyclerDataItem).a().equals(from)
                            || ((VideoItem) recyclerDataItem).a().equals(to)) {
                        ((VideoItem) recyclerDataItem).a(true);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
            pendingScroll = true;
            scrollToPlayingItem();
        }
    }

    /**
     * Looks up the title, count and list views once per holder.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private View title;
        private TextView videoCount;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            videoCount = (TextView) itemView.findViewById(R.id.video_count);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.video_list);
        }
    }
}
