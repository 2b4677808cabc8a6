package unnamed;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;

/**
 * Shortcuts over DogCat.
 */
public final class DogCatExtensions {

    private DogCatExtensions() {
    }

    /** A control (click) event of the given page and control name. */
    public static ClickCat pageControlCat(DogCat dogCat, String pageName, String controlName) {
        return dogCat.click().setPageName(pageName).setControlName(controlName);
    }
}
