/*
 * Per-tab values built by MainTabConfig; TabIconLoadCallback later overwrites the icon fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

public class TabItemInfo {
    public String title;
    public Bitmap normalIcon;
    public Bitmap selectedIcon;
    public String tag;
    public Class<Fragment> fragmentClass;
}
