/*
 * Hooks called before an update, after data arrives and after the list updates.
 */
package com.taobao.movie.combolist.list;

public interface IUpdateList {

	void onBeforeUpdateList(boolean isRefresh);

	void onAfterDataRecive(boolean hasData);

	void onAfterUpdateList();
}
