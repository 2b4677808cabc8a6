/*
 * Click handler for the now-showing header: records a NowShowingAllButtonClick event, then passes
 * event 133 to the owning item's onEvent.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;

class HomepageShowContainerItem$1 extends ViewOnClickListener {

    /**
     * The owning item, whose onEvent delivers the click to its listener.
     */
    final HomepageShowContainerItem item;

    HomepageShowContainerItem$1(HomepageShowContainerItem item) {
        this.item = item;
    }

    @Override
    public void onClicked(View v) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        UTFacade.trackClick("NowShowingAllButtonClick");
        item.onEvent(133);
    }
}
