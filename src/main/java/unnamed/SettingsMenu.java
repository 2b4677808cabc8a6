/*
 * Builds the fixed set of settings entries for an activity and looks them up by numeric id. Each
 * item is keyed by the same number stored in its id field. Holders use that id to choose the row
 * layout, for example 5 for the version row.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.taobao.movie.android.commonui.component.BaseActivity;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class SettingsMenu {

    private HashMap<Integer, SettingItem> items = new HashMap<>();

    public SettingsMenu(@NonNull BaseActivity activity) {
        SettingItem feedbackItem = new FeedbackItem(this, activity);
        // Only this entry shows a badge, registered under the same widget id that FeedbackItem
        // reads and clears.
        feedbackItem.badgeId = "TBMOVIE_TAB_FEEDBACK";
        feedbackItem.badgeVisible = true;
        feedbackItem.title = "\u610f\u89c1\u53cd\u9988";
        feedbackItem.id = 2;
        items.put(2, feedbackItem);
        SettingItem clearCacheItem = new ClearCacheItem(this, activity);
        clearCacheItem.title = "\u6e05\u9664\u7f13\u5b58";
        clearCacheItem.badgeVisible = false;
        clearCacheItem.id = 3;
        items.put(3, clearCacheItem);
        SettingItem marketItem = new MarketItem(this, activity);
        marketItem.title = "\u7ed9\u6211\u4eec\u8bc4\u5206";
        marketItem.badgeVisible = false;
        marketItem.id = 4;
        items.put(4, marketItem);
        SettingItem versionItem = new VersionItem(this, activity);
        versionItem.title = "\u7248\u672c\u66f4\u65b0";
        versionItem.badgeVisible = false;
        versionItem.id = 5;
        items.put(5, versionItem);
    }

    /**
     * Returns null for any id other than 2 to 5, and SettingItemViewHolder.bindItem does nothing
     * with a null item.
     */
    public SettingItem getItem(int id) {
        Exist.b(Exist.a() ? 1 : 0);
        return items.get(id);
    }

}
