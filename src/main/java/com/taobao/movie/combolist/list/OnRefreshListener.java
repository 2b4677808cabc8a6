/*
 * Callbacks a list uses to ask its owner for a full refresh or the next page.
 */
package com.taobao.movie.combolist.list;

public interface OnRefreshListener {

    /*
    * refresh all data
    * */
    boolean onRefresh();

    boolean onLoadMore();
}
