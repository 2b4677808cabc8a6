/*
 * Adds loading the next page and pull-down refresh to IList.
 */
package com.taobao.movie.combolist.list;

public interface IPullDownList extends IList {

	void loadMore();

	void pulldownRefresh();
}
