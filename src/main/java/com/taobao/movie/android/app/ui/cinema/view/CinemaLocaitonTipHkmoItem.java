/*
 * Shows a location tip row whose state comes from three checks made at bind time: the system
 * location permission, whether the reminder sheet has been shown, and a stored location grant. The
 * item overwrites its Boolean data with true only when all three pass. When all pass, a refresh
 * button spins and starts one location request at a time, guarded by locationRequested. Otherwise,
 * tapping the whole row either fires item event 5 or posts an event bus event, depending on the
 * action label that bind wrote. Click and exposure tracking share "toparea.dlocation", with type
 * "1" for refresh and "2" for the other action.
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
import com.youku.kubus.Event;
import com.youku.kubus.EventBus;

import unnamed.ClickTrackHelper;
import unnamed.HkMovieHelper;
import unnamed.LocationPermission;
import unnamed.LocationSdk;
import unnamed.LocationTipClickListener;
import unnamed.RefreshConfig;
import unnamed.UtTracker;

public class CinemaLocaitonTipHkmoItem extends RecyclerExtDataItem<CinemaLocaitonTipHkmoItem.ViewHolder, Boolean> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set true when a refresh starts, and while true further refresh taps do nothing; it is
     * cleared only through setLocationRequested.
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

    public CinemaLocaitonTipHkmoItem(Boolean bool, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(bool, onItemEventListener);
    }

    /**
     * Stops the spinning refresh icon; a null view is ignored.
     */
    static void clearRefreshAnimation(CinemaLocaitonTipHkmoItem cinemaLocaitonTipHkmoItem, View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{cinemaLocaitonTipHkmoItem, view});
        } else if (view != null) {
            view.clearAnimation();
        }
    }

    /**
     * Entry point for the open-location action; it forwards to handleOpenLocationClick with the
     * holder whose label decides the branch.
     */
    public static void onOpenLocationClick(CinemaLocaitonTipHkmoItem cinemaLocaitonTipHkmoItem, ViewHolder viewHolder, View view) {
        cinemaLocaitonTipHkmoItem.handleOpenLocationClick(viewHolder);
    }

    static void setLocationRequested(CinemaLocaitonTipHkmoItem cinemaLocaitonTipHkmoItem, boolean locationRequested) {
        cinemaLocaitonTipHkmoItem.locationRequested = locationRequested;
    }

    public static void onRefreshClick(CinemaLocaitonTipHkmoItem cinemaLocaitonTipHkmoItem, ViewHolder viewHolder, View view) {
        // Both an event listener and no pending request are required, so a tap during an ongoing
        // request is dropped.
        if (cinemaLocaitonTipHkmoItem.eventListener != null && !cinemaLocaitonTipHkmoItem.locationRequested) {
            cinemaLocaitonTipHkmoItem.locationRequested = true;
            View view2 = viewHolder.tvFreshLocation;
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{cinemaLocaitonTipHkmoItem, view2});
            } else if (view2 != null) {
                // Type 1 is Animation.RELATIVE_TO_SELF with pivots 0.5f, so the icon turns about
                // its own center from 0 to 359 degrees, one turn per second, at constant speed,
                // repeating until clearRefreshAnimation clears it.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(1000L);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setFillAfter(false);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                view2.startAnimation(rotateAnimation);
            }
            // The request uses a 0 ms interval and a strategy tag, and its listener is built with
            // this item and holder.
            RefreshConfig refreshConfig = new RefreshConfig();
            refreshConfig.setIntervalMillis(0L);
            refreshConfig.setStrategy("CinemaLocaitonTipItem-影院列表定位失败刷新条");
            LocationSdk.INSTANCE.getLocationClient().startLocation(new LocationTipHkmoListener(cinemaLocaitonTipHkmoItem, viewHolder), refreshConfig);
            ClickTrackHelper.track(UtTracker.INSTANCE, "PositionErroClick", "toparea.dlocation", "type", "1");
        }
    }

    private void handleOpenLocationClick(@NonNull ViewHolder viewHolder) {
        if (this.eventListener != null) {
            // The branch is chosen by the label text that onBindViewHolder set, so any change to
            // the label strings in bind must be mirrored here or the wrong branch runs.
            if ("去设置".equals(viewHolder.tvOpenLocation.getText().toString())) {
                // Without location permission, or with all checks passing, the label is "去设置", and
                // the item raises event 5 to its listener.
                onEvent(5);
            } else {
                // With the label "去授权", no item event is raised; a SHOW_HKMO_PRIVACY_DIALOG event
                // goes to the default bus instead.
                Event event = new Event("SHOW_HKMO_PRIVACY_DIALOG");
                EventBus.getDefault().post(event);
            }
            ClickTrackHelper.track(UtTracker.INSTANCE, "PositionErroClick", "toparea.dlocation", "type", "2");
        }
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public View getView(View view, ViewGroup viewGroup) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (View) iSurgeon.surgeon$dispatch("2", new Object[]{this, view, viewGroup});
        }
        // The layout is inflated with attachToRoot false, so the parent is used only for layout
        // params and the list attaches the view itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cinema_locate_tip_item, viewGroup, false);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(@NonNull ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        } else if (this.data != null) {
            boolean hasLocationPermission = LocationPermission.hasLocationPermission(viewHolder.getContext());
            boolean isReminderSheetShown = HkMovieHelper.isReminderSheetShown();
            boolean isLocationPermissionGranted = HkMovieHelper.isLocationPermissionGranted();
            // Branches in order: no permission gives the settings label; a permission without the
            // sheet shown, or without the stored grant, gives the authorize label; all passing
            // gives the settings texts again, though that label is then hidden. For example,
            // permission plus sheet shown but no grant gives "去授权".
            if (!hasLocationPermission) {
                viewHolder.tvOpenLocation.setText("去设置");
                viewHolder.tvTip.setText("未开启定位，无法获取到附近影院");
            } else if (!isReminderSheetShown) {
                viewHolder.tvOpenLocation.setText("去授权");
                viewHolder.tvTip.setText("未授权港澳位置信息，无法获取到附近影院");
            } else if (!isLocationPermissionGranted) {
                viewHolder.tvOpenLocation.setText("去授权");
                viewHolder.tvTip.setText("未授权港澳位置信息，无法获取到附近影院");
            } else {
                viewHolder.tvOpenLocation.setText("去设置");
                viewHolder.tvTip.setText("未开启定位，无法获取到附近影院");
            }
            Boolean bool = Boolean.FALSE;
            if (hasLocationPermission && isReminderSheetShown && isLocationPermissionGranted) {
                bool = Boolean.TRUE;
            }
            // The data passed in only gates binding through its non-null check; from here on it
            // holds the computed result, which the exposure report below reads.
            this.data = bool;
            // True shows only the refresh button with its own listener; false shows the
            // open-location label and makes the whole row clickable.
            if (((Boolean) bool).booleanValue()) {
                viewHolder.tvFreshLocation.setVisibility(View.VISIBLE);
                viewHolder.tvOpenLocation.setVisibility(View.GONE);
                viewHolder.tvFreshLocation.setOnClickListener(new LocationTipClickListener(this, viewHolder, 0));
            } else {
                viewHolder.tvFreshLocation.setVisibility(View.GONE);
                viewHolder.tvOpenLocation.setVisibility(View.VISIBLE);
                viewHolder.itemView.setOnClickListener(new LocationTipClickListener(this, viewHolder, 1));
            }
            // The exposure type is "1" when the refresh button shows and "2" when the
            // open-location label shows, matching the click track types.
            UtTracker.INSTANCE.expose(viewHolder.tvTip).control("PositionErrorExpose").spmCD("toparea.dlocation").extra("type", !((Boolean) this.data).booleanValue() ? "2" : "1").report();
        }
    }
}
