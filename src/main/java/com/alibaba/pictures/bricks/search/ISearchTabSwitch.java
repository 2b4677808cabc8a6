package com.alibaba.pictures.bricks.search;

/**
 * A search host whose result pager can be switched to a tab by index.
 */
public interface ISearchTabSwitch {

    void switchSearchResultTab(int index);
}
