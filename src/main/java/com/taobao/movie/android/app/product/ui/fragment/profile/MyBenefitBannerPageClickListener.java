/*
 * Handles a tap on a banner page in the benefit item: it passes the tapped banner's action URL and
 * the holder's context to MovieNavigator, then sends a "bannerClick" tracking event built from
 * that banner's fields.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import unnamed.CountFormatter;

public class MyBenefitBannerPageClickListener implements BannerView.OnPageClickListener {
    private static transient IpChange $ipChange;
    final MyBenefitItem.ViewHolder holder;
    /**
     * Positions given to onPageClick index into this raw list, and each element read is cast to
     * BannerMo.
     */
    final List bannerMos;

    MyBenefitBannerPageClickListener(MyBenefitItem item, MyBenefitItem.ViewHolder viewHolder, List list) {
        this.holder = viewHolder;
        this.bannerMos = list;
    }

    @Override
    public void onPageClick(int position) {
        IpChange change = $ipChange;
        // When the runtime reports support for this key, the call goes to the installed IpChange
        // and the body below is skipped.
        if (AndroidInstantRuntime.support(change, "1927618217")) {
            change.ipc$dispatch("1927618217", new Object[]{this, position});
            return;
        }
        // An out-of-range position makes get throw before any tracking is sent.
        BannerMo bannerMo = (BannerMo) bannerMos.get(position);
        MovieNavigator.canHandleUrl(((RecyclerView.ViewHolder) holder).itemView.getContext(), bannerMo.actionUrl);

        ClickCat clickCat = DogCat.INSTANCE.click();
        clickCat.eventName("bannerClick");
        // For position 2 this yields banner.ditem_2.
        clickCat.controlName("banner.ditem_" + position);
        clickCat.enable(true);
        clickCat.properties("banner_id", ((BannerMo) bannerMos.get(position)).id, "index", CountFormatter.format(position, ""), "dispatch_id", ((BannerMo) bannerMos.get(position)).getDispatchId(), "dispatch_system", ((BannerMo) bannerMos.get(position)).comboDispatchSystem);
        clickCat.send();
    }
}
