package unnamed;

import com.alibaba.pictures.ut.ClickCat;

import java.util.Map;

/**
 * Click events, built or sent at once: by control name with key-value arguments, by control name
 * and spm, or by page, block and item (spm "block.item"). A tracker argument names the caller's
 * channel only (see ClickCatFactory).
 */
public final class ClickTracker {

    private ClickTracker() {
    }

    /** A click of the page's item in a block, with its arguments; the caller sends it. */
    public static ClickCat click(Object tracker, String pageName, String block, String item, Map<String, String> args) {
        ClickCat cat = new ClickCat().setPageName(pageName).setControlName(item).setSpm(block, item);
        if (args != null) {
            cat.setProperties(args);
        }
        return cat;
    }

    /** Sends the click of a control with its spm. */
    public static void click(Object tracker, String controlName, String spm) {
        track(tracker, controlName, spm);
    }

    /** Sends the click of a control, with key-value arguments (key1, value1, ...). */
    public static void click(String controlName, String... keyValues) {
        new ClickCat().setControlName(controlName).setArgs(keyValues).send();
    }

    public static void trackControl(String controlName) {
        new ClickCat().setControlName(controlName).send();
    }

    public static void track(Object tracker, String controlName, String spm) {
        ClickCatFactory.create(tracker, controlName, spm).send();
    }

    /** Sends a built click with one more argument; the flag says whether the argument is kept. */
    public static void track(ClickCat cat, String key, String value, boolean withArg) {
        if (withArg) {
            cat.addProperty(key, value);
        }
        cat.send();
    }
}
