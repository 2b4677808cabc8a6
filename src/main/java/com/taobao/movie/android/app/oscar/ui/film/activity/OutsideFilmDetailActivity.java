/*
 * Opens a film detail screen from an external link. onCreate calls parseIntent to copy the
 * "action", "showid" and "activityid" extras into fields, wraps the show id in a new ShowMo, and
 * picks a detail fragment by the action. parseIntent finishes the activity when the intent or show
 * id is missing. A fragment is built and added only when parsing succeeds and there is no saved
 * state.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmDetailFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmDetailFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

/**
 * 通过外部链接进入详情页
 */
public class OutsideFilmDetailActivity extends BaseActivity {
    private final static String TAG = OutsideFilmDetailActivity.class.getSimpleName();
    private Fragment fragment;
    private String showId;
    private String activityId;
    private String action;
    private View container;

    @SuppressWarnings("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oscar_film_activity_detail);
        container = findViewById(R.id.container);
        container.setBackgroundResource(R.drawable.default_picked_bg);
        // On recreation the fragment manager restores the fragment added earlier, so adding again
        // here would stack a second copy over it.
        if (parseIntent() && savedInstanceState == null) {
            ShowMo showMo = new ShowMo();
            try {
                // Parsing and reformatting drops leading zeros, so "0123" becomes "123". A
                // non-numeric id is logged and showMo.id keeps its default.
                showMo.id = String.valueOf(Long.parseLong(showId));
            } catch (NumberFormatException e) {
                LogCatLog.e(TAG, e);
            }
            // Stays -1 when the extra is absent or not numeric, because Integer.parseInt(null)
            // also throws NumberFormatException.
            int scrolltocomments = -1;
            try {
                scrolltocomments = Integer.parseInt(getIntent().getStringExtra("scrolltocomments"));
            } catch (NumberFormatException e) {
                LogCatLog.e("OutSideFilmDetailActivity", e);
            }
            // "showdetail" and "nowplayingdetail" differ only in the boolean passed. Any other
            // action leaves fragment null, so nothing is added and only the container background
            // shows.
            if ("showdetail".equals(action)) {
                fragment = NowPlayingFilmDetailFragment.getInstance(showMo, false, activityId, scrolltocomments);
            } else if ("nowplayingdetail".equals(action)) {
                fragment = NowPlayingFilmDetailFragment.getInstance(showMo, true, activityId, scrolltocomments);
            } else if ("upcomingdetail".equals(action)) {
                fragment = UpcomingFilmDetailFragment.getInstance(showMo, false, activityId);
            }
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
            }
        }
    }

    /**
     * Returns true only when an intent exists and showId is non-empty. On false it has already
     * called finish(), but onCreate still runs to its end.
     */
    private boolean parseIntent() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Intent intent = getIntent();
        boolean isValid = false;
        if (intent == null) {
            Log.e("FilmDetailActivity", "没有传showMo");
            finish();
        } else {
            action = intent.getStringExtra("action");
            showId = intent.getStringExtra("showid");
            activityId = intent.getStringExtra("activityid");
            if (TextUtils.isEmpty(showId)) {
                Log.e("FilmDetailActivity", "没有传showMo");
                finish();
            } else {
                isValid = true;
            }
        }
        return isValid;
    }
}
