/*
 * A debounced click handler for a city pass banner row. When the banner's url is non-empty, it
 * opens that url through the app session using the row's context. It then records a control event
 * with the current city code and the banner's status, id and code. An empty url makes the click do
 * nothing.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.AppEntry;
import unnamed.RegionInfoProxy;
import unnamed.UtTracker2;

public class CityPassBannerClickListener extends DebounceClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CityPassExperienceItem item;
    final CityPassExperienceItem.ViewHolder holder;

    CityPassBannerClickListener(CityPassExperienceItem cityPassExperienceItem, CityPassExperienceItem.ViewHolder viewHolder) {
        this.item = cityPassExperienceItem;
        this.holder = viewHolder;
    }

    @Override
    public void onClicked(View view) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" support on $surgeonFlag sends the click to surgeon$dispatch and skips the url
        // handling.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else if (!TextUtils.isEmpty(((BannerTipVO) this.item.data).url)) {
            AppEntry.getSession().handleUrl(this.holder.itemView.getContext(), ((BannerTipVO) this.item.data).url);
            // Tracking runs after handleUrl, with keys and values passed as alternating arguments.
            UtTracker2.trackControl("CityPassBannerClick", "cityCode", RegionInfoProxy.INSTANCE.getCityCode(), "status", ((BannerTipVO) this.item.data).status, "cardId", ((BannerTipVO) this.item.data).id, "code", ((BannerTipVO) this.item.data).code);
        }
    }
}
