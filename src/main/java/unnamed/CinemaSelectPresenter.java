/*
 * Cinema-list presenter that reads a feature filter name and a title from its launch Bundle and
 * supplies the screen title. Each method first asks InstrumentAPI whether its key is supported; if
 * so, the call goes to surgeon$dispatch with that key and the local body is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.cinema.CinemasBasePresenter;
import com.taobao.movie.android.trade.R;

public class CinemaSelectPresenter extends CinemasBasePresenter {
    private static transient ISurgeon $surgeonFlag;
    private String featureName;
    private String title;

    @Override
    public String getTitleText() {
        ISurgeon surgeon = $surgeonFlag;
        // A null or empty title falls back to the select_cinema string from the context.
        return InstrumentAPI.support(surgeon, "1") ? (String) surgeon.surgeon$dispatch("1", new Object[]{this}) : TextUtils.isEmpty(this.title) ? this.context.getString(R.string.select_cinema) : this.title;
    }

    public String getFeatureName() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "3") ? (String) surgeon.surgeon$dispatch("3", new Object[]{this}) : this.featureName;
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        this.featureName = bundle.getString("filterFeatureName");
        // Empty counts as missing, so filterFeatureName "" with filterMemberSupportName "X" yields
        // "X".
        if (TextUtils.isEmpty(this.featureName)) {
            this.featureName = bundle.getString("filterMemberSupportName");
        }
        this.title = bundle.getString("title");
    }
}
