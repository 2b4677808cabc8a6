/*
 * Records that the market-review prompt was answered for the current app version.
 */
package unnamed;

import android.content.Context;

final class MarketRemindCallback implements MarketRemindDialog.OnActionListener {
    final Context context;

    MarketRemindCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAction() {
        // Once this version name is stored, MarketRemindHelper will not show the prompt again
        // until the version changes.
        CacheStore.getInstance().putString2("maeket_remind",
                MarketRemindHelper.getAppVersionName(context));
    }
}
