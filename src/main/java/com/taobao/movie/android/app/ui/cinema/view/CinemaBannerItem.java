/*
 * Banner list item for the cinema tab that installs a CinemaBannerAdapter built with the tab
 * source, sets a line indicator and a fixed ratio, and picks a background by source. The source
 * defaults to CINEMA_LIST and can be changed through setTabSource. The adapter is created only
 * when the banner holds another adapter type, so a source set after the first bind changes the
 * background but not an existing adapter.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFromSource;
import com.taobao.movie.android.app.ui.common.BannerItem;
import com.taobao.movie.android.commonui.widget.banner.CinemaBannerAdapter;
import com.taobao.movie.android.commonui.widget.banner.PageIndicator;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

public class CinemaBannerItem extends BannerItem {
    private static transient ISurgeon $surgeonFlag;
    private CinemaTabFromSource tabSource;

    public CinemaBannerItem(QueryAdvertiseInfo queryAdvertiseInfo, Float f) {
        super(queryAdvertiseInfo, null, f);
        this.tabSource = CinemaTabFromSource.CINEMA_LIST;
    }

    @Override
    public void onBindViewHolder(BannerItem.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        viewHolder.rootView.setPadding(0, 0, 0, DisplayUtil.dpToPxInt(7.0f));
        // Replaced only if missing or of another type, so a recycled holder keeps its existing
        // CinemaBannerAdapter.
        if (!(viewHolder.banner.getAdapter() instanceof CinemaBannerAdapter)) {
            viewHolder.banner.setAdapter(new CinemaBannerAdapter(this.tabSource));
        }
        if (viewHolder.banner.getAdapter() != null) {
            viewHolder.banner.getAdapter().notifyDataSetChanged();
        }
        viewHolder.banner.setIndicatorStyle(PageIndicator.PageIndicatorStyle.LINE);
        // The superclass binds after the adapter and indicator style are set, and setRatio is
        // called after it, so that ratio is the last one applied here.
        super.onBindViewHolder(viewHolder);
        viewHolder.banner.setRatio(CinemaTabFragment.HOME_CMS_RATIO_BANNER, DisplayUtil.dpToPx(12.0f));
        // Only MOVIE_CHANNEL gets a transparent background; every other source, including the
        // default CINEMA_LIST, gets the primary background color.
        if (this.tabSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            viewHolder.banner.setBackgroundColor(ResHelper.getColor(R.color.transparent));
        } else {
            viewHolder.banner.setBackgroundColor(ResHelper.getColor(R.color.color_tpp_primary_bg));
        }
    }

    public void setTabSource(CinemaTabFromSource cinemaTabFromSource) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cinemaTabFromSource});
        } else {
            this.tabSource = cinemaTabFromSource;
        }
    }
}
