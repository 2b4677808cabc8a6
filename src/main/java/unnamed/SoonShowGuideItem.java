/*
 * Drives the banner carousel in an upcoming-films list item. onViewCreated sets up the BannerView
 * with its adapter, ratio, indicator style and an ad-tracking listener. bindView asks the fragment
 * to refresh banners once per refresh flag. setBannerList then turns the given banners into pages,
 * shows or hides the view, and keeps the pager stopped unless setBannerStarted enabled it.
 * onPageClick logs a page tap and navigates, and each method first offers its call to the surgeon
 * dispatch under its own key, skipping its body when that key is supported.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.ut.DigitalAdDetectionUtil;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.PageIndicator;
import com.taobao.movie.android.commonui.widget.banner.UpcomingAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.ArrayList;
import java.util.List;

/**
 * bannerStarted and bannerRefreshed are kept even while no holder is bound. onViewCreated applies
 * bannerStarted later, and bindView reads bannerRefreshed.
 */
public class SoonShowGuideItem extends BaseCouponItem<Object> implements BannerView.OnPageClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Holds banners in the same order as the pages given to the BannerView, so a page index can be
     * used directly as a list index; stays null until setBannerList stores a non-empty list.
     */
    private List<BannerMo> bannerList;
    /**
     * Set in onViewCreated; before that it is null, and bindView checks for this.
     */
    private BannerView bannerView;
    private boolean bannerStarted = false;
    private boolean bannerRefreshed = false;
    private String pageName;
    private UpcomingFilmStikyFragment fragment;
    /**
     * Holds the DensityUtil4.getCurrentDay value recorded at view creation or at the last
     * day-change redraw.
     */
    private int lastRefreshDay;

    public SoonShowGuideItem(Object obj, UpcomingFilmStikyFragment upcomingFilmStikyFragment) {
        super(obj, 0, false);
        this.fragment = upcomingFilmStikyFragment;
    }

    @Override
    protected void bindView(ItemViewHolder itemViewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, itemViewHolder});
        } else if (!this.bannerRefreshed) {
            this.bannerRefreshed = true;
            int currentDay = DensityUtil4.getCurrentDay();
            // Redraws only when the day has changed. For example, a view created on day 5 and
            // bound on day 6 gets the ratio reset and the adapter notified. A bind on day 5 skips
            // the redraw but still refreshes through the fragment.
            if (currentDay != this.lastRefreshDay) {
                this.lastRefreshDay = currentDay;
                BannerView bannerView = this.bannerView;
                if (!(bannerView == null || bannerView.getAdapter() == null)) {
                    this.bannerView.setRatio(0.232f);
                    this.bannerView.getAdapter().notifyDataSetChanged();
                }
            }
            this.fragment.refreshBanner();
        }
    }

    public void setBannerStarted(boolean started) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(started)});
            return;
        }
        ItemViewHolder itemViewHolder = this.viewHolder;
        // With no bound holder, or no banner view in it, only the flag is stored.
        if (!(itemViewHolder == null || itemViewHolder.findViewById(R.id.bannerview) == null)) {
            BannerView bannerView = (BannerView) this.viewHolder.findViewById(R.id.bannerview);
            // Sets the pager and the BannerView's own start flag to the same value.
            if (started) {
                bannerView.viewPager.start();
            } else {
                bannerView.viewPager.stop();
            }
            bannerView.setBannerIsStart(started);
        }
        this.bannerStarted = started;
    }

    public void setBannerList(List<BannerMo> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, list});
            return;
        }
        // A null or empty list hides the banner (8 is View.GONE). The list is stored only with
        // the pages it shows, so a click reads the banner on the tapped page.
        if (this.viewHolder != null && (list == null || list.size() == 0)) {
            this.viewHolder.findViewById(R.id.bannerview).setVisibility(View.GONE);
        } else if (this.bannerRefreshed && !CollectionUtils6.isEmpty(list) && this.viewHolder != null) {
            this.bannerList = list;
            int size = list.size();
            ArrayList<BannerView.BannerInfo> arrayList = new ArrayList<>();
            // Builds one BannerInfo per banner, in order, with its picture URL, tag flag and model
            // for tracking. For example, three banners give pages 0 to 2, matching bannerList
            // indexes 0 to 2.
            for (int i = 0; i < size; i++) {
                String picUrl = list.get(i).getPicUrl();
                BannerView.BannerInfo bannerInfo = new BannerView.BannerInfo();
                bannerInfo.url = picUrl;
                bannerInfo.hasBannerTag = list.get(i).hasBannerTag;
                bannerInfo.appendBannerMoForUT(list.get(i));
                arrayList.add(bannerInfo);
            }
            this.viewHolder.findViewById(R.id.bannerview).setVisibility(View.VISIBLE);
            ((BannerView) this.viewHolder.findViewById(R.id.bannerview)).setBannerInfo(arrayList, this);
            // After new pages are set, the pager is stopped unless setBannerStarted(true) was
            // called. An exception while stopping is logged and does not abort the update.
            if (!this.bannerStarted) {
                try {
                    ItemViewHolder itemViewHolder = this.viewHolder;
                    if (!(itemViewHolder == null || itemViewHolder.findViewById(R.id.bannerview) == null)) {
                        ((BannerView) this.viewHolder.findViewById(R.id.bannerview)).viewPager.stop();
                    }
                } catch (Exception e) {
                    Logger4.d("SoonShowGuideItem", e);
                }
            }
        }
    }

    public void setPageName(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.pageName = str;
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Integer) iSurgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_frag_list_soon_show_guide;
    }

    public void setBannerRefreshed(boolean refreshed) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Boolean.valueOf(refreshed)});
        } else {
            this.bannerRefreshed = refreshed;
        }
    }

    @Override
    public void onPageClick(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        // Page i maps to bannerList index i because setBannerList built the pages from that list
        // in order.
        BannerMo bannerMo = this.bannerList.get(i);
        if (bannerMo != null) {
            TrackLogger.trackBannerClickWithPage(this.pageName, CommonConstants.AdvertiseCode.UPCOMING_BANNER.toString(), bannerMo.id, "UpcomingFilmList");
            // The tracker gets a 1-based position and the total; for example, tapping the first of
            // four pages reports 1 of 4.
            BannerTracker.trackBannerClickAt(bannerMo, i + 1, this.bannerList.size());
            // Passes both the action URL and the deeplink URL to MovieNavigator.canOpenAny, using
            // the bound holder's context.
            MovieNavigator.canOpenAny(this.viewHolder.getContext(), bannerMo.actionUrl, bannerMo.deeplinkUrl);
        }
    }

    @Override
    public void onViewCreated(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        // Records the creation day so that bindView redraws only after the day changes.
        int currentDay = DensityUtil4.getCurrentDay();
        this.lastRefreshDay = currentDay;
        BannerView bannerView = view.findViewById(R.id.bannerview);
        this.bannerView = bannerView;
        bannerView.setAdapter(new UpcomingAdapter());
        this.bannerView.setRatio(0.23188f, ResourceUtils.getDimension(R.dimen.upcoming_page_hor_padding));
        this.bannerView.setPadding(0, 0, 0, 0);
        this.bannerView.setBannerIsStart(this.bannerStarted);
        this.bannerView.setIndicatorStyle(PageIndicator.PageIndicatorStyle.LINE);
        // Both callbacks ignore an empty bannerList or an out-of-range index. Otherwise they
        // report that banner's click or exposure tracking URLs to DigitalAdDetectionUtil.
        this.bannerView.addBizBuriedListener(new BannerView.OnBannerBizBuriedListener() {
            // The anonymous listener has its own dispatch flag, with keys 1 for onShow and 2 for
            // onClick.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(int i) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "2")) {
                    iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
                } else if (!CollectionUtils6.isEmpty(SoonShowGuideItem.this.bannerList) && i >= 0 && i < SoonShowGuideItem.this.bannerList.size()) {
                    DigitalAdDetectionUtil.INSTANCE.onAdShowAndClick(((BannerMo) SoonShowGuideItem.this.bannerList.get(i)).clickTrackingUrlList, null);
                }
            }

            @Override
            public void onShow(int i) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
                } else if (!CollectionUtils6.isEmpty(SoonShowGuideItem.this.bannerList) && i >= 0 && i < SoonShowGuideItem.this.bannerList.size()) {
                    DigitalAdDetectionUtil.INSTANCE.onAdShowAndClick(((BannerMo) SoonShowGuideItem.this.bannerList.get(i)).exposeTrackingUrlList, null);
                }
            }
        });
    }
}
