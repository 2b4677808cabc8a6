/*
 * Singleton Skinnable that reads the title-bar style from SkinDataManager, lays any valid colors
 * over the MTitleBar defaults, and passes eight colors to MTitleBar.updateColor in the fixed order
 * of keys: main background, title, button and status bar, then the same four for sub bars. With no
 * title-bar style data it calls MTitleBar.resetColor instead.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.commonui.widget.MTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TitleBarSkin implements Skinnable {
    private static TitleBarSkin instance;
    /**
     * The order here fixes each index of the array passed to MTitleBar.updateColor, and it must
     * match the keys set in resetDefaultColors.
     */
    private List<String> keys = new ArrayList<>(8);
    private Map<String, Integer> colors = new HashMap<>(8);

    public synchronized static TitleBarSkin getInstance() {
        if (instance == null) {
            instance = new TitleBarSkin();
        }
        return instance;
    }

    private TitleBarSkin() {
        keys.add(SkinType.Key.MainBg.getDesc());
        keys.add(SkinType.Key.MainTitle.getDesc());
        keys.add(SkinType.Key.MainButton.getDesc());
        keys.add(SkinType.Key.MainStatusBar.getDesc());

        keys.add(SkinType.Key.SubBg.getDesc());
        keys.add(SkinType.Key.SubTitle.getDesc());
        keys.add(SkinType.Key.SubButton.getDesc());
        keys.add(SkinType.Key.SubStatusBar.getDesc());
    }

    @Override
    public Map<View, Map<Integer, SkinType.Style>> registerRenderView() {
        return null;
    }

    @Override
    public void onResourceUpdate() {
        try {
            HashMap<String, Object> keyValuePairs = SkinDataManager.getInstance().getSkinData()
                    .get(SkinType.Style.TitleBar.getDesc());
            if (keyValuePairs != null && keyValuePairs.size() > 0) {
                Iterator<HashMap.Entry<String, Object>> iterator = keyValuePairs.entrySet().iterator();
                // Restores all eight defaults first, so keys missing from this skin do not keep an
                // earlier skin's colors.
                resetDefaultColors();
                while (iterator.hasNext()) {
                    HashMap.Entry<String, Object> keyValue = iterator.next();
                    String key = String.valueOf(keyValue.getKey());
                    Object value = keyValue.getValue();
                    // Only the eight known keys are accepted; any others are ignored.
                    if (colors.containsKey(key)) {
                        try {
                            // A null value, or a string that Color.parseColor rejects, leaves that
                            // key's default in place.
                            colors.put(key, Color.parseColor(value.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                int[] mainColors = new int[8];
                for (int i = 0; i < mainColors.length; i++) {
                    // Never null after resetDefaultColors, since every key has a default.
                    mainColors[i] = colors.get(keys.get(i));
                }
                MTitleBar.updateColor(mainColors);
            } else {
                // Also reached when the title-bar entry exists but is empty.
                MTitleBar.resetColor();
            }
        } catch (Exception e) {
            LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }

    private void resetDefaultColors() {
        colors.clear();
        colors.put(SkinType.Key.MainBg.getDesc(), MTitleBar.DEFAULT_COLOR_MAIN_BG);
        colors.put(SkinType.Key.MainTitle.getDesc(), MTitleBar.DEFAULT_COLOR_MAIN_TITLE_TEXT);
        colors.put(SkinType.Key.MainButton.getDesc(), MTitleBar.DEFAULT_COLOR_MAIN_BTN_TEXT);
        colors.put(SkinType.Key.MainStatusBar.getDesc(), MTitleBar.DEFAULT_COLOR_MAIN_STATUS_BAR_BG);
        colors.put(SkinType.Key.SubBg.getDesc(), MTitleBar.DEFAULT_COLOR_SUB_BG);
        colors.put(SkinType.Key.SubTitle.getDesc(), MTitleBar.DEFAULT_COLOR_SUB_TITLE_TEXT);
        colors.put(SkinType.Key.SubButton.getDesc(), MTitleBar.DEFAULT_COLOR_SUB_BTN_TEXT);
        colors.put(SkinType.Key.SubStatusBar.getDesc(), MTitleBar.DEFAULT_COLOR_SUB_STATUS_BAR_BG);

    }
}
