/*
 * Shows a banner carousel of advertising entries and routes taps on its pages. Before binding, the
 * owner sets the page code and show id with setPageInfo, and optionally padding and the second
 * ratio. onBindViewHolder then installs a SpringBannerAdapter built from those values, passes it
 * ratio2, applies the padding and attaches the click listener. A tap either opens a
 * SpringOpenCardDialog, with an sqm rebuilt from the current page's spm, or hands the URL to the
 * app session, and the click is logged in both cases. Static helpers derive banner aspect ratios
 * from the first entry's extensions JSON.
 */
package com.taobao.movie.android.app.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.app.popdialog.SpringOpenCardDialog;
import com.taobao.movie.android.app.spring.SpringRefreshManager;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.SpringBannerAdapter;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.trade.R;

import unnamed.AppEntry;
import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.JsonUtils;
import unnamed.SqmKeeper;
import unnamed.StringUtils;
import unnamed.UtTracker;

public class SpringBannerItem extends BannerItem {
    private SpringOpenCardDialog openCardDialog;
    /**
     * The listener's onClick looks up the tapped entry by position in data.returnValue; onShow
     * does nothing.
     */
    private BannerView.OnBannerBizBuriedListener bizBuriedListener = new BannerView.OnBannerBizBuriedListener() {

        @Override
        public void onShow(int position) {

        }

        @Override
        public void onClick(int position) {
            // Prefers the bound view's context as the Activity, so the dialog attaches to the
            // screen that currently shows the item; with no bound view, the constructor's activity
            // is kept.
            activity = getBoundHolder() != null && ((ViewHolder)getBoundHolder()).itemView != null ? (Activity) ((ViewHolder)getBoundHolder()).itemView.getContext() : activity;
            // The tap is ignored only when the entry list is empty and a card dialog is already
            // showing.
            if (CollectionUtils.isEmpty(data.returnValue) && openCardDialog != null && openCardDialog.isShowing()) {
            } else {
                String actionUrl = data.returnValue.get(position).actionUrl;
                // The URL is lowercased before matching, so the card-sheet link is recognised in
                // any letter case; a null or empty URL goes to the session handler instead.
                if (!TextUtils.isEmpty(actionUrl) && actionUrl.toLowerCase().contains("movieapp://movie.example/scardsheetdisplay")) {
                    openCardDialog = new SpringOpenCardDialog(activity);
                    openCardDialog.setSqm(buildSqm(actionUrl));
                    openCardDialog.show(pageCode);
                    // The new dialog is registered with the SpringRefreshManager singleton as well
                    // as being held in openCardDialog.
                    SpringRefreshManager.getInstance().setOpenCardDialog(openCardDialog);
                } else {
                    AppEntry.getSession().handleUrl(activity, actionUrl);
                }
                // Logged after either branch, with the entry's id plus the page code and show id
                // set by setPageInfo.
                UtTracker.trackControlOnPage("Page_All", "SpringBannerClick", "banner_id", getData().returnValue.get(position).id, "pagecode", pageCode, "show_id", showId);
            }
        }
    };
    /**
     * Ratio handed to SpringBannerAdapter on every bind; setRatio2 sets the inherited ratio
     * alongside it.
     */
    private float ratio2;
    private ViewHolder viewHolder;

    public interface PageRefreshCallback {
        void pageRefresh();
        Activity getPage();
    }

    public String pageCode, showId;
    private int paddingLeft, paddingRight, paddingTop, paddingBottom;
    private Activity activity;

    public SpringBannerItem(Activity activity, QueryAdvertiseInfo data, Float ratio) {
        super(data, null, ratio);
        this.activity = activity;
    }

    public void setRatio2(float ratio1, float ratio2) {
        this.ratio = ratio1;
        this.ratio2 = ratio2;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        if (!(holder.banner.getAdapter() instanceof SpringBannerAdapter)) {
            // The adapter is created only once per banner view and captures pageCode and showId at
            // that moment, so setPageInfo must run before the first bind for those values to reach
            // it.
            holder.banner.setAdapter(new SpringBannerAdapter(pageCode, showId));
        }
        SpringBannerAdapter adapter = (SpringBannerAdapter) holder.banner.getAdapter();
        adapter.setRatio(ratio2);
        super.onBindViewHolder(holder);
        // All-zero padding means the padding was not set, and the layout's own padding stays in
        // place.
        if (paddingLeft != 0 || paddingRight != 0 || paddingTop != 0 || paddingBottom != 0) {
            holder.itemView.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
        }
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        holder.banner.setBackground(null);
        holder.banner.addBizBuriedListener(bizBuriedListener);
        // Runs after the base bind, so that no page-click listener stays on the adapter.
        holder.banner.getAdapter().setOnPageClickListener(null);
    }

    public void setPadding(int left, int top, int right, int bottom){
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setPageInfo(String pageName, String showId) {
        this.pageCode = pageName;
        this.showId = showId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.spring_banner_item;
    }

    /**
     * Returns radioDef unless the first entry's extensions JSON has a positive height and width;
     * result itself must not be null. The ratio is height * scalePer / width / screen width. For
     * example, height 300, width 750 and scalePer 700 on a 1080-pixel screen give 280 / 1080 ≈
     * 0.259.
     */
    public static float getScaledBannerRatio(QueryAdvertiseInfo result, int scalePer, float radioDef) {
        float ratio = radioDef;
        if(!CollectionUtils.isEmpty(result.returnValue) && result.returnValue.get(0) != null){
            if(!TextUtils.isEmpty(result.returnValue.get(0).extensions)) {
                JSONObject bannerExtParams = JsonUtils.parseJsonObject(result.returnValue.get(0).extensions);
                if (bannerExtParams.getFloat("height") != null && bannerExtParams.getFloat("height") > 0
                        && bannerExtParams.getFloat("width") != null && bannerExtParams.getFloat("width") > 0) {
                    ratio = bannerExtParams.getFloat("height") * scalePer / bannerExtParams.getFloat("width") / DensityUtil.getScreenWidth();
                }
            }
        }
        return ratio;
    }

    /**
     * Uses the same checks as getScaledBannerRatio but returns plain height / width, for example
     * 300 / 750 = 0.4; only the first entry is consulted.
     */
    public static float getBannerRatio(QueryAdvertiseInfo result, float radioDef) {
        float ratio = radioDef;
        if(!CollectionUtils.isEmpty(result.returnValue) && result.returnValue.get(0) != null){
            if(!TextUtils.isEmpty(result.returnValue.get(0).extensions)) {
                JSONObject bannerExtParams = JsonUtils.parseJsonObject(result.returnValue.get(0).extensions);
                if (bannerExtParams.getFloat("height") != null && bannerExtParams.getFloat("height") > 0
                        && bannerExtParams.getFloat("width") != null && bannerExtParams.getFloat("width") > 0) {
                    ratio = bannerExtParams.getFloat("height") / bannerExtParams.getFloat("width");
                }
            }
        }
        return ratio;
    }

    // Rebuilds the sqm on the current page's spm, keeping only the last segment of the url's sqm.
    private static String buildSqm(String actionUrl) {
        // A missing or empty sqm parameter is returned as it is, null or empty.
        String sqm = Uri.parse(actionUrl).getQueryParameter("sqm");
        if (!TextUtils.isEmpty(sqm)) {
            String[] spms = sqm.split("\\.");
            String lastCode = SqmKeeper.getInstance().getCurrentSpm();
            String[] lastCodes = lastCode.split("\\.");
            // On the home tab bar spm (compared case-insensitively), the URL's sqm is kept
            // unchanged.
            if (!lastCode.toLowerCase().equals("dianying.dy.home.tabbar")) {
                if (lastCodes.length <= 4) {
                    // A current spm of up to four segments gets the sqm's last segment appended,
                    // for example 'a.b.c' with sqm 'x.y.z' gives 'a.b.c.z'.
                    sqm = StringUtils.concat(lastCode, ".").append(spms[spms.length - 1]).toString();
                } else {
                    // A longer spm has its own last segment replaced, for example 'a.b.c.d.e' with
                    // 'x.y.z' gives 'a.b.c.d.z'.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < lastCodes.length - 1; i++) {
                        sb.append(lastCodes[i]).append(".");
                    }
                    sb.append(spms[spms.length - 1]);
                    sqm = sb.toString();
                }
            }
        }
        return sqm;
    }
}
