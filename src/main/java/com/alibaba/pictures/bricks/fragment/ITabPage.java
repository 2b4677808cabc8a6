/*
 * Declares a tab page's type and title strings plus its enter and exit callbacks.
 */
package com.alibaba.pictures.bricks.fragment;

public interface ITabPage {
    String getTabType();

    String getTabTitle();

    void onPageEnter();

    void onPageExit();
}
