/*
 * Contract for the homepage newcomer section: binding data, refreshing, popup visibility and
 * newcomer checks.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO;

public interface NewcomerModule {
    void setData(HomepageVO data);

    void refresh();

    void showPop();
    void hidePop();

    boolean isNewcomer();
    boolean shouldShowNewcomer();
}
