/*
 * A presenter subclass that takes its channel id from the "showid" bundle entry and always reports
 * show option 11. initParam runs the superclass setup first and then stores the id, so
 * getChannelId returns null until initParam has seen a bundle holding that key. Each override
 * consults $surgeonFlag first.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ShowIdPage extends ArticleShowOptionListPresenter {
    private static transient ISurgeon $surgeonFlag;

    private String showId;

    @Override
    public String getChannelId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return showId;
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        // A null bundle leaves showId unchanged.
        if (bundle != null)
            showId = bundle.getString("showid");
    }

    @Override
    public int getShowOption() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return 11;
    }
}
