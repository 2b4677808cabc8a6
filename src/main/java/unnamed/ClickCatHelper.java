package unnamed;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;

public final class ClickCatHelper {

    /**
     * Mutates suffixBuilder; repeated calls keep appending indexes to the same builder. The text
     * (for example "card.ditem_3") is the click's spm.
     */
    public static ClickCat trackWithSuffix(StringBuilder suffixBuilder, int index, ClickCat clickCat) {
        return clickCat.spm(suffixBuilder.append(index).toString());
    }

    /** A click with its control name and spm set; callers add arguments and send it. */
    public static ClickCat create(DogCat dogCat, String controlName, String spm) {
        return dogCat.click().setControlName(controlName).spm(spm);
    }

}
