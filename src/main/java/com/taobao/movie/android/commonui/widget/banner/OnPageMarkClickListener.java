package com.taobao.movie.android.commonui.widget.banner;

/**
 * banner的点击事件回调
 *
 */
public interface OnPageMarkClickListener {
    /**
     * banner的点击事件回调
     * @param position banner的位置
     */
    void onPageClick(int position);
}
