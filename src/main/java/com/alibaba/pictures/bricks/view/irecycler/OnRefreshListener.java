package com.alibaba.pictures.bricks.view.irecycler;

/** Asked to reload the list when the user pulls it down. */
public interface OnRefreshListener {
    void onRefresh();
}
