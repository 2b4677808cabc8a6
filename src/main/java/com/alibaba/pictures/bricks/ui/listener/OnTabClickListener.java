package com.alibaba.pictures.bricks.ui.listener;

/**
 * Told which tab of a channel page became the selected one.
 */
public interface OnTabClickListener {
    void onTabSelect(int position);
}
