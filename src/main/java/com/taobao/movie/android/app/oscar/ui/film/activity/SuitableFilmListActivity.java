/*
 * Hosts one film-list fragment chosen by the intent extras. initParam copies the activity ids,
 * presale code, show ids, list type and coupon flag into fields. initTitleBar picks a title from
 * the type, and onCreate adds either UpcomingFilmStikyFragment or SuitableFilmListFragment into
 * R.id.content. Each method first hands the call to the $surgeonFlag handler when
 * InstrumentAPI.support accepts it.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.fragment.SuitableFilmListFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

/**
 * 可用于选择的影片列表
 */

public class SuitableFilmListActivity extends BaseActivity {

    private static /* synthetic */ transient /* synthetic */ ISurgeon $surgeonFlag;
    private String activityId; // 活动ID
    private String presaleCode;// 预售编号
    private String activityIds;// 可选的多个活动ID
    private String showIds; // 可选的多个影片ID
    private int type; // 影片列表的样式（区分全部影片，即将上映，可选影片）
    /**
     * From the is_from_coupon extra, default false; passed only to SuitableFilmListFragment.
     */
    private boolean isFromCoupon;

    private void initParam() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        activityId = getIntent().getStringExtra("KEY_ACTIVITY_ID");
        presaleCode = getIntent().getStringExtra("presalecode");
        activityIds = getIntent().getStringExtra("activityid");
        showIds = getIntent().getStringExtra("showid");
        // A missing type defaults to 2, which selects the selectable-film title and
        // SuitableFilmListFragment.
        type = getIntent().getIntExtra("KEY_FILM_LIST_TYPE", 2);
        isFromCoupon = getIntent().getBooleanExtra("is_from_coupon", false);
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, mTitleBar});
            return;
        }
        // Types 2, 3, 0 and 1 each pick a string title; any other type leaves the title untouched.
        if (type == 2) {
            mTitleBar.setTitle(getString(R.string.title_selectable_film_list));
        } else if (type == 3) {
            mTitleBar.setTitle(getString(R.string.title_suitable_film_list));
        } else if (type == 0){
            mTitleBar.setTitle(getString(R.string.title_film_btn_nowplaying));
        } else if (type == 1){
            mTitleBar.setTitle(getString(R.string.title_film_btn_upcoming));
        }

        mTitleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static /* synthetic */ transient /* synthetic */ ISurgeon $surgeonFlag;

            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (iSurgeon == null || !InstrumentAPI.support(iSurgeon, "1")) {
                    onBackPressed();
                    return;
                }
                iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (iSurgeon != null && InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        // initParam runs first, so every extra is already in its field before the superclass
        // onCreate and the fragment choice below.
        initParam();
        super.onCreate(savedInstanceState);
        setUTPageEnable(false);
        setContentView(R.layout.common_activity);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already added, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            // Type 1 uses the upcoming sticky list, which takes no coupon flag; every other type,
            // including the default 2, uses SuitableFilmListFragment.
            if (type == 1) {
                UpcomingFilmStikyFragment f = UpcomingFilmStikyFragment.getInstance(type, activityId, presaleCode, activityIds, showIds);
                getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();
            } else {
                SuitableFilmListFragment f = SuitableFilmListFragment.getInstance(type, activityId, presaleCode, activityIds, showIds, isFromCoupon);
                getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();
            }
        }
    }
}
