/*
 * Three-method contract for rows that switch between a loading indicator and exception text.
 */
package com.taobao.movie.android.commonui.recyclerview;

public interface RecyclerLoadItem {

    void setShowLoading(boolean show);

    void showExcptionDes();

    void showLoading();

}
