package unnamed;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;

public final class UtClickHelper {
    /**
     * A new click with the given control name and spm; the caller adds arguments and sends it.
     */
    public static ClickCat buildClickCat(UtTracker tracker, String page, String spm) {
        return DogCat.INSTANCE.newClick().setControlName(page).spm(spm);
    }

    /** The same as buildClickCat. */
    public static ClickCat buildClick(UtTracker tracker, String page, String spm) {
        return buildClickCat(tracker, page, spm);
    }

    public static ClickCat newClickEvent(UtTracker tracker, String page, String spm) {
        return buildClickCat(tracker, page, spm);
    }
}
