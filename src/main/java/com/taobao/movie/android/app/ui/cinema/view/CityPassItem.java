/*
 * Binds a city-pass banner row from a BannerTipVO. getLayoutId names the layout, and each bind
 * logs an exposure event, fills the CityPassViewHolder and wires a CityPassRowClickListener that
 * sends event 0 back through this item.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.CityPassViewHolder;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;
import com.taobao.movie.android.trade.R;

public class CityPassItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public CityPassItem(BannerTipVO item, OnItemEventListener listener) {
        super(item, listener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.citypass_open_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // holder must be a CityPassViewHolder; the cast comes before the dispatch check, so a
        // mismatch throws even when the call would be forwarded.
        CityPassViewHolder vh = (CityPassViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, vh});
            return;
        }
        // A new exposure tracker is built on every bind and tagged with the current city code and
        // the tip's status, id and code.
        ExposureDog dog = DogCat.INSTANCE.exposure(vh.itemView).setEventName("CityPassBannerShow").setSpm("CityPassBannerShow.1");
        // data must hold a BannerTipVO, or the cast throws.
        BannerTipVO tip = (BannerTipVO) data;
        dog.setArgs("cityCode", RegionInfoProxy.INSTANCE.getCityCode(), "status", tip.status, "cardId", tip.id, "code", tip.code).send();

        vh.onBind(tip);
        vh.itemView.setOnClickListener(new CityPassRowClickListener(this));
    }
}
