/*
 * Plays one video full screen by hosting a VideoPlayFragment, and closes itself once the device
 * turns to portrait. The URL travels from start() in the intent extra "video_url" into the
 * fragment's arguments, together with play_state true, so the fragment starts playback as soon as
 * its view is built. On the portrait change the current playback position is returned to the
 * caller as the result extra KEY_VIDEO_SEEKTO.
 */
package com.taobao.movie.android.app.oscar.ui.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.common.fragment.VideoPlayFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    private VideoPlayFragment videoFragment;

    /**
     * The context must be an Activity, since it is cast to one to start this screen.
     */
    public static void start(Context ctx, String videoUrl) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Intent intent = new Intent(ctx, VideoPlayActivity.class);
        intent.putExtra("video_url", videoUrl);
        intent.setPackage(ctx.getPackageName());
        ((Activity) ctx).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Window features must be requested before any content is set, so this call and the
        // fullscreen flag come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);
        String url = getIntent().getStringExtra("video_url");

        // After recreation the FragmentManager restores the fragment itself, so it is looked up in
        // the container instead of adding a second copy.
        if (savedInstanceState == null) {
            videoFragment = new VideoPlayFragment();
            Bundle intentParams = new Bundle();
            intentParams.putString("video_url", url);
            intentParams.putBoolean("play_state", true);
            videoFragment.setArguments(intentParams);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, videoFragment)
                    .commit();
        } else {
            videoFragment = (VideoPlayFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onConfigurationChanged(newConfig);
        Configuration mConfiguration = this.getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            VideoView v = videoFragment.getVideoView();
            Intent data = new Intent();
            // The position is in milliseconds, as VideoView reports it.
            data.putExtra("KEY_VIDEO_SEEKTO", v.getCurrentPosition());
            setResult(Activity.RESULT_OK, data);
            finish();
        }

    }
}
