/*
 * A schedule-page tag row that shows the first city-pass banner of a list, with highlighted title,
 * subtitle and either a remote or a built-in tag icon. updateCityPassInfo stores the banner and
 * listener, and a later click passes that stored banner back to the listener.
 */
package com.taobao.movie.android.app.ui.schedule.activityitem;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.CollectionUtils6;

public class CityPassTagView extends RelativeLayout implements View.OnClickListener {
    private TextView titleView;

    private TextView descView;
    private View tagView;
    private SimpleDraweeView remoteTagView;
    /**
     * The banner last bound by updateCityPassInfo; it stays null until a non-empty list with a
     * non-null first item is passed.
     */
    private SchedulePageNotifyBannerViewMo bannerViewMo;

    public CityPassTagView(Context context) {
        super(context);
        initd(context);
    }

    public CityPassTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public CityPassTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initd(context);
    }

    /**
     * Every constructor calls this, so the child views are found before any update or click can
     * run.
     */
    private void initd(Context context) {
        LayoutInflater.from(context).inflate(R.layout.schedule_citypass_tag_item, this, true);
        titleView = findViewById(R.id.activity_des);
        descView = findViewById(R.id.activity_count);
        tagView = findViewById(R.id.activity_tag);
        remoteTagView = findViewById(R.id.remote_activity_tag);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Until a successful update there is no listener, so clicks are ignored.
        if (listener != null) {
            listener.onViewClick(bannerViewMo);
        }
    }

    private onCityPassViewClick listener;

    /**
     * Only element 0 is shown. An empty or null list hides the view, but a null first element
     * returns early and leaves the earlier banner, listener and visibility as they were.
     */
    public void updateCityPassInfo(List<SchedulePageNotifyBannerViewMo> bannerViewMos, onCityPassViewClick listener) {
        if (CollectionUtils6.isEmpty(bannerViewMos)) {
            setVisibility(GONE);
            return;
        }
        if (bannerViewMos.get(0) == null) {
            return;
        }

        bannerViewMo = bannerViewMos.get(0);
        this.listener = listener;
        setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(bannerViewMo.title)) {
            // Bold tags become coloured font tags, so "<b>3</b>" becomes "<font
            // color=#FF4d64>3</font>" and Html.fromHtml renders the 3 in that colour.
            String title = bannerViewMo.title.replace("<b>", "<font color=#FF4d64>").replace("</b>", "</font>");
            titleView.setText(Html.fromHtml(title));
        } else {
            // Clearing the text keeps a reused view from showing the title of an earlier banner.
            titleView.setText("");
        }

        if (!TextUtils.isEmpty(bannerViewMo.subTitle)) {
            descView.setText(bannerViewMo.subTitle);
        } else {
            descView.setText("");
        }

        // A non-empty tag is used as an image URL; the built-in tag turns INVISIBLE rather than
        // GONE, so it still holds its layout space.
        if (!TextUtils.isEmpty(bannerViewMo.tag)) {
            tagView.setVisibility(View.INVISIBLE);
            remoteTagView.setVisibility(VISIBLE);
            remoteTagView.setUrl(bannerViewMo.tag);
        } else {
            remoteTagView.setVisibility(GONE);
            tagView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Callback that receives the bound banner when this row is tapped.
     */
    public interface onCityPassViewClick {
        void onViewClick(SchedulePageNotifyBannerViewMo bannerViewMo);
    }
}
