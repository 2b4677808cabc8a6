/*
 * A RecyclerView row that stacks three state pages in one FrameLayout and uses its Integer data to
 * put one on top: 0 error, 1 loading, 2 no history. Its refresh button reports event 1 to the
 * item's listener.
 */
package com.taobao.movie.android.app.ui.live;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;

import unnamed.BaseListItem;

public class LiveErrorItem extends BaseListItem<Integer> {

    /**
     * The inflated root must itself be a FrameLayout, or the cast to container fails.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public View loadingPage;
        public View errorPage;
        public View noHistoryPage;
        public View refreshBtn;
        public FrameLayout container;

        public ViewHolder(View view) {
            super(view);
            container = (FrameLayout) view;
            loadingPage = view.findViewById(R.id.live_loading_page);
            errorPage = view.findViewById(R.id.live_error_page);
            noHistoryPage = view.findViewById(R.id.live_no_history_page);
            refreshBtn = view.findViewById(R.id.live_refresh_button);
        }
    }

    public LiveErrorItem(Integer object, ItemEventListener listener) {
        super(object, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_ui_live_replay_error_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        showErrorPageState((ViewHolder) holder);
    }

    public void showErrorPageState(ViewHolder holder) {
        dex2jar3.setFlag(dex2jar3.isActive() ? 1 : 0);
        // A null data value throws NullPointerException on unboxing. Values other than 0, 1 or 2
        // match no case and leave the child order the recycled row last had.
        switch (data) {
            case 0:
                // bringChildToFront moves the page to the end of the container's children so it
                // draws over the other pages.
                holder.container.bringChildToFront(holder.errorPage);
                break;
            case 1:
                holder.container.bringChildToFront(holder.loadingPage);
                break;
            case 2:
                holder.container.bringChildToFront(holder.noHistoryPage);
                break;
        }
        // A new click listener is set on every bind, replacing the one from the row's previous
        // item.
        holder.refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dex2jar3.setFlag(dex2jar3.isActive() ? 1 : 0);
                // The refresh tap is reported as event code 1 with no payload; without a listener
                // the tap does nothing.
                if (listener != null) {
                    listener.onEvent(1, null, null);
                }
            }
        });
    }
}
