/*
 * Settings entry for the version row: logs a Version click, then starts an update check through
 * UpdateHelper with the channel and product version from MovieSdk.
 */
package unnamed;

import com.taobao.movie.android.commonui.component.BaseActivity;

import pnf.this_.object.does.not.Exist;

class VersionItem extends SettingItem {

    final SettingsMenu menu;
    final BaseActivity activity;

    VersionItem(SettingsMenu settingsMenu, BaseActivity baseActivity) {
        this.menu = settingsMenu;
        this.activity = baseActivity;
    }

    @Override
    public void execute() {
        Exist.b(Exist.a() ? 1 : 0);
        activity.onUTButtonClick("Version");
        UpdateHelper.checkUpdate(activity, MovieSdk.getInstance().getChannel(), MovieSdk.getInstance().getProductVersion2(), true);
    }

}
