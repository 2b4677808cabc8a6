/*
 * Reports a chosen show as a selected search film through the shared film report repository. It
 * passes only the show's id, and null for the second argument.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.search.v2.repository.FilmReportRepository;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class ShowReportPresenter extends LceeDefaultPresenter<ILceeView> {
    private static transient ISurgeon $surgeonFlag;

    public void reportShow(ShowMo showMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the surgeon hook supports slot "1", the call goes to it with this presenter and the
        // show, and the local body is skipped. Locally, a null show is ignored.
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            if (showMo == null) {
                return;
            }
            FilmReportRepository.INSTANCE.reportSelectSearchFilm(showMo.id, null);
            return;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this, showMo});
    }
}
