/*
 * Shows one group movie date as a card inflated from common_group_movie_item. Each constructor
 * inflates the layout and caches the child views before setData can run. setData then copies one
 * MovieDateMo into those views: the state text from CommonConstants.GroupState, the poster URL
 * completed through CDNHelper when relative, the people count, and the cinema, start time and show
 * name from the optional schedule. The chartEnter and datelFlag views are handed out unchanged
 * through getters so the caller can configure them.
 */
package com.taobao.movie.android.app.ui.filmdiscuss;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.MovieDateMo;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.DateUtils;

import java.util.Date;

/**
 * Card for one group movie date. setData clears the state, title, cinema, time and description when
 * the new item lacks them, so a reused view shows no text left from an earlier item.
 */
public class MovieDateBlockView extends FrameLayout {

    private TextView showDesc;

    private TextView showTime;

    private TextView cineamAddress;

    private TextView groupState;

    private SimpleDraweeView ivPoster;

    private TextView people;

    private TextView groupDesc;

    private View chartEnter;

    private View datelFlag;

    /**
     * An absolute URL is returned unchanged. Anything not starting with "http" is completed by
     * CDNHelper as a default image path; the "http" test also matches "https". url must not be
     * null, and setData only calls this when coverUrl is non-empty.
     */
    private String getFullUrl(String url, Context context) {
        if (url.startsWith("http")) {
            return url;
        }
        return CDNHelper.getInstance().getDefaultImageUrl(context, url);
    }

    /**
     * Inflates with this view as parent so the layout's children attach directly to the
     * FrameLayout, then caches each child so setData need not look them up on every bind.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_group_movie_item, this);
        ivPoster = findViewById(R.id.iv_poster);
        showDesc = findViewById(R.id.show_desc);
        showTime = findViewById(R.id.show_time);
        cineamAddress = findViewById(R.id.cineam_address);
        groupState = findViewById(R.id.state);
        people = findViewById(R.id.people);
        groupDesc = findViewById(R.id.group_desc);
        chartEnter = findViewById(R.id.chart_enter);
        datelFlag = findViewById(R.id.date_flag);
    }

    public View getChartEnter() {
        return chartEnter;
    }

    public View getDateFlag() {
        return datelFlag;
    }

    public MovieDateBlockView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MovieDateBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MovieDateBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setData(MovieDateMo mo) {
        // A null item hides the card. A later non-null item makes it VISIBLE again.
        if (mo == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(mo.status)) {
            // valueOf throws IllegalArgumentException unless status exactly matches a GroupState
            // constant name; an unknown status leaves the state text empty.
            try {
                groupState.setText(CommonConstants.GroupState.valueOf(mo.status).getState());
            } catch (IllegalArgumentException e) {
                groupState.setText("");
            }
        } else {
            groupState.setText("");
        }
        if (!TextUtils.isEmpty(mo.coverUrl)) {
            ivPoster.setImageURI(getFullUrl(mo.coverUrl,getContext()));
        } else {
            // The empty URI replaces any poster left from an earlier item, just as the text fields
            // are cleared.
            ivPoster.setImageURI("");
        }
        if (!TextUtils.isEmpty(mo.title)) {
            showDesc.setText(mo.title);
        } else {
            showDesc.setText("");
        }
        // The cinema name, start time and show name all depend on schedule. A null schedule
        // therefore clears all three together.
        if (null != mo.schedule && !TextUtils.isEmpty(mo.schedule.cinemaName)) {
            cineamAddress.setText(mo.schedule.cinemaName);
        } else {
            cineamAddress.setText("");
        }
        if (null != mo.schedule) {
            // showStartTime is in seconds
            String showTimeText = DateUtils.formatDateMinute(new Date(mo.schedule.showStartTime * 1000L));
            showTime.setText(showTimeText);
        } else {
            showTime.setText("");
        }
        // Rewritten on every call from userCount and maxUserCount through the
        // group_movie_people_num format string, so the count never carries over from an earlier
        // item.
        people.setText(getContext().getString(R.string.group_movie_people_num, mo.userCount, mo.maxUserCount));
        if (null != mo.schedule && !TextUtils.isEmpty(mo.schedule.showName)) {
            groupDesc.setText(mo.schedule.showName);
        } else {
            groupDesc.setText("");
        }
    }
}
