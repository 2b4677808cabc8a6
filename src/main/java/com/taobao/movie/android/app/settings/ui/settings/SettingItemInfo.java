/*
 * Base type for one row on the settings screen: an id, display texts, a card shape and a click
 * action.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import com.taobao.movie.android.common.util.CardRoundType;

public abstract class SettingItemInfo {
    public int id;
    public String title;
    public String subtitle;
    public CardRoundType roundType;
    public abstract void onClick();
}
