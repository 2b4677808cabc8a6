/*
 * Sends a report for a chosen film to the shared film report repository by the film's id.
 */
package com.taobao.movie.android.app.presenter.search;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.search.v2.repository.FilmReportRepository;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class SelectFilmReportPresenter extends LceeDefaultPresenter<ILceeView> {
    private static transient ISurgeon $surgeonFlag;

    public void report(ShowMo movie) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, movie});
        } else if (movie != null) {
            FilmReportRepository.instance.submitReport(movie.id, null);
        }
    }
}
