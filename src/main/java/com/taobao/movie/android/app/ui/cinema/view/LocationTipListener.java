/*
 * A location callback for a standard cinema location tip item and its holder. Success and failure
 * both stop the refresh animation on tvFreshLocation and clear the location-requested flag. A
 * failure, or a result without an address, raises event 7. A result with an address dispatches
 * event 6 carrying the location info.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;

import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.LocationInfo2;

public class LocationTipListener implements LocateGpsPicListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemaLocaitonTipItem item;
    final CinemaLocaitonTipItem.ViewHolder holder;

    LocationTipListener(CinemaLocaitonTipItem cinemaLocaitonTipItem, CinemaLocaitonTipItem.ViewHolder viewHolder) {
        this.item = cinemaLocaitonTipItem;
        this.holder = viewHolder;
    }

    @Override
    public void onFailed(int code, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "2" on $surgeonFlag routes the failure, with code and message, to surgeon$dispatch.
        if (!InstrumentAPI.support(surgeon, "2")) {
            // Here the animation is cleared first and the flag is reset last; on success the order
            // is reversed.
            CinemaLocaitonTipItem.clearRefreshAnimation(this.item, this.holder.tvFreshLocation);
            this.item.onEvent(7);
            CinemaLocaitonTipItem.setLocationRequested(this.item, false);
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, code, msg});
    }

    @Override
    public void onLocationSuccess(LocationInfo2 locationInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // Cleared before the null check, so it is reset even when no location info arrives.
            CinemaLocaitonTipItem.setLocationRequested(this.item, false);
            CinemaLocaitonTipItem.clearRefreshAnimation(this.item, this.holder.tvFreshLocation);
            // A null result raises no event at all, unlike an empty address.
            if (locationInfo != null) {
                // An empty address counts as a failure and raises event 7.
                if (TextUtils.isEmpty(locationInfo.address)) {
                    this.item.onEvent(7);
                    return;
                } else {
                    this.item.dispatchEvent(6, locationInfo);
                    return;
                }
            }
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, locationInfo});
    }
}
