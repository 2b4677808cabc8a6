/*
 * Shows a cinema introduction web page by hosting a NebulaH5Fragment in the content container. The
 * page address comes from the launching intent's INTRODUCE_CINEMA_URL extra and is passed to the
 * fragment as the "u" argument. closeClick finishes the activity with slide-from-bottom
 * animations.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.os.Bundle;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.h5nebula.fragment.NebulaH5Fragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.StatusBarUtils;
import com.taobao.movie.android.home.R;

public class CinemaIntroduceH5Activity extends BaseActivity {
    private static transient IpChange $ipChange;

    NebulaH5Fragment nebulaH5Fragment;

    /**
     * Intent extra key under which callers pass the page address.
     */
    public static String INTRODUCE_CINEMA_URL = "introduce_cinema_utl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19014")) {
            ipChange.ipc$dispatch("19014", new Object[]{this, savedInstanceState});
            return;
        }
        // Window and status bar are set up before super.onCreate and setContentView.
        StatusBarUtils.setupWindow(getWindow());
        StatusBarUtils.setStatusBarMode(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_introduce);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would stack a second copy; in that
        // case the field stays null. commitAllowingStateLoss lets the add go through even if state
        // has already been saved.
        if (savedInstanceState == null) {
            nebulaH5Fragment = new NebulaH5Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("u", getIntent().getStringExtra(INTRODUCE_CINEMA_URL));
            bundle.putString("sb", "NO");
            nebulaH5Fragment.setArguments(bundle);
            // 添加展示fragment
            getSupportFragmentManager().beginTransaction().add(R.id.content, nebulaH5Fragment).commitAllowingStateLoss();
        }
    }

    public void closeClick(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19013")) {
            ipChange.ipc$dispatch("19013", new Object[]{this, v});
        } else {
            finish();
            // Called right after finish so the exit uses the slide animations.
            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        }
    }
}
