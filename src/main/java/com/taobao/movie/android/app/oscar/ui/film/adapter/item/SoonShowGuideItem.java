/*
 * Shows upcoming films grouped by month keys in "yyyy-MM" form, with up to three month tabs, a
 * horizontal strip of film cards and a banner carousel. renderContent binds the films only once:
 * it parses and sorts the keys, labels the tabs, selects the earliest month and fills the strip,
 * and tab clicks refill the same strip. After the films are bound it asks the optional fragment to
 * refresh banners. setBanners refuses to bind before that point and binds at most once. The stored
 * banner list is what onPageClick later indexes, and setBannerPlaying starts or stops the pager of
 * the bound view.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.UpcomingAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.appinfo.util.DisplayUtil;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class SoonShowGuideItem extends StickyItem<Map<String, List<ShowMo>>> implements BannerView.OnPageClickListener {
    String pageName;
    /**
     * Receives the ShowMo of a tapped film card; when null, a tap is only tracked.
     */
    onItemClickInterface itemClickListener;
    /**
     * Set only by the four-argument constructor; when present, renderContent calls refreshBanner
     * after the films are bound, which is how banners reach setBanners once it will accept them.
     */
    private UpcomingFilmStikyFragment fragment;

    public SoonShowGuideItem(String pageName, Map<String, List<ShowMo>> data, onItemClickInterface itemOnclick) {
        super(data, 0, false);
        this.pageName = pageName;
        this.itemClickListener = itemOnclick;
    }

    public SoonShowGuideItem(String pageName, Map<String, List<ShowMo>> data, onItemClickInterface itemOnclick, UpcomingFilmStikyFragment fragment) {
        this(pageName, data, itemOnclick);
        this.fragment = fragment;
    }

    private List<BannerMo> banners;
    /**
     * Set on the first render with non-empty data; later renderContent calls return early, so the
     * tab the user picked is kept and later changes to the data map are not redrawn.
     */
    private boolean filmsBound = false;
    /**
     * Set after setBanners binds a list; while true, further setBanners calls with a non-empty
     * list are ignored.
     */
    public boolean bannersBound = false;
    /**
     * Passed as the page argument of banner click tracking; null unless setSource was called.
     */
    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void initView(View view) {
        // Runs before any banner data arrive, so the banner view already has its adapter and zero
        // padding when setBanners fills it.
        BannerView bannerView = (BannerView) view.findViewById(R.id.bannerview);
        bannerView.setAdapter(new UpcomingAdapter());
        bannerView.setRatio(0.3125f);
        bannerView.setPadding(0, 0, 0, 0);
    }


    @Override
    protected void renderContent(final ComboViewHolder holder) {
        // With empty data filmsBound stays false, so a later render can still bind, and setBanners
        // keeps refusing until then.
        if (DataUtil.isEmptyMap(data)) {
            return;
        }
        if (filmsBound) {
            return;
        }
        filmsBound = true;
        TextView filmCount = (TextView) holder.findViewById(R.id.film_count);
        filmCount.setText(holder.getContext().getString(R.string.soon_guide_film_count, data.size()));
        final HorizontalScrollView filmScoll = (HorizontalScrollView) holder.findViewById(R.id.film_scroll);
        final LinearLayout filmLinear = (LinearLayout) holder.findViewById(R.id.film_tab);
        final List<TextView> monthTabs = new ArrayList<>(3);
        monthTabs.add((TextView) holder.findViewById(R.id.month1));
        monthTabs.add((TextView) holder.findViewById(R.id.month2));
        monthTabs.add((TextView) holder.findViewById(R.id.month3));

        // Live key view of the data map; the tab listener compares each key with the clicked tab's
        // tag to find that month's films.
        final Set<String> monthKeys = data.keySet();
        View.OnClickListener monthOnClicklistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView t = (TextView) v;
                String tag = (String) v.getTag();

                for (int i = 0; i < monthTabs.size(); i++) {
                    TextView m = monthTabs.get(i);
                    if (m.getVisibility() == View.VISIBLE) {
                        // Only visible tabs are restyled; the one whose id matches the clicked
                        // view gets the selected style, all others the default.
                        applyMonthTabStyle(m, m.getId() == v.getId(), holder.getContext());
                    }
                }

                for (String dk : monthKeys) {
                    if (dk.equals(tag)) {
                        List<ShowMo> monthDate = data.get(dk);
                        fillFilmList(holder.getContext(), t.getText(), filmScoll, filmLinear, monthDate);
                        break;
                    }
                }
                UTFacade.trackControlInPage(pageName, "MonthSwitch_Clicked");
            }
        };

        // Each key is parsed as the first day of its month at midnight in GMT+8; a key that fails
        // to parse is skipped, so it gets no tab and its films are never shown.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        List<Long> dateTimes = new ArrayList<>();
        // Maps each parsed instant back to its original key, so a tab's tag is the exact data key
        // the listener looks up.
        Map<Long, String> timeToKey = new HashMap<>();
        for (Map.Entry<String, List<ShowMo>> entry : data.entrySet()) {
            String key = entry.getKey();
            try {
                long time = sdf.parse(key).getTime();
                dateTimes.add(time);
                timeToKey.put(time, key);
            } catch (ParseException e) {
                //ignore
            }
        }
        // Ascending order puts the earliest month in the first tab.
        Collections.sort(dateTimes);

        // At most three tabs: with five parsable keys only the three earliest get tabs; with one,
        // the second and third tabs are hidden below.
        int len = Math.min(dateTimes.size(), monthTabs.size());
        for (int i = 0; i < len; i++) {
            TextView m = monthTabs.get(i);
            m.setVisibility(View.VISIBLE);
            // read the month in the same time zone the key was parsed in
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            calendar.setTimeInMillis(dateTimes.get(i));
            // Calendar.MONTH counts from zero, so March gives 2 + 1 = 3 and the label "3月".
            String text = calendar.get(Calendar.MONTH) + 1 + "月";
            String tag = timeToKey.get(dateTimes.get(i));
            m.setText(text);
            m.setTag(tag);
            m.setOnClickListener(monthOnClicklistener);
        }
        // Hidden tabs are skipped by the visibility checks in both styling loops.
        for (int i = len; i < monthTabs.size(); i++) {
            TextView m = monthTabs.get(i);
            m.setVisibility(View.GONE);
        }

        // The first tab is selected by default. If no key parsed, every tab is hidden, its tag is
        // still null on first bind, no key matches, and the strip stays empty.
        TextView m = monthTabs.get(0);
        String tag = (String) m.getTag();
        for (int i = 0; i < monthTabs.size(); i++) {
            TextView mt = monthTabs.get(i);
            if (mt.getVisibility() == View.VISIBLE) {
                applyMonthTabStyle(mt, mt.getId() == monthTabs.get(0).getId(), holder.getContext());
            }
        }
        for (String dk : monthKeys) {
            if (dk.equals(tag)) {
                List<ShowMo> monthDate = data.get(dk);
                fillFilmList(holder.getContext(), monthTabs.get(0).getText(), filmScoll, filmLinear, monthDate);
                break;
            }
        }
        // Banners are refreshed only now because setBanners returns early while filmsBound is
        // false.
        if (fragment != null) {
            fragment.refreshBanner();
        }

    }


    final void applyMonthTabStyle(TextView monthTab, boolean selected, Context context) {
        if (monthTab == null || monthTab == null) {
            return;
        }
        // The cast assumes the tab sits in a LinearLayout; each styling pass fixes it to 40 by 20
        // dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) monthTab.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (int) DisplayUtil.dipToPx(40.0f);
            layoutParams.height = (int) DisplayUtil.dipToPx(20.0f);
            monthTab.setLayoutParams(layoutParams);
        }
        if (selected) {
            WidgetUtil.setBackground(monthTab, context.getResources().getDrawable(R.drawable.soon_show_guide_pressed));
            monthTab.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            WidgetUtil.setBackground(monthTab, context.getResources().getDrawable(R.drawable.soon_show_guide_default));
            monthTab.setTextColor(context.getResources().getColor(R.color.common_text_color11));
        }
    }


    /**
     * Reuses existing cards by index, inflates only the extra ones and hides the rest. Example:
     * six cards and a month of four films reuse cards 0 to 3 and hide 4 and 5; a later month of
     * eight films reuses all six, shows them again and inflates two more.
     */
    final void fillFilmList(Context context, CharSequence month, HorizontalScrollView scoll, LinearLayout linear, List<ShowMo> showList) {
        // A null or empty list returns before touching the strip, so the cards already shown stay
        // as they are.
        if (context == null || linear == null || DataUtil.isEmptyList(showList)) {
            return;
        }
        int childCount = linear.getChildCount();
        int itemCount = showList.size();
        for (int i = 0; i < itemCount; i++) {

            final ShowMo showMo = showList.get(i);
            View view = null;
            if (i < childCount) {
                view = linear.getChildAt(i);
                view.setVisibility(View.VISIBLE);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.oscar_film_frag_list_soon_show_guide_item, null);
                linear.addView(view);
            }

            // A new listener replaces the previous one on a reused card and captures this
            // position's ShowMo, so the tap reports the film currently shown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UTFacade.trackControlInPage(pageName, "TopWantedMovie_Clicked");
                    if (itemClickListener != null) {
                        itemClickListener.onItemClickImpl(showMo, v);
                    }
                }
            });

            SimpleDraweeView poster = (SimpleDraweeView) view.findViewById(R.id.film_image);
            poster.setUrl(showMo.poster);

            View typeView = view.findViewById(R.id.film_type);
            if (OscarBizUtil.hasAvailableSchedule(showMo)) {
                typeView.setVisibility(View.VISIBLE);
            } else {
                typeView.setVisibility(View.GONE);
            }

            // 影片名称
            TextView nameView = (TextView) view.findViewById(R.id.film_name);
            nameView.setText(showMo.showName);

            //想看人数
            TextView wantCountView = (TextView) view.findViewById(R.id.want_count);
            // A special reminder replaces the want count with specialTitle; TextUtils.isEmpty
            // treats null as empty, so the view is hidden in that case.
            if (showMo.isSpecialRemind()) {
                wantCountView.setTextColor(Color.parseColor("#fea54c"));
                wantCountView.setText("" + showMo.specialTitle);
                wantCountView.setVisibility(TextUtils.isEmpty(showMo.specialTitle) ? View.GONE : View.VISIBLE);
            } else {
                wantCountView.setTextColor(Color.parseColor("#8a869e"));
                // A want count of zero or less hides the view instead of showing a count.
                if (showMo.wantCount > 0) {
                    wantCountView.setText(showMo.wantCount + "人想看");
                    wantCountView.setVisibility(View.VISIBLE);
                } else {
                    wantCountView.setVisibility(View.GONE);
                }
            }

            TextView dateView = (TextView) view.findViewById(R.id.film_date);
            if (DateUtil.isValidDate(showMo.openTime)) {
                // Removes the first four digits and the dash after them, so "yyyy-MM-dd" shows as
                // "MM-dd"; an invalid date shows the tab's month label with "待定".
                dateView.setText(showMo.openTime.replaceFirst("[0-9]{4}-", ""));
            } else {
                dateView.setText(month + "待定");
            }
        }
        for (int i = itemCount; i < childCount; i++) {
            View view = linear.getChildAt(i);
            view.setVisibility(View.GONE);
        }
        if (scoll != null) {
            // Scrolls back to the first card so a month switch does not keep the previous month's
            // scroll position.
            scoll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        }
    }



    public void setBannerPlaying(boolean isPlaying) {
        // Before the item is bound there is no holder, and the call does nothing.
        if (viewHolder == null || viewHolder.findViewById(R.id.bannerview) == null) {
            return;
        }
        BannerView bv = (BannerView) viewHolder.findViewById(R.id.bannerview);
        if (isPlaying) {
            bv.viewPager.start();
        } else {
            bv.viewPager.stop();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.oscar_film_frag_list_soon_show_guide;
    }


    public void setBanners(List<BannerMo> banners) {
        // A null or empty list hides the banner and its divider at once, even before the films are
        // bound.
        if (viewHolder != null && (banners == null || banners.size() == 0)) {
            viewHolder.findViewById(R.id.bannerview).setVisibility(View.GONE);
            viewHolder.findViewById(R.id.banner_line).setVisibility(View.GONE);
            return;
        }
        if (!filmsBound) {
            return;
        }
        if (bannersBound) {
            return;
        }
        // Kept so onPageClick can map a page position back to its BannerMo; bannerList is built in
        // the same order.
        this.banners = banners;
        int size = banners.size();
        List<BannerView.BannerInfo> bannerList = new ArrayList<BannerView.BannerInfo>();
        for (int i = 0; i < size; i++) {
            // Uses smallPicUrl2 and falls back to smallPicUrl when it is empty.
            String url = banners.get(i).smallPicUrl2;
            if (TextUtils.isEmpty(url)) {
                url = banners.get(i).smallPicUrl;
            }
            BannerView.BannerInfo bannerInfo = new BannerView.BannerInfo();
            bannerInfo.url = url;
            bannerInfo.hasBannerTag = banners.get(i).hasBannerTag;
            bannerList.add(bannerInfo);
        }
        viewHolder.findViewById(R.id.bannerview).setVisibility(View.VISIBLE);
        viewHolder.findViewById(R.id.banner_line).setVisibility(View.VISIBLE);
        ((BannerView) viewHolder.findViewById(R.id.bannerview)).setBannerInfo(bannerList, this);
        bannersBound = true;
    }

    @Override
    public void onPageClick(int position) {
        // Position indexes the list stored by setBanners; the tracker gets a one-based position,
        // so page 0 is reported as 1 of banners.size().
        BannerMo banner = banners.get(position);
        if (banner != null) {
            UTUtil.trackBannerClickWithPage(source,
                    CommonConstants.AdvertiseCode.UPCOMING_BANNER.toString(),
                    banner.id, "UpcomingFilmList");
            //UT
            BannerUTHelper.trackBannerAtPosition(banner, position + 1, banners.size());
            MovieNavigator.handleUrlDefault(viewHolder.getContext(), banner.actionUrl);
        }
    }
}
