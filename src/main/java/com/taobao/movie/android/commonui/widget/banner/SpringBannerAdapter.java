package com.taobao.movie.android.commonui.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.trade.R;

/**
 * Banner pages of a festival (spring) campaign: the plain image page, with the image's height set
 * from the screen width and the campaign picture's own ratio (height / width). The page code and
 * show id say which page and film the banner is shown for.
 */
public class SpringBannerAdapter extends SimpleAdapter {

    private final String pageCode;

    private final String showId;

    /** Height / width of the image; 0 or less keeps the layout's height. */
    private float ratio;

    public SpringBannerAdapter(String pageCode, String showId) {
        this.pageCode = pageCode;
        this.showId = showId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getShowId() {
        return showId;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    protected void bindView(View itemView, int position, int itemCount, BannerView.BannerInfo info) {
        super.bindView(itemView, position, itemCount, info);
        View image = itemView.findViewById(R.id.image);
        if (ratio > 0 && image != null && image.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.height = (int) (itemView.getResources().getDisplayMetrics().widthPixels * ratio);
            image.setLayoutParams(params);
        }
    }
}
