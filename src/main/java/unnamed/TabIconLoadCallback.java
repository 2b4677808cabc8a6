/*
 * Applies skin icons loaded for the home tabs to the shared MainTabConfig items, then posts
 * TabIconsUpdatedEvent so the bottom bar refreshes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taobao.movie.android.app.home.MovieBaseApplication;

import java.util.Map;

class TabIconLoadCallback implements SkinBitmapLoader.BitmapsCallback {
    final MainTabConfig config;
    final Context context;

    TabIconLoadCallback(MainTabConfig config, Context context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public void onBitmapsLoaded(Map<String, Bitmap> bitmaps) {

        // Any exception is logged and swallowed, and the event below is still posted, so listeners
        // redraw with whatever icons were set.
        try {
            // The skin set is used only when it holds exactly two bitmaps per tab, 8 for four
            // tabs; otherwise every tab gets its bundled drawables again.
            boolean available = bitmaps != null
                    && config.normalIconNames.length * 2 == bitmaps.size();

            for (int i = 0; i < config.tabItems.size(); i++) {
                if (available) {
                    // Lookups use the icon names as map keys, in the same order as the tabs.
                    config.tabItems.get(i).normalIcon = bitmaps.get(config.normalIconNames[i]);
                    config.tabItems.get(i).selectedIcon = bitmaps.get(config.selectedIconNames[i]);
                } else {
                    config.tabItems.get(i).normalIcon = BitmapFactory.decodeResource(context.getResources(),
                            context.getResources().getIdentifier(
                                    config.normalIconNames[i], "drawable", MovieBaseApplication.b().getPackageName()));
                    config.tabItems.get(i).selectedIcon = BitmapFactory.decodeResource(context.getResources(),
                            context.getResources().getIdentifier(
                                    config.selectedIconNames[i], "drawable", MovieBaseApplication.b().getPackageName()));
                }
            }
        } catch (Exception e) {
            LogUtils.logException("updateTabIcon", e);
        }
        // 更新底部的图标资源
        AppEventBus.getInstance().post(new TabIconsUpdatedEvent());
    }
}
