/*
 * Selection listener that forwards the selected adapter position to the presenter's selectFilm.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.view.View;
import android.widget.AdapterView;

class ScheduleListBaseFragment$4 implements AdapterView.OnItemSelectedListener {
    final ScheduleListBaseFragment fragment;

    ScheduleListBaseFragment$4(ScheduleListBaseFragment scheduleListBaseFragment) {
        this.fragment = scheduleListBaseFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.presenter.selectFilm(i);
    }

    /**
     * The presenter is not told when the selection is cleared; only a new selection reaches
     * selectFilm.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
