/*
 * Binds a settings row that shows a "new" marker until it is first tapped, using a boolean stored
 * under NEW_ON. needShow reads a config-center string and shows the row for any value other than
 * "false", compared case-insensitively; "false" is also the default. A tap clears the marker flag
 * and badge data, navigates by the "lockscreensettings" action, and reports a click event saying
 * whether the marker was showing.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

@Deprecated
public class SettingLabItem extends RecyclerView.ViewHolder {
    public static final String NEW_ON = "lab_new";
    private View labLayout;
    private RoundedTextView newTextView;
    private BaseActivity baseActivity;

    public SettingLabItem(View itemView, BaseActivity baseActivity) {
        super(itemView);
        this.baseActivity = baseActivity;
        labLayout = itemView.findViewById(R.id.lab);
        newTextView = itemView.findViewById(R.id.lab_new);
    }

    /**
     * Stays true until setNewOn(false) is stored, because a missing key defaults to true.
     */
    public static boolean isNewOn() {
        return MovieCacheSet.getDefault().getBoolean(NEW_ON, true);
    }

    public static boolean needShow() {
        return !"false".equalsIgnoreCase(ConfigUtil.getConfigCenterString("showLab780", "false"));
    }

    public static void setNewOn(boolean newOn) {
        MovieCacheSet.getDefault().putBoolean(NEW_ON, newOn);
    }

    public void onBind() {
        // isOn is captured at bind time, so the click report sends "1" or "0" for the state seen
        // when the row was bound, not a fresh read.
        final boolean isOn = isNewOn();
        if (isOn) {
            newTextView.setVisibility(View.VISIBLE);
        } else {
            newTextView.setVisibility(View.GONE);
        }
        labLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor accepts a null activity; in that case a tap does nothing, and
                // the marker is not cleared either.
                if (baseActivity == null) {
                    return;
                }
                setNewOn(false);
                cleanBadgeData();
                MovieNavigator.gotoActionAuto(baseActivity, "lockscreensettings", null);
                baseActivity.onUTButtonClick("SettingLabClick", "redPoint", isOn ? "1" : "0");
            }
        });
    }

    /**
     * Stores false for the settings tab key and acknowledges both the settings and the profile tab
     * badges through BadgeManager.
     */
    public void cleanBadgeData() {
        MovieCacheSet.getDefault().putBoolean("TBMOVIE_TAB_SETTINGS", false);
        BadgeManager.getInstance(baseActivity).ackClick("TBMOVIE_TAB_SETTINGS");
        BadgeManager.getInstance(baseActivity).ackClick("TBMOVIE_TAB_PROFILE");
    }
}
