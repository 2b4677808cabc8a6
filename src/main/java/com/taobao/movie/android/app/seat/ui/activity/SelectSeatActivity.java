/*
 * Hosts the seat-selection screen by wrapping one fragment. onCreate creates the fragment, gives
 * it the launching intent's extras as arguments, and adds it to the container. The title bar shows
 * the "showname" extra when present. Activity results and back presses are passed on to the
 * fragment.
 */
package com.taobao.movie.android.app.seat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

import unnamed.SelectSeatBackListener;

public class SelectSeatActivity extends BaseActivity {
    private static final String LOG_TAG = SelectSeatActivity.class.getSimpleName();

    /**
     * Kept so results and back presses can be forwarded; null until onCreate runs.
     */
    private SelectSeatFragment seatFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnableFc(true);
        setContentView(R.layout.seat_activity_select_seat);
        seatFragment = new SelectSeatFragment();
        if (getIntent() != null) {
            seatFragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().add(R.id.container, seatFragment).commit();

    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {

        String showName = getIntent().getStringExtra("showname");

        // isEmpty treats a missing extra (null) and an empty string alike, so both fall back to
        // the default title.
        if (TextUtils.isEmpty(showName)) {
            titleBar.setTitle(getString(R.string.buy_ticket));
        } else {
            titleBar.setTitle(showName);
        }

        titleBar.setRightButtonVisable(View.INVISIBLE);
        titleBar.setLeftButtonText(getResources().getString(R.string.iconf_back));
        titleBar.setLeftButtonListener(new SelectSeatBackListener(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (seatFragment != null) {
            // Results go straight to the fragment; super is not called.
            seatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (seatFragment != null) {
            // Whenever the fragment exists, the default back behaviour is skipped and the fragment
            // handles it.
            seatFragment.tryDoBack();
        } else {
            super.onBackPressed();
        }
    }

}
