/*
 * Full-screen activity that hosts an ImmerseVideoListFragment and is started with an initial
 * SmartVideoMo. It slides in from the bottom and out to the bottom. Its lifecycle events and back
 * presses go to the shared VideoImmerseListPlayManager singleton, so playback follows the
 * activity's state.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.ImmerseVideoListFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import com.taobao.movie.android.app.video.videoplaymanager.VideoImmerseListPlayManager;
import unnamed.ImmersionStatusBar;

public class ImmerseVideoListActivity extends BaseActivity {

    /**
     * Intent extra key for the starting SmartVideoMo; the whole extras bundle becomes the
     * fragment's arguments.
     */
    public static final String KEY_INIT_VIDEO_MODEL = "video_model";

    private ImmerseVideoListFragment fragment;

    public static void start(Context context, SmartVideoMo initVideoMo) {
        Intent intent = new Intent(context, ImmerseVideoListActivity.class);
        intent.putExtra(KEY_INIT_VIDEO_MODEL, initVideoMo);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit slide replaces the default close animation; 0
        // gives the screen underneath no enter animation.
        overridePendingTransition(0, R.anim.tpp_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        // The play manager gets the first chance to consume back, and the activity closes only
        // when it returns false.
        if (!VideoImmerseListPlayManager.getInstance().onActivityBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Immersion is applied to the window before super.onCreate and before any content is set.
        ImmersionStatusBar.applyImmersion(getWindow());

        super.onCreate(savedInstanceState);
        setUTPageEnable(false);
        setContentView(R.layout.common_black_container);
        startExpoTrack(this);
        overridePendingTransition(R.anim.tpp_slide_in_bottom, 0);

        // After recreation the fragment manager has already restored the fragment in R.id.content.
        // A new one is created and added only when none is found, which avoids a duplicate.
        fragment = (ImmerseVideoListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new ImmerseVideoListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }

    }

    /**
     * Resume, pause and destroy reach the shared VideoImmerseListPlayManager before the super call;
     * stop reaches it after super.onStop.
     */
    @Override
    protected void onResume() {
        VideoImmerseListPlayManager.getInstance().onActivityResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        VideoImmerseListPlayManager.getInstance().onActivityPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoImmerseListPlayManager.getInstance().onActivityStop();
    }

    @Override
    protected void onDestroy() {
        VideoImmerseListPlayManager.getInstance().onActivityDestroy();
        super.onDestroy();
    }
}
