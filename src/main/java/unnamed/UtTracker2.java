/*
 * Sends click and custom tracking events through static methods. Each of the four main methods
 * first yields to the instrumentation hook. Then, when dogcatSwitch is on, it hands the name and
 * params to DogCat, UtTracker or ExposureTracker and stops. Otherwise it builds a UT hit, reads
 * params as alternating key and value, picks an spm for control hits and sends the hit through the
 * UTAnalytics default tracker. The other methods only forward to trackControl, trackControlOnPage
 * or trackCustomEvent. A pending spm in UtTracker's spm tracker is shared: the first control hit
 * to use it marks it consumed.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageHitHelper;

import java.util.Map;

/**
 * UT埋点接口
 */
@Deprecated
public class UtTracker2 {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Read once in the static initializer from the notify-group config, so its value is fixed for
     * the life of the loaded class.
     */
    static final boolean dogcatSwitch;

    static {
        dogcatSwitch = AppEntry.getNotifyGroups().isExpected("config_ut_2_dogcat_switch", "on", true);
    }

    /**
     * 有俩参数的控件点击
     */
    public static void trackControlOnPage(String pageName, String controlName, String... params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{pageName, controlName, params});
            return;
        }

        if (dogcatSwitch) {
            DogCat.INSTANCE.newClick().setPageName(pageName).setControlName(controlName).args(params).send();
            return;
        }

        // Empty names drop the event only on this UT path; the DogCat path above sends regardless.
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(controlName)) {
            return;
        }
        Logger.debug("rz3", "===========控件埋点===========");
        Logger.debug("rz3", "控件埋点名:" + controlName);
        Logger.debug("rz3", "所在页面:" + pageName);

        // The page id is looked up on every UT-path call, even when a pending spm is used instead.
        String spm = UtTracker3.instance.getPageId(pageName);

        try {
            UTHitBuilders.UTControlHitBuilder control = new UTHitBuilders.UTControlHitBuilder(pageName, controlName);
            // Pairs are read while i is below length minus one, so an odd trailing key is ignored:
            // params a,1,b sets only a=1. No params gives -1 and no pairs. Null params throws here
            // and the catch logs it.
            int size = params.length - 1;
            for (int i = 0; i < size; i += 2) {
                control.setProperty(params[i], params[i + 1]);
                Logger.debug("rz3", "参数" + (i + 1) + ":" + params[i] + "," + params[i + 1]);
            }

            UtTracker tracker = UtTracker.instance;
            // A pending spm from the spm tracker wins and is marked consumed, so only this one hit
            // carries it. Otherwise, when the page id from UtTracker3 is not empty, it is prefixed
            // with a2115o.
            if (tracker.spmTracker() != null && !tracker.spmTracker().isSpmConsumed()) {
                control.setProperty("spm", tracker.spmTracker().getSpm());
                tracker.spmTracker().setSpmConsumed(true);
                Logger.debug("rz3", "参数spm:" + tracker.spmTracker().getSpm());
            } else {
                if (!TextUtils.isEmpty(spm)) {
                    control.setProperty("spm", "a2115o." + spm);
                }
            }

            // Any exception while building or sending is caught and only logged, so failures
            // inside this block do not reach the caller.
            UTAnalytics.getInstance().getDefaultTracker().send(control.build());
        } catch (Exception e) {
            Logger.error("rz3", e.toString());
        }
    }

    /**
     * 带有附加参数及页面属性的控件点击
     */
    public static void trackControlWithPageProps(String controlName, boolean containsPageProps, String... params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{controlName, containsPageProps, params});
            return;
        }

        if (dogcatSwitch) {
            // The page-props flag is passed along with the params; no empty-name check applies on
            // this path.
            UtTracker.instance.newEvent().setEventName(controlName).withPageProps(containsPageProps)
                    .addProperties(params).send();
            return;
        }

        if (TextUtils.isEmpty(controlName)) {
            return;
        }

        Logger.debug("rz3", "===========控件埋点===========");
        Logger.debug("rz3", "控件埋点名:" + controlName);

        try {
            // The current page name comes from UT's page tracking, not from a caller argument.
            String pageName = UTPageHitHelper.getInstance().getCurrentPageName();
            String spm = null;
            UTHitBuilders.UTControlHitBuilder control = new UTHitBuilders.UTControlHitBuilder(controlName);
            int size = params.length - 1;
            for (int i = 0; i < size; i += 2) {
                control.setProperty(params[i], params[i + 1]);
                // An spm passed in params takes priority and skips both fallbacks below.
                if (TextUtils.equals(params[i], "spm")) {
                    spm = params[i + 1];
                }
                Logger.debug("rz3", "参数" + (i + 1) + ":" + params[i] + "," + params[i + 1]);
            }

            if (TextUtils.isEmpty(spm)) {

                UtTracker tracker = UtTracker.instance;
                if (tracker.spmTracker() != null && !tracker.spmTracker().isSpmConsumed()) {
                    control.setProperty("spm", tracker.spmTracker().getSpm());
                    tracker.spmTracker().setSpmConsumed(true);
                    Logger.debug("rz3", "参数spm:" + tracker.spmTracker().getSpm());
                } else {
                    if (!TextUtils.isEmpty(pageName)) {
                        spm = UtTracker3.instance.getPageId(pageName);
                    }
                    // The page id only decides whether an spm is set; the value written is
                    // tracker.getDefaultSpm().
                    if (!TextUtils.isEmpty(spm)) {
                        control.setProperty("spm", tracker.getDefaultSpm());
                    }
                }
            }

            // Page properties of the top activity fill only keys that params left empty, and empty
            // values are skipped. For example, params from=a with page props from=b and city=1
            // send from=a and city=1.
            if (containsPageProps) {
                Activity topActivity = AppEntry.getDispatcher().getTopActivity();
                // A null or finishing top activity skips page properties but still sends the hit.
                if (topActivity != null && !topActivity.isFinishing()) {
                    Map<String, String> prop = UTAnalytics.getInstance().getDefaultTracker()
                            .getPageProperties(topActivity);
                    if (prop != null) {
                        for (Map.Entry<String, String> entry : prop.entrySet()) {
                            String key = null;
                            if (entry != null && !TextUtils.isEmpty((key = entry.getKey()))) {
                                if (TextUtils.isEmpty(control.getProperty(key))) {
                                    if (!TextUtils.isEmpty(entry.getValue())) {
                                        control.setProperty(key, entry.getValue());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            UTAnalytics.getInstance().getDefaultTracker().send(control.build());
        } catch (Exception e) {
            Logger.error("rz3", e.toString());
        }
    }

    /**
     * 带有附加参数的控件点击
     */
    public static void trackControl(String controlName, String... params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{controlName, params});
            return;
        }

        if (dogcatSwitch) {
            UtTracker.instance.newEvent().setEventName(controlName).addProperties(params).send();
            return;
        }

        if (TextUtils.isEmpty(controlName)) {
            return;
        }

        Logger.debug("rz3", "===========控件埋点===========");
        Logger.debug("rz3", "控件埋点名:" + controlName);

        // Uses the same key/value and spm rules as trackControlWithPageProps, without copying page
        // properties.
        try {
            String pageName = UTPageHitHelper.getInstance().getCurrentPageName();
            String spm = null;
            UTHitBuilders.UTControlHitBuilder control = new UTHitBuilders.UTControlHitBuilder(controlName);
            int size = params.length - 1;
            for (int i = 0; i < size; i += 2) {
                control.setProperty(params[i], params[i + 1]);
                if (TextUtils.equals(params[i], "spm")) {
                    spm = params[i + 1];
                }
                Logger.debug("rz3", "参数" + (i + 1) + ":" + params[i] + "," + params[i + 1]);
            }

            if (TextUtils.isEmpty(spm)) {

                UtTracker tracker = UtTracker.instance;
                if (tracker.spmTracker() != null && !tracker.spmTracker().isSpmConsumed()) {
                    control.setProperty("spm", tracker.spmTracker().getSpm());
                    tracker.spmTracker().setSpmConsumed(true);
                    Logger.debug("rz3", "参数spm:" + tracker.spmTracker().getSpm());
                } else {
                    if (!TextUtils.isEmpty(pageName)) {
                        spm = UtTracker3.instance.getPageId(pageName);
                    }
                    if (!TextUtils.isEmpty(spm)) {
                        control.setProperty("spm", tracker.getDefaultSpm());
                    }
                }
            }

            UTAnalytics.getInstance().getDefaultTracker().send(control.build());
        } catch (Exception e) {
            Logger.error("rz3", e.toString());
        }
    }

    /**
     * 带有附加参数的自定义事件
     */
    public static void trackCustomEvent(String controlName, String... params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{controlName, params});
            return;
        }

        // This path needs at least one full pair before it reads params. A failure while adding
        // them is logged, and the partly filled event is still sent.
        if (dogcatSwitch) {
            ExposureTracker tracker = new ExposureTracker().setEventName(controlName);
            if (params != null && params.length > 1) {
                try {
                    int size = params.length - 1;
                    for (int i = 0; i < size; i += 2) {
                        tracker.addProperty(params[i], params[i + 1]);
                        Logger.debug("rz3", "参数" + (i + 1) + ":" + params[i] + "," + params[i + 1]);
                    }
                } catch (Exception e) {
                    Logger.exception("UTFacade", e);
                }
            }
            // send2 runs even with no params or a null array, since the null check guards only the
            // loop.
            tracker.send2();
            return;
        }

        if (TextUtils.isEmpty(controlName)) {
            return;
        }

        Logger.debug("rz3", "===========自定义埋点===========");
        Logger.debug("rz3", "埋点名:" + controlName);
        try {
            // Custom hits carry no spm; only the given pairs are set.
            UTHitBuilders.UTCustomHitBuilder custom = new UTHitBuilders.UTCustomHitBuilder(controlName);
            int size = params.length - 1;
            for (int i = 0; i < size; i += 2) {
                custom.setProperty(params[i], params[i + 1]);
                Logger.debug("rz3", "参数" + (i + 1) + ":" + params[i] + "," + params[i + 1]);
            }

            UTAnalytics.getInstance().getDefaultTracker().send(custom.build());

        } catch (Exception e) {
            Logger.error("rz3", e.toString());
        }
    }

    /** A control click: the same as trackControl. */
    public static void click(String controlName, String... params) {
        trackControl(controlName, params);
    }

    public static void sendClick(String controlName, String... params) {
        trackControl(controlName, params);
    }

    public static void control(String controlName) {
        // An empty params array is passed, so the hit carries no pairs, only an spm if one is
        // picked.
        trackControl(controlName);
    }

    public static void trackClick(String controlName) {
        trackControl(controlName);
    }

    /** A control click on the named page: the same as trackControlOnPage. */
    public static void trackClick(String pageName, String controlName, String... params) {
        trackControlOnPage(pageName, controlName, params);
    }

    public static void pageClick(String pageName, String controlName, String... params) {
        trackControlOnPage(pageName, controlName, params);
    }

    public static void trackPageClick(String pageName, String controlName, String... params) {
        trackControlOnPage(pageName, controlName, params);
    }

    /**
     * Forwards to trackControl; with dogcatSwitch on, it becomes a plain UtTracker event.
     */
    public static void clickEvent(String controlName, String... params) {
        trackControl(controlName, params);
    }

    /** A custom event: the same as trackCustomEvent. */
    public static void trackEvent(String eventName, String... params) {
        trackCustomEvent(eventName, params);
    }
}
