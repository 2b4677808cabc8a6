/*
 * Extends ILceeView with a single switch, enablePull, whose boolean turns pulling on or off.
 */
package com.taobao.movie.android.app.vinterface.homepage;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IHomepageView extends ILceeView {
    void enablePull(boolean isEnable);
}
