package com.alibaba.pictures.bricks.search.v2.listener;

import com.alibaba.pictures.bricks.bean.InputInfo;

/**
 * Gets the input that the search box sends (a typed, picked or preset word).
 */
public interface OnSearchInputListener {

    void onSearchInputClick(InputInfo inputInfo);
}
