package unnamed;

import com.alibaba.pictures.ut.ClickCat;

/**
 * Builds a click event of a control with its spm (its block and item, "block.ditem"). The first
 * argument is the tracker the caller reports through; every tracker records into the same hub,
 * so it only names the caller's channel.
 */
public final class ClickCatFactory {

    private ClickCatFactory() {
    }

    public static ClickCat create(Object tracker, String controlName, String spm) {
        return new ClickCat().setControlName(controlName).setSpm(spm);
    }

    /** The same as create, under the spelling some callers use. */
    public static ClickCat creat(Object tracker, String controlName, String spm) {
        return create(tracker, controlName, spm);
    }
}
