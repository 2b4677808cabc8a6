/*
 * Declares a listener for pages gaining selection, with source and load-more flag, and losing it.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

public interface ISmartVideoListInterfaces {

    interface HorizontalPageSelectListener {
        void onPageSelected(int position, int pageFrom, boolean needLoadMore);

        void onPageDisSelected(int position);
    }
}
