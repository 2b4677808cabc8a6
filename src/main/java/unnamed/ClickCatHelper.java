package unnamed;

import com.alibaba.pictures.ut.ClickCat;

public final class ClickCatHelper {

    /**
     * Mutates suffixBuilder; repeated calls keep appending indexes to the same builder.
     */
    public static ClickCat trackWithSuffix(StringBuilder suffixBuilder, int index, ClickCat clickCat) {
        return clickCat.withValue(suffixBuilder.append(index).toString());
    }

}
