/*
 * A presenter that adds nothing to ScheduleListBasePresenter beyond passing on its Bundle.
 */
package com.taobao.movie.android.app.presenter.schedule;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;

public class ScheduleListPresenter extends ScheduleListBasePresenter {
    private static transient ISurgeon $surgeonFlag;

    public ScheduleListPresenter(Bundle bundle) {
        super(bundle);
    }
}
