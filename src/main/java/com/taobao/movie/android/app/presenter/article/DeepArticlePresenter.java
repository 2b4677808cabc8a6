/*
 * Supplies the show id from the launch Bundle as the option title and a fixed 11 as the option
 * count for the show-option article list.
 */
package com.taobao.movie.android.app.presenter.article;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DeepArticlePresenter extends ArticleShowOptionListPresenter {
    private static transient ISurgeon $surgeonFlag;
    private String showId;

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // super.initParam runs first, so inherited parameters are read before showId. A null
        // bundle or a missing showid key leaves showId null, and getOptionTitle then returns null.
        super.initParam(bundle);
        if (bundle != null) {
            showId = bundle.getString("showid");
        }
    }

    @Override
    public String getOptionTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((String) surgeon.surgeon$dispatch("3", new Object[]{this}));
        }
        return showId;
    }

    @Override
    public int getOptionCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this}));
        }
        return 11;
    }
}
