package com.alibaba.pictures.bricks.search;

import com.alibaba.pictures.bricks.bean.InputInfo;

/**
 * Gives the search input as it stands (the search page's host or input manager).
 */
public interface InputInfoProvider {
    InputInfo getInputInfo();
}
