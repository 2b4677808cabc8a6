/*
 * A tappable tip bar that shows HTML tip text, and when tapped hides itself and opens the URL
 * stored by the last show call. show sets the text size by length, stores the URL and banner,
 * optionally sets a 15dp right margin, and makes the bar visible. When a banner is set, show and
 * onClick each send an event carrying the user's city code and the banner's id, status and code.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;

import com.taobao.movie.android.utils.DisplayUtil;
import unnamed.MainTabNavigator;
import unnamed.TrackUtil;

public class FilmCityPassTip extends RelativeLayout implements View.OnClickListener {
    /**
     * Kept for navigation in onClick.
     */
    private Context context;
    private TextView tipView;
    private String jumpUrl;
    /**
     * Supplies the event fields; while it is null no events are sent.
     */
    private BannerTipVO bannerTip;

    private RegionExtService regionExtService;

    public FilmCityPassTip(Context context) {
        super(context);
        initView(context);
    }

    public FilmCityPassTip(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public FilmCityPassTip(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.film_citypass_tip_layout, this, true);
        tipView = view.findViewById(R.id.tip_view);
        this.setOnClickListener(this);

        regionExtService = new RegionExtServiceImpl();
    }

    @Override
    public void onClick(View v) {
        // Hides first, then navigates, then clears the URL so it is not reused once the tip is
        // dismissed.
        setVisibility(GONE);
        MainTabNavigator.navigateByUrl(context, jumpUrl);
        jumpUrl = "";

        //cityCode cardId status code
        if(bannerTip != null && regionExtService != null) {
            TrackUtil.sendEvent(
                    "Page_MVHomePage",
                    "CitypassTipClick", new String[]{"cityCode",
                            regionExtService.getUserRegion().cityCode,
                            "cardId", bannerTip.id, "status",
                            bannerTip.status, "code", bannerTip.code});
        }
    }

    public void show(String tip, String jumpUrl, boolean keepMargin, BannerTipVO bannerTip) {
        this.bannerTip = bannerTip;
        if (!TextUtils.isEmpty(tip)) {
            // The length check counts the raw string, tags included: a 25-character tip is drawn
            // at 10dp, a 20-character one at 12dp.
            if(tip.length()>20){
                tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else {
                tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            tipView.setText(Html.fromHtml(tip));
        } else {
            tipView.setText("");
        }
        if (!TextUtils.isEmpty(jumpUrl)) {
            this.jumpUrl = jumpUrl;
        } else {
            this.jumpUrl = "";
        }
        // Any exception, for example when the layout params are not MarginLayoutParams, is
        // swallowed and the margin stays as it was.
        if (!keepMargin) {
            try {
                int marginRight = DisplayUtil.dp2px(15);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
                if (lp != null) {
                    lp.rightMargin = marginRight;
                }
                this.setLayoutParams(lp);
            } catch (Exception e) {
                //ignore
            }
        }
        setVisibility(VISIBLE);

        // One show event is sent for each call that has a banner.
        if(this.bannerTip != null && regionExtService != null) {
            TrackUtil.sendEvent(
                    "Page_MVHomePage",
                    "CitypassTipShow", new String[]{"cityCode",
                            regionExtService.getUserRegion().cityCode,
                            "cardId", this.bannerTip.id, "status",
                            this.bannerTip.status, "code", this.bannerTip.code});
        }
    }
}
