/*
 * Hosts the film detail screen. On creation it reads the show and option extras from the launching
 * intent, and closes itself if neither a ShowMo nor a show id arrived. Otherwise it adds one
 * FilmDetailFragment to the container view, choosing the factory overload by the list type extra
 * and passing the scroll-to-comments value to most of them. initParam must run before the fragment
 * is built because it fills the fields the fragment receives.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pnf.dex2jar0;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmDetailFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.appinfo.util.LogUtil;

public class FilmDetailActivity extends BaseActivity {
    private static final String TAG = FilmDetailActivity.class.getSimpleName();
    /**
     * The show being displayed: either the serialized object from the intent or a stub that holds
     * only its id.
     */
    private ShowMo showMo;
    protected String activityid;
    protected String presaleCode;
    protected String couponCode;
    /**
     * List type read from the intent, -1 when absent; it selects which fragment variant is
     * created.
     */
    private int formType;
    private Fragment currentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setUTPageEnable(false);
        setContentView(R.layout.oscar_film_activity_detail);
        getStatusBarManager().applyStatusBar();
        // initParam runs first and may finish the activity. The fragment is added only on a fresh
        // start, because after recreation the fragment manager restores the one already added.
        if (initParam() && savedInstanceState == null) {
            int scrollToComment = -1;
            try {
                String scrollstr = getIntent().getStringExtra(
                        "scrolltocomments");
                // A missing extra gives null, which parseInt rejects with NumberFormatException,
                // so scrollToComment stays -1; a value of "3" gives 3.
                scrollToComment = Integer.parseInt(scrollstr);
            } catch (NumberFormatException e) {
                LogUtil.logException("FilmDetailActivity", e);
            }
            // Types 0 and 2 pass the activity, presale and coupon codes along with true. Type 1
            // passes false and the scroll target. Any other value, including the default -1,
            // passes only the show and false.
            if (formType == 2
                    || formType == 0) {
                currentFragment = FilmDetailFragment.getInstance(showMo,
                        true, activityid, presaleCode, couponCode,
                        scrollToComment);
            } else if (formType == 1) {
                currentFragment = FilmDetailFragment.getInstance(showMo,
                        false, scrollToComment);
            } else if (formType == 3) {
                currentFragment = FilmDetailFragment.getInstance(showMo,
                        false);
            } else {
                currentFragment = FilmDetailFragment.getInstance(showMo,
                        false);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, currentFragment).commit();
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        return false;
    }

    private boolean initParam() {
        Intent intent = getIntent();
        showMo = (ShowMo) intent.getSerializableExtra("KEY_SHOW_MO");
        formType = intent.getIntExtra("KEY_FILM_LIST_TYPE", -1);
        // Without a serialized show, a bare "showid" extra is enough to build a stub ShowMo. With
        // neither, the activity finishes and no fragment is added.
        if (showMo == null) {
            Bundle extra = intent.getExtras();
            if (extra == null || !extra.containsKey("showid")) {
                LogUtil.e("FilmDetailActivity", "没有传showMo");
                finish();
                return false;
            }
            showMo = new ShowMo();
            showMo.id = extra.getString("showid");
        }

        activityid = intent.getStringExtra("KEY_ACTIVITY_ID");
        presaleCode = intent.getStringExtra("presalecode");
        couponCode = intent.getStringExtra("couponid");
        return true;
    }
}
