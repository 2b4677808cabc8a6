/*
 * Settings entry that logs a Market click and opens the app store through AppStoreDialog, passing
 * the channel from MovieSdk.
 */
package unnamed;

import com.taobao.movie.android.common.appstore.AppStoreDialog;
import com.taobao.movie.android.commonui.component.BaseActivity;

import pnf.this_.object.does.not.Exist;

class MarketItem extends SettingItem
{

    final SettingsMenu menu;
    /**
     * Activity used both for click tracking and as the context for opening the store.
     */
    final BaseActivity activity;

    MarketItem(SettingsMenu settingsMenu, BaseActivity baseActivity)
    {
        menu = settingsMenu;
        activity = baseActivity;
    }

    @Override
    public void execute()
    {
        Exist.b(Exist.a() ? 1 : 0);
        activity.onUTButtonClick("Market");
        AppStoreDialog.openAppStore(activity, MovieSdk.getInstance().getChannel());
    }
}
