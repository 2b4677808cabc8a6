/*
 * Click handler for the coming-soon header: records a SoonShowAllButtonClick event, then passes
 * event 135 to the owning item's onEvent.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.view.View;

import com.pnf.dex2jar3;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;

class HomepageSoonShowContainerItem$1 extends ViewOnClickListener {
    /**
     * The owning item, whose onEvent delivers the click to its listener.
     */
    final HomepageSoonShowContainerItem item;

    HomepageSoonShowContainerItem$1(HomepageSoonShowContainerItem o) {
        this.item = o;
    }

    @Override
    public void onClicked(View v) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        UTFacade.trackClick("SoonShowAllButtonClick");
        this.item.onEvent(135);
    }
}
