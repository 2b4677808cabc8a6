/*
 * Runs a popup that hosts a replays fragment, found in the hosting activity by id, above an info
 * panel showing a title and start time. loadReplay passes account info to the fragment, then hides
 * the panel for live content or fills it for replays; it relies on the views found in
 * onCreateContentView. Both clickable views report through one clickListener set by
 * setClickListener. updateWindowLayout docks the window top-right or bottom-left, and the isLive
 * flag from loadReplay decides whether back also finishes the activity.
 */
package com.taobao.movie.android.app.live.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.movie.android.app.live.ui.fragment.TPPReplaysFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.TppLiveDetailMo;
import com.taobao.movie.android.live.widget.BasePopupWindow;
import com.taobao.taolive.sdk.model.common.AccountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReplaysPopupWindow extends BasePopupWindow {
    private TPPReplaysFragment replaysFragment;

    private TextView titleView, timeView;
    private View closeView;
    private FragmentActivity activity;

    private View replaysContainer;
    private View infoView;

    private boolean isLive;
    public ReplaysPopupWindow(Activity context, int width, boolean popFromRight) {
        super(context, width, popFromRight);

        // The cast requires a FragmentActivity; any other Activity throws ClassCastException here.
        activity = (FragmentActivity) context;
        // Stays null when no such fragment exists, which loadReplay and removeFragment check for.
        replaysFragment = (TPPReplaysFragment) activity.getSupportFragmentManager().findFragmentById(R.id.poupwindow_fragment);

    }

    public void updateWindowLayout(Context context, boolean popFromRight) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        mbPopFromRight = popFromRight;

        DisplayMetrics dm = new DisplayMetrics();
        // An Activity gives the default display's metrics, while any other context falls back to
        // its resources' metrics.
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        if (mbPopFromRight) {
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            layoutParams.width = dm.heightPixels;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            // Height is left as it was, unlike the right-hand branch.
            layoutParams.width = dm.widthPixels;
        }
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Package-private so both listener classes can read it on every click; null makes both views
     * ignore clicks.
     */
    View.OnClickListener clickListener;

    public void setClickListener (View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public View onCreateContentView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.live_account_info_popupwindow, null);

        replaysContainer = contentView.findViewById(R.id.tpp_live_replays_container);

        infoView = contentView.findViewById(R.id.tpp_live_info);
        titleView = (TextView) contentView.findViewById(R.id.tpp_live_title);
        timeView = (TextView) contentView.findViewById(R.id.tpp_live_time);

        replaysContainer.setOnClickListener(new ReplaysPopupWindow$1(this));

        closeView = contentView.findViewById(R.id.tpplive_close_dialog);
        closeView.setOnClickListener(new ReplaysPopupWindow$2(this));

        return contentView;
    }

    public void loadReplay(AccountInfo accountInfo, TppLiveDetailMo tppLiveDetailMo, boolean isLive) {
        this.isLive = isLive;

        // A null account skips the reload, so the fragment keeps whatever it showed before.
        if (replaysFragment != null && accountInfo != null) {
            replaysFragment.loadData(accountInfo);
        }

        if (isLive) {
            hideInfoView();
        } else {
            showLiveInfo(tppLiveDetailMo);
        }
    }

    private void hideInfoView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // INVISIBLE keeps the panel's layout space, so the surrounding views do not shift.
        infoView.setVisibility(View.INVISIBLE);
    }

    private void showLiveInfo(TppLiveDetailMo showMo) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // A null model leaves the previous title, time and visibility untouched.
        if (showMo != null) {
            titleView.setText(showMo.title);
            timeView.setText(formatStartTime(showMo));
            infoView.setVisibility(View.VISIBLE);
        }
    }

    public String formatStartTime(TppLiveDetailMo liveDetailMo) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (liveDetailMo == null) {
            return "";
        }

        Date startTime = liveDetailMo.getStartTime();
        if (startTime == null) {
            return "";
        }

        // Yields a zero-padded month and day and a 24-hour time in the default time zone, to which
        // a fixed suffix is then appended.
        String startStr = (new SimpleDateFormat("MM月dd日 HH:mm")).format(startTime);
        if (!TextUtils.isEmpty(startStr)) {
            startStr += "开播";
        }

        return startStr;
    }

    public void removeFragment() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (replaysFragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, and clearing the field stops later loads or a second removal.
            activity.getSupportFragmentManager().beginTransaction().remove(replaysFragment).commitAllowingStateLoss();
            replaysFragment = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // For replays, back closes the whole activity after the popup's own back handling; live
        // sessions stay open.
        if (!isLive && activity != null) {
            activity.finish();
        }
    }
}
