package com.alibaba.pictures.bricks.view.irecycler;

import android.view.View;

/** Asked for more rows when the list reaches its end; gets the load-more footer view. */
public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
