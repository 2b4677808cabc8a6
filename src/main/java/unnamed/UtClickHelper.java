package unnamed;

import com.alibaba.pictures.ut.ClickCat;

public final class UtClickHelper {
    /**
     * Passes page, then spm, to a new click from the tracker and returns the resulting ClickCat.
     */
    public static ClickCat buildClickCat(UtTracker tracker, String page, String spm) {
        return tracker.newClick().o(page).A(spm);
    }
}
