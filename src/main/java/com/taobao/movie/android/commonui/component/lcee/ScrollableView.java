/*
 * Contract for views that can scroll their content back to the top.
 */
package com.taobao.movie.android.commonui.component.lcee;

public interface ScrollableView {

    public void scrollToTop();


}
