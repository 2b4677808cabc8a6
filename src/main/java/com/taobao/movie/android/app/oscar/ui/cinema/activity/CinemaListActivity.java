/*
 * Hosts a cinema list screen by creating a CinemaListFragment in onCreate and adding it over the
 * window's content view. The launching intent's extras are turned into the fragment's arguments by
 * parseArguments. Extras with an "action" of "cinemalist" or "selectcinema" are remapped to KEY_*
 * entries, and extras with a blank action are passed through unchanged. A back press, or a back
 * key the base class leaves unhandled, runs exitCinemaList to record a tracking log.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.CinemaListFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;

import unnamed.CinemaSeatTrackLogs;

public class CinemaListActivity extends BaseActivity {
    private static final String tag = CinemaListActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Requested before super.onCreate, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);

        CinemaListFragment fragment = new CinemaListFragment();
        // With no intent the fragment gets no arguments; if the extras are null, parseArguments
        // returns null and setArguments receives null.
        if (this.getIntent() != null) {
            Bundle fragmentArguments = parseArguments(this.getIntent().getExtras());
            fragment.setArguments(fragmentArguments);

        }
        FragmentTransaction trans = getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment);

        trans.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    @Override
    public void onBackPressed() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The log is recorded before super.onBackPressed runs its default back handling.
        exitCinemaList();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean handled = super.onKeyDown(keyCode, event);
        // Logs only when the base class did not consume the back key, and returns the base result
        // unchanged either way.
        if (KeyEvent.KEYCODE_BACK == keyCode && !handled) {
            exitCinemaList();
        }
        return handled;
    }

    private void exitCinemaList() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        //日志
        CinemaSeatTrackLogs.trackXzyyFinish();
    }

    /**
     * Returns null for null input or when building fails, the input itself for a blank action, an
     * empty bundle for an unknown action, and mapped keys otherwise; for example, "cinemalist"
     * with no activityid gives KEY_ACTIVITY_ID "0" and KEY_OSCAR_OUT_CINEMA_ID "".
     */
    private Bundle parseArguments(Bundle arguments) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (arguments == null) {
            return null;
        }
        String action = arguments.getString("action");
        if (!StringUtils.isNotBlank(action)) {
            return arguments;
        }
        try {
            Bundle bundle = new Bundle();
            if ("cinemalist".equals(action)) {//影院列表
                bundle.putString("KEY_ACTIVITY_ID", arguments.getString("activityid", "0"));
                bundle.putString("KEY_OSCAR_OUT_CINEMA_ID", arguments.getString("cinemaid", ""));
            } else if ("selectcinema".equals(action)) {//选择影院
                // A non-numeric showid such as "abc" is logged and the movie id stays 0, while the
                // other arguments are still passed.
                long movieId = 0;
                try {
                    movieId = Long.parseLong(arguments.getString("showid", "0"));
                } catch (NumberFormatException nfe) {
                    LogCatLog.w(tag, "跳转参数异常：" + nfe.getMessage());
                }
                bundle.putLong("KEY_MOVIE_ID", movieId);
                bundle.putString("KEY_ACTIVITY_ID", arguments.getString("activityid", "0"));
                // The show name is URL-decoded and defaults to "影院" when absent.
                bundle.putString("KEY_MOVIE_NAME", Uri.decode(arguments.getString("showname", "影院")));
                bundle.putString("KEY_OSCAR_OUT_CINEMA_ID", arguments.getString("cinemaid", ""));
            }
            return bundle;
        } catch (Exception ex) {
            LogCatLog.w(tag, "跳转参数异常：" + ex.getMessage());
        }
        return null;
    }
}
