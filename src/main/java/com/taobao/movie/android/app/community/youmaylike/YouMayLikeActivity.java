/*
 * Hosts YouMayLikeFragment in a full-screen activity with a translucent status bar, a close button
 * and a loading overlay that stands in for the progress dialog. onCreate builds the layout, adds
 * the fragment on a first start and hands it the close button, then moves the button below the
 * status bar according to the cutout report. Every method first asks InstrumentAPI whether the
 * ISurgeon in $surgeonFlag supports its string key; if so, the call goes to surgeon$dispatch with
 * this and the arguments, and the local body is skipped.
 */
package com.taobao.movie.android.app.community.youmaylike;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.utils.DisplayCutoutSupport;

import unnamed.DensityUtil;
import unnamed.ImmersionStatusBar;
import unnamed.UtTracker;

public class YouMayLikeActivity extends BaseActivity {
    /**
     * Keys "1" to "5" in this class each select one method: onCreate, showProgressDialog,
     * dismissProgressDialog, onResume and onPause.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String PageGuessYouLike = "Page_GuessYouLike";
    public static final String PageGuessYouLikeSPM = "13249714";
    private FrameLayout loadingLayout;
    private MIconfontTextView mTvClose;
    private YouMayLikeFragment youMayLikeFragment;

    @Override
    public void dismissProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            // loadingLayout is assigned only in onCreate, so this must not run before onCreate has
            // set it.
            this.loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            UtTracker.instance.setPageSpm(PageGuessYouLike, "13249714");
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ImmersionStatusBar.setTranslucentStatusBar(getWindow(), this);
            super.onCreate(bundle);
            setContentView(R.layout.youmaylike_activity);
            setUTPageName(PageGuessYouLike);
            startExpoTrack(this);
            this.mTvClose = findViewById(R.id.close_btn);
            // A null bundle means a first start; on recreation the fragment manager restores the
            // fragment itself, so adding it again would stack a second copy.
            if (bundle == null) {
                if (this.youMayLikeFragment == null) {
                    this.youMayLikeFragment = YouMayLikeFragment.getInstance();
                    this.youMayLikeFragment.setCloseBtn(this.mTvClose);
                }
                // commitAllowingStateLoss commits even if the activity state has already been
                // saved, rather than throwing.
                getSupportFragmentManager().beginTransaction().add(R.id.content, this.youMayLikeFragment).commitAllowingStateLoss();
            }
            DisplayCutoutSupport.detectCutout(getWindow(), new DisplayCutoutSupport.getCutoutPositionLinsenter() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void getPositionOfCutout(int i, Rect rect) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "1")) {
                        // Push the close button below the status bar unless a notch already offsets it
                        if (i != 1001 && (i == 1005 || ImmersionStatusBar.hasNotch(YouMayLikeActivity.this))) {
                            return;
                        }
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) YouMayLikeActivity.this.mTvClose.getLayoutParams();
                        // The top margin equals the status bar height, so the button sits below
                        // that bar.
                        layoutParams.topMargin = DensityUtil.getStatusBarHeight();
                        YouMayLikeActivity.this.mTvClose.setLayoutParams(layoutParams);
                    } else {
                        // The listener has its own $surgeonFlag, so its key "1" is separate from
                        // the activity's onCreate key.
                        surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), rect});
                    }
                }
            });
            findViewById(R.id.close_btn).setOnClickListener(view -> finish());
            this.loadingLayout = findViewById(R.id.loading_layout);
            // Tapping the overlay hides it, the same as a dismissProgressDialog call.
            this.loadingLayout.setOnClickListener(view -> dismissProgressDialog());
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
    }

    @Override
    protected void onPause() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            super.onPause();
            // The translucent status bar is set again on both pause and resume, not only at
            // creation.
            ImmersionStatusBar.setTranslucentStatusBar(getWindow(), this);
            return;
        }
        surgeon.surgeon$dispatch("5", new Object[]{this});
    }

    @Override
    protected void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            super.onResume();
            ImmersionStatusBar.setTranslucentStatusBar(getWindow(), this);
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    @Override
    public void showProgressDialog(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
        }
    }
}
