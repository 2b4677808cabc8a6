package unnamed;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;

/**
 * Starts a click event with its control name, spm and flag set; callers add properties and send.
 */
public final class ClickCatWithFlagFactory {

    private ClickCatWithFlagFactory() {
    }

    public static ClickCat create(DogCat dogCat, String controlName, String spm, boolean flag) {
        return dogCat.click().setControlName(controlName).setSpm(spm).setFlag(flag);
    }
}
