/*
 * Hosts a screen that attaches a cinema-list presenter to itself when it is created and detaches
 * it when it is destroyed. It also builds a title bar with a back button. onCreate makes the
 * presenter first and then sets up the title bar. getMTitleBar and initTitleBar share one title
 * bar instance through the titleBar field.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;

import unnamed.CinemaListController;
import unnamed.CinemaListView;
import unnamed.CinemaScheduleBackClickListener;

public class CinemaScheduleFragment extends StateManagerFragment implements CinemaListView {

    private MTitleBar titleBar;
    CinemaListController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CinemaListController();
        presenter.attachView(this);
        getArguments();
        initTitleBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView call made in onCreate, so the presenter does not keep this
        // fragment after it is destroyed.
        presenter.detachView(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_frag_schedule_root;
    }

    @Override
    public void initViewContent(View root, Bundle savedInstanceState) {
    }

    @Override
    public MTitleBar getMTitleBar() {
        // The title bar is created only on the first call. Later calls, including the one from
        // initTitleBar, return the same instance.
        if (titleBar == null) {
            titleBar = new MTitleBar(getBaseActivity());
            titleBar.setType(2);
        }
        return titleBar;
    }

    protected void initTitleBar() {
        titleBar = getMTitleBar();
        if (!TextUtils.isEmpty("")) {
            titleBar.setTitle("");
        } else {
            titleBar.setTitle("排期列表");
        }
        titleBar.setLeftButtonText(getResources().getString(R.string.iconf_back));
        // The listener is handed this fragment so it can act on it when the back button is
        // clicked.
        titleBar.setLeftButtonListener(new CinemaScheduleBackClickListener(this));
    }
}
