/*
 * Binds one SettingItem to a settings row: its title, click action and optional badge. For item id
 * 5 it also binds the installed version and a new version marker. Badges are styled and registered
 * through BadgeUtils under the item's badgeId. For one channel the version row becomes a plain
 * label that cannot be clicked.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.RoundedTextView;

import pnf.this_.object.does.not.Exist;

public class SettingItemViewHolder extends RecyclerView.ViewHolder {

    private BaseActivity activity;
    private View container;
    private TextView title;
    private RoundedTextView newVersionBadge;
    private TextView versionText;
    private BadgeView badgeView;
    private View arrow;


    public SettingItemViewHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        container = itemView.findViewById(R.id.setting_normal_container);
        title = (TextView) itemView.findViewById(R.id.setting_normal_title);
        newVersionBadge = (RoundedTextView) itemView.findViewById(R.id.setting_new_version);
        versionText = (TextView) itemView.findViewById(R.id.setting_version_code);
        badgeView = (BadgeView) itemView.findViewById(R.id.setting_normal_badge);
        arrow = itemView.findViewById(R.id.setting_normal_right_arrow);
    }

    public void bindItem(SettingItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null item leaves the row untouched, with no click listener set by this call.
        if (item != null) {
            title.setText(item.title);
            container.setOnClickListener(new SettingItemClickListener(this, item));
            if (item.badgeVisible) {
                badgeView.setVisibility(View.VISIBLE);
                BadgeUtils.applyBadgeStyle(badgeView);
                BadgeUtils.registerBadge(badgeView, item.badgeId);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                badgeView.setVisibility(View.INVISIBLE);
            }
            // Reset to visible on every bind, because a recycled holder may have had it hidden by
            // the channel branch below.
            arrow.setVisibility(View.VISIBLE);
            // Id 5 is the version entry that SettingsMenu creates.
            if (item.id == 5) {
                // If the package lookup throws, versionCode keeps its initial value and the
                // version text is hidden.
                String versionCode = "";
                try {
                    versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    versionText.setText("V" + versionCode);
                    versionText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    versionText.setVisibility(View.INVISIBLE);
                }

                String latestVersion = UpdateHelper.getLatestVersion();
                // The marker shows when a known latest version differs from the installed one,
                // ignoring case, or when hasUpdate is set. For example, latest 8.1.0 against
                // installed 8.0.0 shows it, while an empty latest version leaves the decision to
                // hasUpdate.
                if ((!TextUtils.isEmpty(latestVersion) && !latestVersion.equalsIgnoreCase(versionCode)) || item.hasUpdate) {
                    newVersionBadge.setVisibility(View.VISIBLE);
                } else {
                    newVersionBadge.setVisibility(View.INVISIBLE);
                }
                // This channel shows the version only, without the update entry
                if ("212200".equals(MovieSdk.getInstance().getChannel())) {
                    title.setText(R.string.settings_version_title);
                    arrow.setVisibility(View.INVISIBLE);
                    // Clearing the listener undoes the click handler set above, so tapping the row
                    // no longer runs VersionItem.
                    container.setOnClickListener(null);
                }
            } else {
                // Other rows hide both version views, which matters when a holder that showed the
                // version row is recycled.
                versionText.setVisibility(View.INVISIBLE);
                newVersionBadge.setVisibility(View.INVISIBLE);
            }
        }

    }

}
