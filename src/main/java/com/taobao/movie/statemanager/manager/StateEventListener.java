package com.taobao.movie.statemanager.manager;

import android.view.View;

/**
 * 状态事件回调
 *
 */
public interface StateEventListener {
	
	/**
	 * 事件回调
     * @param stateName 名字
	 * @param view 事件所属的view
	 */
	void onEventListener(String stateName,View view);
}
