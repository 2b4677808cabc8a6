/*
 * Picks and shows one film-detail screen based on extras from the launching intent. onCreate first
 * calls loadIntentData to fill the show, list type and optional activity, presale and coupon
 * values, then uses the list type to choose a now-playing, upcoming or suitable fragment and adds
 * it to the container. getProperties exposes the show id once a show is loaded.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmDetailFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.SuitableFilmDetailFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmDetailFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.Properties;

import unnamed.LogUtils;

public class FilmDetailActivity extends BaseActivity
{
    /**
     * Tag passed to every LogUtils call in this activity.
     */
    private static final String TAG = FilmDetailActivity.class.getSimpleName();
    private ShowMo showMo;
    private int listType;
    protected String activityId;
    protected String presaleCode;
    protected String coupon;
    /**
     * Set only on a first launch; stays null when the activity is recreated from saved state.
     */
    private Fragment currentFragment = null;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUTPageEnable(false);
        setContentView(R.layout.oscar_film_activity_detail);
        getStatusBarManager().initStatusBar();
        // On recreation the fragment manager restores the earlier fragment, so adding another one
        // here would stack a duplicate. loadIntentData still runs on recreation, so the fields are
        // refilled either way.
        if (loadIntentData() && null == savedInstanceState)
        {
            // A missing extra makes parseInt receive null and throw NumberFormatException, so the
            // value stays -1; an extra of "3" gives 3.
            int scrollToComment = -1;
            try
            {
                scrollToComment = Integer.parseInt(getIntent().getStringExtra("scrolltocomments"));
            } catch (NumberFormatException e)
            {
                LogUtils.logException(TAG, e);
            }
            // list types 0 and 2 open the now-playing detail with its flag set
            if (listType == 2 || listType == 0)
            {
                currentFragment = NowPlayingFilmDetailFragment.getInstance(showMo, true, activityId, presaleCode, coupon, scrollToComment);
            } else if (listType == 1)
            {
                // The upcoming fragment gets false and no scroll target.
                currentFragment = UpcomingFilmDetailFragment.getInstance(showMo, false, activityId, presaleCode, coupon);
            } else if (listType == 3)
            {
                currentFragment = SuitableFilmDetailFragment.getInstance(showMo);
            } else
            {
                // Covers every other value, including the -1 default when the list type extra is
                // absent.
                currentFragment = NowPlayingFilmDetailFragment.getInstance(showMo, false, activityId, presaleCode, coupon, scrollToComment);
            }

            getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment).commit();
        }
    }

    @Override public boolean hasActivityTitleBar()
    {
        return false;
    }

    /**
     * Returns false and finishes the activity only when there is neither a serialized ShowMo nor a
     * "showid" extra; otherwise it fills every field and returns true.
     */
    private boolean loadIntentData()
    {
        Intent intent = getIntent();
        showMo = (ShowMo)intent.getSerializableExtra("KEY_SHOW_MO");
        listType = intent.getIntExtra("KEY_FILM_LIST_TYPE", -1);
        if (null == showMo)
        {
            Bundle bundle = intent.getExtras();
            if (null != bundle && bundle.containsKey("showid"))
            {
                // Fallback show that carries only its id.
                showMo = new ShowMo();
                showMo.id = bundle.getString("showid");

            } else
            {
                LogUtils.logErrorAndRecord(TAG, "没有传showMo");
                finish();
                return false;
            }
        }
        // These extras are optional and stay null when absent.
        activityId = intent.getStringExtra("KEY_ACTIVITY_ID");
        presaleCode = intent.getStringExtra("KEY_PRESALE_CODE");
        coupon = intent.getStringExtra("KEY_COUPON");
        return true;
    }

    /**
     * Returns null until loadIntentData has produced a show.
     */
    @Override public Properties getProperties()
    {
        if (showMo != null)
        {
            Properties properties = new Properties();
            properties.put("show_id", showMo.id);
            return properties;
        }
        return null;
    }
}
