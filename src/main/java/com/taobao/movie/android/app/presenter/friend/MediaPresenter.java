/*
 * Loads followed media accounts in pages of 10 selected by page index. Every page, first or later,
 * reports to the one mediaListener held by FollowedMediaPresenter.
 */
package com.taobao.movie.android.app.presenter.friend;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MediaPresenter extends FollowedMediaPresenter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void loadPage(int pageIndex) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(pageIndex)});
        } else {
            this.mediaService.getFocusMediasByPage(hashCode(), 10, pageIndex, this.mediaListener);
        }
    }
}
