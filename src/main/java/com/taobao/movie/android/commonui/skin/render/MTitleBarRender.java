/*
 * Reads title-bar colour strings from the style map, lays them over MTitleBar's default colours,
 * and passes the eight resulting colours to MTitleBar. colorKeys fixes the order of the eight
 * slots: the main background, title, button and status bar, then the same four for the sub set.
 * colorMap holds the current value for each key. initDefaultColors must run before the skin's
 * values are parsed, so every slot starts from its default. When the title-bar style is missing or
 * empty, MTitleBar is reset instead.
 */
package com.taobao.movie.android.commonui.skin.render;

import android.graphics.Color;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.skin.core.StyleManagerDelegate;
import com.taobao.movie.android.commonui.skin.definition.ISkinUpdate;
import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MTitleBarRender implements ISkinUpdate {

    private static MTitleBarRender instance;
    /**
     * The order of this list sets the index of each colour in the array passed to
     * MTitleBar.updateColor.
     */
    private List<String> colorKeys = new ArrayList<>(8);
    /**
     * Reused across updates; it is cleared and refilled on each non-empty update, so it only ever
     * holds the eight known keys.
     */
    private Map<String, Integer> colorMap = new HashMap<>(8);

    public synchronized static MTitleBarRender getInstance() {
        if (instance == null) {
            instance = new MTitleBarRender();
        }
        return instance;
    }

    private MTitleBarRender() {
        colorKeys.add(SkinType.Key.MainBg.getDesc());
        colorKeys.add(SkinType.Key.MainTitle.getDesc());
        colorKeys.add(SkinType.Key.MainButton.getDesc());
        colorKeys.add(SkinType.Key.MainStatusBar.getDesc());
        colorKeys.add(SkinType.Key.SubBg.getDesc());
        colorKeys.add(SkinType.Key.SubTitle.getDesc());
        colorKeys.add(SkinType.Key.SubButton.getDesc());
        colorKeys.add(SkinType.Key.SubStatusBar.getDesc());
    }

    @Override
    public void onResourceUpdate() {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        try {
            // The cast expects the TitleBar entry to be a HashMap; any other type throws and is
            // caught and logged by the outer handler.
            HashMap<String, Object> titleMap = (HashMap<String, Object>) StyleManagerDelegate.getInstance().getStyleMap().get(SkinType.Style.TitleBar.getDesc());
            if (titleMap != null && titleMap.size() > 0) {
                Set<Map.Entry<String, Object>> sets = titleMap.entrySet();
                Iterator<Map.Entry<String, Object>> iterator = sets.iterator();
                // Defaults are reloaded before merging, so a colour from an earlier skin does not
                // survive when the new skin leaves that key out.
                initDefaultColors();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    String key = String.valueOf(entry.getKey());
                    Object value = entry.getValue();
                    // Entries whose key is not one of the eight defaults are ignored.
                    if (colorMap.containsKey(key)) {
                        try {
                            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". An
                            // invalid string throws and is caught here, so only that key keeps its
                            // default and the other keys are still applied.
                            int color = Color.parseColor(value.toString());
                            colorMap.put(key, color);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The length 8 matches colorKeys. Every key was filled by initDefaultColors, so
                // unboxing each entry never meets a null.
                int[] currentColors = new int[8];
                for (int i = 0; i < 8; i++) {
                    currentColors[i] = colorMap.get(colorKeys.get(i));
                }
                MTitleBar.updateColor(currentColors);
            } else {
                MTitleBar.resetColor();
            }
        } catch (Exception e) {
            // Failures are logged only, and the title bar keeps whatever colours it had before.
            LogUtil.e("skin", e.getMessage());
        }
    }

    /**
     * Puts MTitleBar's default colour under each of the eight keys, after dropping any previous
     * values.
     */
    private void initDefaultColors() {
        dex2jar2.setFlag(dex2jar2.isEnabled() ? 1 : 0);
        colorMap.clear();
        colorMap.put(SkinType.Key.MainBg.getDesc(), MTitleBar.DEFAULT_COLOR_MAIN_BG);
        colorMap.put(SkinType.Key.MainTitle.getDesc(), MTitleBar.DEFAULT_COLOR_MAIN_TITLE_TEXT);
        colorMap.put(SkinType.Key.MainButton.getDesc(), MTitleBar.DEFAULT_COLOR_MAIN_BTN_TEXT);
        colorMap.put(SkinType.Key.MainStatusBar.getDesc(), MTitleBar.DEFAULT_COLOR_MAIN_STATUS_BAR_BG);
        colorMap.put(SkinType.Key.SubBg.getDesc(), MTitleBar.DEFAULT_COLOR_SUB_BG);
        colorMap.put(SkinType.Key.SubTitle.getDesc(), MTitleBar.DEFAULT_COLOR_SUB_TITLE_TEXT);
        colorMap.put(SkinType.Key.SubButton.getDesc(), MTitleBar.DEFAULT_COLOR_SUB_BTN_TEXT);
        colorMap.put(SkinType.Key.SubStatusBar.getDesc(), MTitleBar.DEFAULT_COLOR_SUB_STATUS_BAR_BG);
    }
}
