package com.taobao.movie.android.app.home.tab;

import unnamed.TabInfo3;

/**
 * Holds the tab being left and the tab being selected. Neither field is checked for null.
 */
public class TabChangeEvent {
    public TabInfo3 oldTab;
    public TabInfo3 newTab;
    /** The same two tabs under the names other readers use. */
    public TabInfo3 fromTab;
    public TabInfo3 toTab;

    public TabChangeEvent(TabInfo3 oldTab, TabInfo3 newTab){
        this.oldTab = oldTab;
        this.newTab = newTab;
        this.fromTab = oldTab;
        this.toTab = newTab;
    }
}
