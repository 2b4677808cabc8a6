/*
 * Shows a location tip row whose two states come straight from the Boolean it was created with.
 * True shows a refresh button that spins and starts a location request, with locationRequested
 * allowing only one request at a time. False shows the open-location label and makes a tap
 * anywhere on the row raise item event 5. Click and exposure events are tracked under
 * "toparea.dlocation", with type "1" for refresh and "2" for dismissal.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

import unnamed.ClickTrackHelper;
import unnamed.LocationSdk;
import unnamed.RefreshConfig;
import unnamed.UtTracker;

public class CinemaLocaitonTipItem extends RecyclerExtDataItem<CinemaLocaitonTipItem.ViewHolder, Boolean> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * True from the start of a refresh until setLocationRequested clears it; while true, refresh
     * taps are ignored.
     */
    private boolean locationRequested;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView tvFreshLocation;
        TextView tvOpenLocation;
        TextView tvTip;

        public ViewHolder(View view) {
            super(view);
            this.tvTip = view.findViewById(R.id.tv_tip);
            this.tvFreshLocation = view.findViewById(R.id.tv_fresh_location);
            this.tvOpenLocation = view.findViewById(R.id.tv_open_location);
        }
    }

    public CinemaLocaitonTipItem(Boolean bool, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(bool, onItemEventListener);
    }

    /**
     * Stops the refresh icon's rotation; a null view is skipped.
     */
    static void clearRefreshAnimation(CinemaLocaitonTipItem cinemaLocaitonTipItem, View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{cinemaLocaitonTipItem, view});
        } else if (view != null) {
            view.clearAnimation();
        }
    }

    static void setLocationRequested(CinemaLocaitonTipItem cinemaLocaitonTipItem, boolean locationRequested) {
        cinemaLocaitonTipItem.locationRequested = locationRequested;
    }

    /**
     * Raises event 5 and tracks type "2", but only when an event listener exists; otherwise the
     * tap does nothing.
     */
    public static void onDismissClick(CinemaLocaitonTipItem cinemaLocaitonTipItem, View view) {
        if (cinemaLocaitonTipItem.eventListener != null) {
            cinemaLocaitonTipItem.onEvent(5);
            ClickTrackHelper.track(UtTracker.INSTANCE, "PositionErroClick", "toparea.dlocation", "type", "2");
        }
    }

    public static void onRefreshClick(CinemaLocaitonTipItem cinemaLocaitonTipItem, ViewHolder viewHolder, View view) {
        // Requires a listener and no request already in flight; the flag is set before the request
        // so a second tap cannot start another.
        if (cinemaLocaitonTipItem.eventListener != null && !cinemaLocaitonTipItem.locationRequested) {
            cinemaLocaitonTipItem.locationRequested = true;
            View view2 = viewHolder.tvFreshLocation;
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{cinemaLocaitonTipItem, view2});
            } else if (view2 != null) {
                // Rotates about the view's own center (type 1 with pivots 0.5f) from 0 to 359
                // degrees, once per second, repeating until cleared.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(1000L);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setFillAfter(false);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                view2.startAnimation(rotateAnimation);
            }
            // A 0 ms interval and a strategy tag are sent with the request, whose listener is
            // built with this item and its holder.
            RefreshConfig refreshConfig = new RefreshConfig();
            refreshConfig.setIntervalMillis(0L);
            refreshConfig.setStrategy("CinemaLocaitonTipItem-影院列表定位失败刷新条");
            LocationSdk.INSTANCE.getLocationClient().startLocation(new LocationTipListener(cinemaLocaitonTipItem, viewHolder), refreshConfig);
            ClickTrackHelper.track(UtTracker.INSTANCE, "PositionErroClick", "toparea.dlocation", "type", "1");
        }
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public View getView(View view, ViewGroup viewGroup) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (View) iSurgeon.surgeon$dispatch("2", new Object[]{this, view, viewGroup});
        }
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cinema_locate_tip_item, viewGroup, false);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(@NonNull ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else if (this.data != null) {
            if (((Boolean) this.data).booleanValue()) {
                viewHolder.tvFreshLocation.setVisibility(View.VISIBLE);
                viewHolder.tvOpenLocation.setVisibility(View.GONE);
                viewHolder.tvFreshLocation.setOnClickListener(view -> onRefreshClick(this, viewHolder, view));
                // Removes any row listener left from an earlier bind with false data, so in this
                // state only the refresh button reacts.
                viewHolder.itemView.setOnClickListener(null);
            } else {
                viewHolder.tvFreshLocation.setVisibility(View.GONE);
                viewHolder.tvOpenLocation.setVisibility(View.VISIBLE);
                // In the false state, a tap anywhere on the row dismisses through onDismissClick.
                viewHolder.itemView.setOnClickListener(v -> onDismissClick(this, v));
            }
            // The exposure type is "1" for the refresh state and "2" for the open-location state,
            // matching the click track types.
            UtTracker.INSTANCE.expose(viewHolder.tvTip).control("PositionErrorExpose").spmCD("toparea.dlocation").extra("type", !((Boolean) this.data).booleanValue() ? "2" : "1").report();
        }
    }
}
