/*
 * Holds the tab entries and rewrites their icon bitmaps and style strings, then notifies a single
 * registered listener. updateTabMos fills each entry's bitmaps either from a supplied map or by
 * loading them, and applies shared style strings. resetTabMos clears those four fields so the
 * defaults apply. getTabMos returns the live list itself, so callers holding it see these changes
 * on the same entry objects.
 */
package com.taobao.movie.android.app.home.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.TabInfo3;
import unnamed.CollectionUtils6;
import unnamed.Logger4;

public class TabMoProvider {
    // hotfix hook; when it supports a method id, the call is dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Only one listener is kept, and setListener replaces it; while it is null, changes are made
     * without notifying anyone.
     */
    protected TabMoChangedListener listener;
    protected ArrayList<TabInfo3> tabMos = new ArrayList<>();

    public interface TabMoChangedListener {
        void onTabMosChange(Map<String, Bitmap> map);

        void onTabMosDefault();
    }

    /**
     * If clearing throws, the failure is logged and the remaining entries keep their values, but
     * the listener is still told to fall back to defaults.
     */
    public void resetTabMos() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            try {
                for (int i = 0; i < this.tabMos.size(); i++) {
                    TabInfo3 tabInfo3 = this.tabMos.get(i);
                    tabInfo3.normalBitmap = null;
                    tabInfo3.selectedBitmap = null;
                    tabInfo3.normalStyle = null;
                    tabInfo3.selectedStyle = null;
                }
            } catch (Exception e) {
                Logger4.logException("updateTabIcon", e);
            }
            if (this.listener != null) {
                this.listener.onTabMosDefault();
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    /**
     * Returns the first entry whose id or alias matches name ignoring case, so "Profile" matches
     * id "profile". A null or empty list, an empty name or no match gives defaultIndex.
     */
    public int indexOfTab(String name, int defaultIndex) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            if (!CollectionUtils6.isEmpty(this.tabMos) && !TextUtils.isEmpty(name)) {
                for (int i2 = 0; i2 < this.tabMos.size(); i2++) {
                    if (name.equalsIgnoreCase(this.tabMos.get(i2).id) || name.equalsIgnoreCase(this.tabMos.get(i2).alias)) {
                        return i2;
                    }
                }
                return defaultIndex;
            }
            return defaultIndex;
        }
        return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this, name, Integer.valueOf(defaultIndex)})).intValue();
    }

    public List<TabInfo3> getTabMos() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "2") ? this.tabMos : (List) surgeon.surgeon$dispatch("2", new Object[]{this});
    }

    public void setListener(TabMoChangedListener tabMoChangedListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            this.listener = tabMoChangedListener;
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, tabMoChangedListener});
        }
    }

    /**
     * If any step throws, for instance on a null map, the failure is logged, later entries keep
     * their old values, and onTabMosChange is still called with the map.
     */
    public void updateTabMos(Context context, Map<String, Bitmap> map, String selectedStyle, String normalStyle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            try {
                for (int i = 0; i < this.tabMos.size(); i++) {
                    TabInfo3 tabInfo3 = this.tabMos.get(i);
                    // Both keys must be present, so a tab never mixes one bitmap from the map with
                    // one loaded separately; an entry that has an animation gets no bitmaps at
                    // all.
                    boolean iconsReady = map.containsKey(tabInfo3.normalIconKey) && map.containsKey(tabInfo3.selectedIconKey);
                    if (iconsReady) {
                        tabInfo3.normalBitmap = map.get(tabInfo3.normalIconKey);
                        tabInfo3.selectedBitmap = map.get(tabInfo3.selectedIconKey);
                    } else if (TextUtils.isEmpty(tabInfo3.animation)) {
                        tabInfo3.normalBitmap = TabInfo3.loadBitmap(tabInfo3.normalIconKey, context);
                        tabInfo3.selectedBitmap = TabInfo3.loadBitmap(tabInfo3.selectedIconKey, context);
                    } else {
                        tabInfo3.normalBitmap = null;
                        tabInfo3.selectedBitmap = null;
                    }
                    // Empty style strings become null on every entry, which clears any style set
                    // by an earlier call.
                    if (TextUtils.isEmpty(normalStyle)) {
                        tabInfo3.normalStyle = null;
                    } else {
                        tabInfo3.normalStyle = normalStyle;
                    }
                    if (!TextUtils.isEmpty(selectedStyle)) {
                        tabInfo3.selectedStyle = selectedStyle;
                    } else {
                        tabInfo3.selectedStyle = null;
                    }
                }
            } catch (Exception e) {
                Logger4.logException("updateTabIcon", e);
            }
            if (this.listener != null) {
                this.listener.onTabMosChange(map);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{this, context, map, selectedStyle, normalStyle});
    }
}
