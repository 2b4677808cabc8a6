/*
 * Callback receiving a filter window's top position and whether it is screen-fixed.
 */
package com.taobao.movie.android.app.trade;

/**
 * 筛选窗口位置发生变化时的回调接口
 */

public interface IFilterWindowLocationListener {

    void updateFilterWindowLocation(int top, boolean top_is_fixed_to_the_screen);

}
