package unnamed;

import android.view.View;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.ExposureDog;

/**
 * Builders for the exposure and click events of list items. The indexed forms give the event the
 * spm page.block.prefix+index.
 */
public final class ExposeTracker {

    private ExposeTracker() {
    }

    /** An exposure of the view under the given name and spm; tracker only names the caller's hub. */
    public static ExposureDog create(UtTracker tracker, View view, String name, String spm) {
        return new ExposureDog(view).setExposureName(name).exposeSpm(spm);
    }

    /** The same exposure on the app's tracker, for callers that add params and commit there. */
    public static UtTracker bind(UtTracker tracker, View view, String name, String spm) {
        return ExposeTracker2.bind(tracker, view, name, spm);
    }

    public static ExposureDog create(String spmPrefix, int index, ExposureDog exposureDog, String pageName, String block) {
        return exposureDog.setSpm(pageName, block, spmPrefix + index);
    }

    public static ClickCat indexedClick(String spmPrefix, int index, ClickCat clickCat, String pageName, String block) {
        return clickCat.setSpm(pageName, block, spmPrefix + index);
    }
}
