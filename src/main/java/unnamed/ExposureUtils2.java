package unnamed;

import com.alibaba.pictures.ut.ExposureDog;

public final class ExposureUtils2 {
    /**
     * The spm joins referPageName, referSpm and prefix plus position with dots, so "page",
     * "block", "item_" and 3 give "page.block.item_3".
     */
    public static ExposureDog trackExposure(String spmPrefix, int position, ExposureDog exposureDog, String referPageName, String referSpm) {
        return exposureDog.setSpm(referPageName, referSpm, spmPrefix + position);
    }

    /** The same spm, on the app's tracker: page, block and prefix plus position. */
    public static UtTracker withSpm(String spmPrefix, int position, UtTracker tracker, String pageName, String block) {
        return tracker.bindSpm(pageName, block, spmPrefix + position);
    }
}
