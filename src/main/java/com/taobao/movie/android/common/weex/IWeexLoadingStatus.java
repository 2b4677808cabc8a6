/*
 * Contract for showing a loading view with a message, and hiding it.
 */
package com.taobao.movie.android.common.weex;

public interface IWeexLoadingStatus {
    void hideLoadingView();

    void showLoadingView(String str);
}
