package unnamed;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.ExposureDog;

import java.util.Map;

/**
 * One-line click and exposure events: control (or exposure) name, spm and key-value arguments
 * (key1, value1, ...), sent at once. A tracker argument names the caller's channel only (see
 * ClickCatFactory).
 */
public final class ClickTrackHelper {

    private ClickTrackHelper() {
    }

    public static void trackClick(Object tracker, String controlName, String spm, String... keyValues) {
        ClickCatFactory.create(tracker, controlName, spm).setArgs(keyValues).send();
    }

    public static void track(Object tracker, String controlName, String spm, String... keyValues) {
        trackClick(tracker, controlName, spm, keyValues);
    }

    /** An exposure with no view (a dialog's content shown). */
    public static void trackExposure(Object tracker, String exposureName, String spm, String... keyValues) {
        new ExposureDog(null).setExposureName(exposureName).setSpm(spm).setArgs(keyValues).send();
    }

    /** A click of the page's item in a block, with its arguments; the caller sends it. */
    public static ClickCat buildClick(Object tracker, String pageName, String block, String item, Map<String, String> args) {
        return ClickTracker.click(tracker, pageName, block, item, args);
    }

    public static ClickCat newClick(Object tracker, String controlName, String spm) {
        return ClickCatFactory.create(tracker, controlName, spm);
    }
}
