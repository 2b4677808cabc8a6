/*
 * Setting entry that logs a click, shows a progress dialog and starts cache clearing in the
 * background. ClearCacheCallback dismisses that dialog once the work ends.
 */
package unnamed;

import com.taobao.movie.android.commonui.component.BaseActivity;

import pnf.this_.object.does.not.Exist;

class ClearCacheItem extends SettingItem {

    final SettingsMenu menu;
    final BaseActivity activity;

    ClearCacheItem(SettingsMenu settingsMenu, BaseActivity baseActivity) {
        menu = settingsMenu;
        activity = baseActivity;
    }

    @Override
    public void execute() {
        Exist.b(Exist.a() ? 1 : 0);
        activity.onUTButtonClick("Optimize");
        activity.showProgressDialog(null, true, null);
        CacheCleaner.clearAllCaches(new ClearCacheCallback(this));
    }
}
