package com.alibaba.pictures.bricks.search;

import com.alibaba.pictures.bricks.bean.InputInfo;

/**
 * Receives each new search input; implementers decide whether to run it.
 */
public interface SearchInputObserver {
    void dispatchInputWord(InputInfo inputInfo);
}
