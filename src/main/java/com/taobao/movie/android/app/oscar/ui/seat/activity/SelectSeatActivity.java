/*
 * Hosts the seat-selection screen. On creation it fills the header with the cinema name and show
 * time from the launching intent, then attaches a SelectSeatFragment that receives the same intent
 * extras as its arguments. The title bar shows the movie name. The hardware back key leads into
 * the fragment, which handles back through tryDoBack, and activity results are forwarded to the
 * fragment as well.
 */
package com.taobao.movie.android.app.oscar.ui.seat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.seat.fragment.SelectSeatFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.integration.oscar.model.ScheduleMo;

import unnamed.OrderingUtils2;
import unnamed.SeatActivityClickListener;

public class SelectSeatActivity extends BaseActivity{
    private static final String TAG = SelectSeatActivity.class.getSimpleName();
    /**
     * Set only in onCreate; while it is non-null, back presses and activity results are handed to
     * it instead of being handled here.
     */
    private SelectSeatFragment seatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // The layout must be set before showScheduleInfo, because that method looks up its
        // TextViews in it.
        setContentView(R.layout.oscar_select_seat_activity);
        showScheduleInfo();
        seatFragment = new SelectSeatFragment();
        if (null != getIntent()){
            // The fragment gets the whole extras bundle, so it sees the same keys (cinema name,
            // schedule, movie name) that this activity reads.
            seatFragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, seatFragment)
                .commit();
    }

    public void showScheduleInfo(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        TextView mPlayDateTimeVersion = (TextView) findViewById(R.id.play_date_time_version);
        TextView mCinemaName = (TextView) findViewById(R.id.cinema_name);

        String cinemaName = getIntent().getStringExtra("KEY_CINEMA_NAME");
        ScheduleMo schedule = (ScheduleMo) getIntent().getSerializableExtra("KEY_OSCAR_CINEMA_SCHEDULE_MO");
        // A null or empty cinema name hides its row entirely rather than showing a blank line.
        if (TextUtils.isEmpty(cinemaName)) {
            mCinemaName.setVisibility(View.GONE);
        } else {
            mCinemaName.setVisibility(View.VISIBLE);
            mCinemaName.setText(cinemaName);
        }

        // The schedule is passed as read, so a launch without the schedule extra hands null to the
        // formatter.
        mPlayDateTimeVersion.setText(OrderingUtils2.formatShowTime(schedule));
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        //title
        String movieName = getIntent().getStringExtra("KEY_MOVIE_NAME");
        // With no movie name extra, the title falls back to the generic buy-ticket string.
        if (TextUtils.isEmpty(movieName)) {
            titleBar.setTitle(getString(R.string.buy_ticket));
        } else {
            titleBar.setTitle(movieName);
        }
        //right
        titleBar.setRightButtonVisable(View.INVISIBLE);
        //left
        titleBar.setLeftButtonText(this.getResources().getString(R.string.iconf_back));
        titleBar.setLeftButtonListener(new SeatActivityClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(seatFragment != null){
            seatFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        //instance state is intentionally not saved
    }

    public void handleBack(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(seatFragment != null){
            // While the fragment exists it decides what back does; the activity's own
            // onBackPressed runs only when no fragment was created.
            seatFragment.tryDoBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Routes the back key through handleBack and consumes it there. Other keys go to super.
        if(KeyEvent.KEYCODE_BACK == keyCode){
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
