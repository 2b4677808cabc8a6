/*
 * Binds a generic settings row from an AbstractCardItem: its title, its click action, a background
 * shape chosen by round type, and optional right-side text. Holders are reused, so the visibility
 * of the badge, description, tip and arrow is reset before the per-item branches run. Items with
 * count 4 show their subtitle. Items with count 6 show the installed version and a new-version tip
 * when hasNewerVersion finds a higher latest version; in one channel they also lose the click and
 * the arrow.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.common.util.CardRoundType;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.AbstractCardItem;
import unnamed.AppUpdateHelper2;
import unnamed.AppInfoUtil;
import unnamed.Logger4;
import unnamed.ResourceUtils;

public class SettingNormalItem extends RecyclerView.ViewHolder {
    private TextView titleTV;
    private TextView descTV;
    private View rightArrow;
    private View containerV;
    private RoundedTextView newVersionTip;
    private BadgeView badgeView;

    private BaseActivity baseActivity;

    public SettingNormalItem(View itemView, BaseActivity baseActivity) {
        super(itemView);
        this.baseActivity = baseActivity;
        containerV = itemView.findViewById(R.id.setting_normal_container);
        titleTV = itemView.findViewById(R.id.setting_normal_title);
        newVersionTip = itemView.findViewById(R.id.setting_new_version);
        descTV = itemView.findViewById(R.id.setting_version_code);
        badgeView = itemView.findViewById(R.id.setting_normal_badge);
        rightArrow = itemView.findViewById(R.id.setting_normal_right_arrow);
    }

    /**
     * A null item leaves the holder's previous contents and listener in place.
     */
    public void onBind(final AbstractCardItem item) {
        if (item == null) {
            return;
        }
        titleTV.setText(item.title);
        // Clicks are forwarded to item.bind(); the count 6 branch may remove this listener later
        // in the same bind.
        containerV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.bind();
            }
        });
        // 根据不同类型进行区分
        if (item.roundType == CardRoundType.TOP_ROUND_CARD) {
            containerV.setBackground(ResourceUtils.getDrawable(R.drawable.item_click_effect_tl_tr_9));
        } else if (item.roundType == CardRoundType.BOTTOM_ROUND_CARD) {
            containerV.setBackground(ResourceUtils.getDrawable(R.drawable.item_click_effect_bl_br_9));
        } else if (item.roundType == CardRoundType.ROUND_CARD) {
            containerV.setBackground(ResourceUtils.getDrawable(R.drawable.item_click_effect_all_9));
        } else {
            containerV.setBackground(ResourceUtils.getDrawable(R.drawable.item_rectangle_click_effect));
        }

        // Holders are recycled, so the badge, description, new-version tip and arrow are reset on
        // every bind before being shown per item.
        badgeView.setVisibility(View.INVISIBLE);
        descTV.setVisibility(View.INVISIBLE);
        newVersionTip.setVisibility(View.INVISIBLE);
        rightArrow.setVisibility(View.VISIBLE);

        if (item.count == 4) {
            descTV.setText(item.subtitle);
            descTV.setVisibility(View.VISIBLE);
        }
        if (item.count == 6) {
            // 显示当前版本号
            String currentVersionStr = "";
            // If reading the version name fails, currentVersionStr stays empty, so hasNewerVersion
            // returns false and the tip stays hidden.
            try {
                currentVersionStr = AppInfoUtil.getVersionName(baseActivity.getApplication());
                descTV.setText("V" + currentVersionStr);
                descTV.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                descTV.setVisibility(View.INVISIBLE);
            }

            String latestVersionStr = AppUpdateHelper2.getLatestVersion(baseActivity);
            if (!hasNewerVersion(currentVersionStr, latestVersionStr)) {
                // 没有新版本
                newVersionTip.setVisibility(View.INVISIBLE);
            } else {
                // 有新版本
                newVersionTip.setVisibility(View.VISIBLE);
            }

            // 该渠道下不可点击
            if ("212200".equals(MovieAppInfo.getInstance().getChannel2())) {
                titleTV.setText(R.string.settings_version_title);
                rightArrow.setVisibility(View.INVISIBLE);
                // Clearing the listener undoes the click handler set earlier in this bind.
                containerV.setOnClickListener(null);
            }
        }
    }

    /**
     * Compares dotted numeric versions part by part, padding the shorter one with zeros, and
     * returns true only when v2 is strictly greater. Example: "7.8" against "7.8.1" compares 7=7
     * and 8=8, then 0<1, and returns true; "7.10" against "7.9" returns false because 10>9. Empty
     * input returns false, and a non-numeric part returns false after logging.
     */
    private boolean hasNewerVersion(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            return false;
        }

        String[] oldVs = v1.split("\\.");
        String[] newVs = v2.split("\\.");

        int i = 0;
        try {
            while (i < oldVs.length || i < newVs.length) {
                int oldV = i < oldVs.length ? Integer.parseInt(oldVs[i]) : 0;
                int newV = i < newVs.length ? Integer.parseInt(newVs[i]) : 0;
                if (oldV > newV) {
                    return false;
                } else if (oldV < newV) {
                    return true;
                } else {
                    i++;
                }
            }
        } catch (Exception e) {
            Logger4.e("SettingNormalItem", "not valid version number, v1: " + v1 + ", v2: " + v2);
            return false;
        }

        return false;
    }
}
