/*
 * A location callback tied to one Hong Kong/Macau tip item and its view holder. Both outcomes stop
 * the refresh animation on tvFreshLocation and clear the item's location-requested flag. A
 * failure, or a result with an empty address, raises event 7. A result with an address is
 * dispatched as event 6 with the location info attached.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;

import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.LocationInfo2;

public class LocationTipHkmoListener implements LocateGpsPicListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemaLocaitonTipHkmoItem item;
    final CinemaLocaitonTipHkmoItem.ViewHolder holder;

    LocationTipHkmoListener(CinemaLocaitonTipHkmoItem cinemaLocaitonTipHkmoItem, CinemaLocaitonTipHkmoItem.ViewHolder viewHolder) {
        this.item = cinemaLocaitonTipHkmoItem;
        this.holder = viewHolder;
    }

    @Override
    public void onFailed(int code, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        // Failure is keyed "2" and success "1"; when the key is supported, the arguments go to
        // surgeon$dispatch instead.
        if (!InstrumentAPI.support(surgeon, "2")) {
            // On failure the animation is cleared before the flag is reset, the reverse of the
            // success path.
            CinemaLocaitonTipHkmoItem.clearRefreshAnimation(this.item, this.holder.tvFreshLocation);
            this.item.onEvent(7);
            CinemaLocaitonTipHkmoItem.setLocationRequested(this.item, false);
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, code, msg});
    }

    @Override
    public void onLocationSuccess(LocationInfo2 locationInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // Reset before any branch, so the flag is cleared on every success outcome, even a
            // null locationInfo.
            CinemaLocaitonTipHkmoItem.setLocationRequested(this.item, false);
            CinemaLocaitonTipHkmoItem.clearRefreshAnimation(this.item, this.holder.tvFreshLocation);
            // A null locationInfo ends the call silently: neither event 6 nor event 7 is raised.
            if (locationInfo != null) {
                // An empty address is reported the same way as onFailed, with event 7.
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
