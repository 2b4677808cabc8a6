/*
 * Hosts an image banner carousel at the top of an upcoming-film list and routes its taps and
 * impressions to tracking and navigation. onViewCreated configures the BannerView and attaches its
 * tracking listener. onBindView runs once per bound cycle, resets the banner ratio when the screen
 * height changes, and asks the owning fragment to refresh. setBannerList keeps the list for click
 * lookups, and only once the item is bound and has a view holder does it build BannerInfo entries
 * and hand them to the view. bannerStarted, set by setAutoPlay, decides whether paging keeps
 * running after new data arrives.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.PageIndicator;
import com.taobao.movie.android.commonui.widget.banner.UpcomingAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.android.utils.BizBuriedUtil;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

import java.util.ArrayList;
import java.util.List;

public class SoonShowBannerItem extends StickyItem<Object> implements BannerView.OnPageClickListener {

    /**
     * Source for click and tracking lookups by position; setBannerList replaces it wholesale, so
     * every index check runs against the latest list.
     */
    private List<BannerMo> bannerList;
    private BannerView bannerView;
    private UpcomingFilmStikyFragment fragment;
    private String pageName;

    /**
     * Holds the screen height measured at view creation or at the last bind, which each bind
     * compares against to detect a change.
     */
    private int lastDisplayWidth;
    /**
     * Guards onBindView so that a second bind does nothing until setBound(false) clears the flag;
     * setBannerList also refuses to fill the view while it is false.
     */
    private boolean bound = false;
    private boolean bannerStarted = false;

    public SoonShowBannerItem(Object data, UpcomingFilmStikyFragment fragment) {
        super(data, 0, false);
        this.fragment = fragment;
    }

    @Override
    protected void onBindView(final ComboViewHolder vh) {
        // The early return means rebinding neither re-measures the screen nor asks the fragment to
        // refresh again.
        if (bound) {
            return;
        }
        bound = true;
        int screenHeight = DisplayUtil.getScreenHeight();
        if (screenHeight != lastDisplayWidth) {
            lastDisplayWidth = screenHeight;
            if (bannerView != null && bannerView.getAdapter() != null) {
                bannerView.setRatio(0.232F);
                bannerView.getAdapter().notifyDataSetChanged();
            }
        }
        // Runs on every first bind, including when the screen height is unchanged.
        fragment.refreshBanner();

    }

    public void setAutoPlay(boolean isPlay) {
        // Without a holder or banner view, only the flag is stored; onViewCreated and
        // setBannerList apply it later.
        if (viewHolder != null && viewHolder.findViewById(R.id.bannerview) != null) {
            BannerView banner = (BannerView) viewHolder.findViewById(R.id.bannerview);
            if (isPlay) {
                banner.viewPager.start();
            } else {
                banner.viewPager.stop();
            }
            banner.setBannerIsStart(isPlay);
        }
        bannerStarted = isPlay;
    }

    public void setBannerList(List<BannerMo> data) {
        bannerList = data;
        if (viewHolder != null) {
            // A null or empty list hides the banner and returns before the bound check; when there
            // is no holder, the list is still stored and the method exits below.
            if (data == null || data.size() == 0) {
                viewHolder.findViewById(R.id.bannerview).setVisibility(View.GONE);
                return;
            }
        }

        // Data is kept but not displayed when the item is not yet bound, so a later call after
        // binding is needed to show it.
        if (!bound || DataUtil.isEmpty(data) || viewHolder == null) {
            return;
        }

        int count = data.size();
        ArrayList<BannerView.BannerInfo> bannerItemDatas = new ArrayList<>();
        // Each BannerMo becomes one BannerInfo in the same order, so a click position maps back to
        // the same index in bannerList.
        for (int i = 0; i < count; i++) {
            String url = data.get(i).getPicUrl();
            BannerView.BannerInfo info = new BannerView.BannerInfo();
            info.url = url;
            info.hasBannerTag = data.get(i).hasBannerTag;
            info.appendBannerMoForUT(data.get(i));
            bannerItemDatas.add(info);
        }
        viewHolder.findViewById(R.id.bannerview).setVisibility(View.VISIBLE);
        ((BannerView) viewHolder.findViewById(R.id.bannerview)).setBannerInfo(bannerItemDatas, this);
        // When auto-play is off, the pager is stopped again after the new data is set; any
        // exception raised here is logged and ignored.
        if (!bannerStarted) {
            try {
                if (viewHolder != null && viewHolder.findViewById(R.id.bannerview) != null)
                    ((BannerView) viewHolder.findViewById(R.id.bannerview)).viewPager.stop();
            } catch (Exception e) {
                LogUtil.logException("SoonShowGuideItem", e);
            }
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list_soon_show_guide;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    @Override
    public void onPageClick(int position) {
        // An empty list or a position outside the list is ignored. For a valid position, the click
        // is reported with a 1-based index (e.g. position 0 of 4 is reported as 1 of 4), and then
        // the action or deeplink URL is opened.
        if (DataUtil.isEmpty(bannerList) || position < 0 || position >= bannerList.size()) {
            return;
        }
        BannerMo info = bannerList.get(position);
        if (info != null) {
            UTUtil.trackAdvertiseClick(pageName, CommonConstants.AdvertiseCode.UPCOMING_BANNER.toString(), info.id, "UpcomingFilmList");
            BannerUTHelper.trackBannerClickAt(info, position + 1, bannerList.size());
            MovieNavigator.navigateByUrl(viewHolder.getContext(), info.actionUrl,info.deeplinkUrl);
        }
    }


    @Override
    public void onViewCreated(View view) {
        // Records the current height as the baseline so that the first bind does not treat it as a
        // change.
        lastDisplayWidth = DisplayUtil.getScreenHeight();
        bannerView = (BannerView) view.findViewById(R.id.bannerview);
        bannerView.setAdapter(new UpcomingAdapter());
        bannerView.setRatio(0.23188F,
                ResHelper.getDimension2(R.dimen.upcoming_page_hor_padding));
        bannerView.setPadding(0, 0, 0, 0);
        // Applies any auto-play state set before the view existed.
        bannerView.setBannerIsStart(bannerStarted);
        bannerView.setIndicatorStyle(PageIndicator.PageIndicatorStyle.LINE);

        // Sends the impression and click tracking URLs for each position, with the same bounds
        // check as onPageClick.
        bannerView.addBizBuriedListener(new BannerView.OnBannerBizBuriedListener() {
            @Override
            public void onShow(int position) {
                if (DataUtil.isEmpty(bannerList) || position < 0 || position >= bannerList.size()) {
                    return;
                }
                BannerMo info = bannerList.get(position);
                BizBuriedUtil.sendTrackingUrls(info.impressionTrackingUrl);
            }

            @Override
            public void onClick(int position) {
                if (DataUtil.isEmpty(bannerList) || position < 0 || position >= bannerList.size()) {
                    return;
                }
                BannerMo info = bannerList.get(position);
                BizBuriedUtil.sendTrackingUrls(info.clickTrackingUrlList);
            }
        });
    }
}
