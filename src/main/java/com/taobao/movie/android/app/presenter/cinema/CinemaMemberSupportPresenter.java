/*
 * Presenter for a cinema list narrowed by a feature or member-support filter, taking its title and
 * filter name from the launch bundle; initParam fills both before getTitle and getFilterName are
 * read.
 */
package com.taobao.movie.android.app.presenter.cinema;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.trade.R;

public class CinemaMemberSupportPresenter extends CinemasBasePresenter {
    private static transient ISurgeon $surgeonFlag;
    private String filterName;
    private String title;

    @Override
    public String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // A null or empty title falls back to the generic select-cinema string.
        if (TextUtils.isEmpty(this.title)) {
            return this.context.getString(R.string.select_cinema);
        }
        return this.title;
    }

    public String getFilterName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.filterName;
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        // filterFeatureName wins; filterMemberSupportName is read only when that is null or empty,
        // so filterName can still end up null.
        this.filterName = bundle.getString("filterFeatureName");
        if (TextUtils.isEmpty(this.filterName)) {
            this.filterName = bundle.getString("filterMemberSupportName");
        }
        this.title = bundle.getString("title");
    }
}
