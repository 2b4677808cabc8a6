/*
 * Shows a full-width feed row that switches between loading, empty, error and retry views held in
 * a StateLayout, plus an error message line. The current state name lives in the item's data as a
 * String, so setState can run before or after binding: it stores the name and shows it only when a
 * holder is bound, and onBindViewHolder re-applies the stored name. The state objects built with
 * clickListener share one callback, which moves the row to LoadingState and raises event 0 when an
 * event listener is set. setHeight and setErrorMessage likewise keep values that the next bind
 * applies.
 */
package com.taobao.movie.android.common.item.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.statemanager.StateLayout;

import unnamed.FeedInfoEmptyHolder;
import unnamed.FeedInfoErrorStateItem;
import unnamed.FeedInfoLoadingState;
import unnamed.NetErrorState;

public class FeedMaintenanceItem extends RecyclerExtDataItem {
    /**
     * When InstrumentAPI.support accepts a method's key, that method hands its arguments to
     * surgeon$dispatch instead of running its own body; the anonymous listener keeps its own
     * separate flag.
     */
    private static transient ISurgeon $surgeonFlag;
    String errorMessage;
    private int height;
    View.OnClickListener clickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            // The row switches to the loading view before anyone is notified, and this happens
            // even when no event listener is set.
            FeedMaintenanceItem.this.setState("LoadingState");
            if (FeedMaintenanceItem.this.eventListener != null) {
                FeedMaintenanceItem.this.onEvent(0);
            }
        }
    };
    FeedInfoLoadingState loadingState = new FeedInfoLoadingState();
    /**
     * The empty, error and retry state objects all receive this same listener; the loading state
     * is built without one.
     */
    FeedInfoErrorStateItem emptyState = new FeedInfoErrorStateItem(this.clickListener);
    FeedInfoEmptyHolder errorState = new FeedInfoEmptyHolder(this.clickListener);
    NetErrorState retryState = new NetErrorState(this.clickListener);

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView errorMsgText;
        public StateLayout stateLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.stateLayout = itemView.findViewById(R.id.feed_error_status_container);
            this.errorMsgText = itemView.findViewById(R.id.tx_feed_error_msg);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Only in a staggered grid: full span makes the row cover every column instead of a
            // single cell.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                itemView.setLayoutParams(layoutParams);
            }
        }
    }

    public FeedMaintenanceItem(String resourceKey, RecyclerExtDataItem.OnItemEventListener eventListener) {
        super(resourceKey, eventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue() : R.layout.feed_maintenance_item;
    }

    public void setErrorMessage(String errorMessage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, errorMessage});
            return;
        }
        if (errorMessage == null) {
            // Null is stored as an empty string, so the text view is never handed null, either now
            // or on a later bind.
            this.errorMessage = "";
        } else {
            this.errorMessage = errorMessage;
        }
        ViewHolder holder = (ViewHolder) getBoundHolder();
        // An unbound item just keeps the message, and onBindViewHolder copies it into the text
        // view later.
        if (holder == null) {
            return;
        }
        holder.errorMsgText.setText(this.errorMessage);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else if (holder != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (viewHolder.itemView != null) {
                ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
                // Applies the last value given to setHeight; the field starts at 0 until that is
                // called.
                lp.height = this.height;
                viewHolder.itemView.setLayoutParams(lp);
                // The four states are registered on each bind with this item's own instances, so
                // their callbacks lead back to this item.
                viewHolder.stateLayout.addState(this.loadingState);
                viewHolder.stateLayout.addState(this.emptyState);
                viewHolder.stateLayout.addState(this.errorState);
                viewHolder.stateLayout.addState(this.retryState);
                viewHolder.errorMsgText.setText(this.errorMessage);
                // Re-applies the stored state name, so a rebound row shows the view this item last
                // chose.
                setState((String) this.data);
            }
        }
    }

    public void setState(String state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, state});
            return;
        }
        // The name is stored even when unbound, so the next bind can restore it.
        this.data = state;
        ViewHolder holder = (ViewHolder) getBoundHolder();
        if (holder == null) {
            return;
        }
        holder.stateLayout.showState((String) this.data);
    }

    public void setHeight(int heightPx) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(heightPx)});
        } else {
            this.height = heightPx;
        }
    }
}
