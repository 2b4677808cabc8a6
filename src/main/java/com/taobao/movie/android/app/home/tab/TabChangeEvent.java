package com.taobao.movie.android.app.home.tab;

/**
 * Holds the tab being left and the tab being selected. Neither field is checked for null.
 */
public class TabChangeEvent {
    public TabMo oldTab;
    public TabMo newTab;

    public TabChangeEvent(TabMo oldTab, TabMo newTab){
        this.oldTab = oldTab;
        this.newTab = newTab;
    }
}
