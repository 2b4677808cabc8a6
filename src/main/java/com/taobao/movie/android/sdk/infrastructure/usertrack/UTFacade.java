/*
 * Sends user-tracking hits: control events, custom events, exposure tags for views, page
 * properties and the user account. trackControlOnPage, trackControlWithPageProps, trackControl and
 * trackCustomEvent each first hand their arguments to the ISurgeon dispatcher when InstrumentAPI
 * supports their key; otherwise, with the useDogCat switch on, they build and send a DogCat cat,
 * and with it off they build a UTHitBuilders hit and send it through the UTAnalytics default
 * tracker. Most other tracking methods forward to these four or to tagExposure, and trackEvent
 * picks between two of them by argument count. Trailing string arguments are read as alternating
 * keys and values. View tags live in VIEW_TAGS, written by setSpm and setExposureTag and read by
 * tagExposure, so a view must be tagged before its exposure arguments take effect.
 */
package com.taobao.movie.android.sdk.infrastructure.usertrack;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExtCat;
import com.alibaba.pictures.ut.UTManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageHitHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.DogCatExtensions;

@Deprecated
public class UTFacade {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Read once when the class loads, by checking the Cornerstone config key
     * "config_ut_2_dogcat_switch" against "on"; being static final, a later config change does not
     * switch paths while the process lives.
     */
    static final boolean useDogCat = Cornerstone.getConfig().isExpected("config_ut_2_dogcat_switch", "on", true);

    /**
     * Sends a control hit attributed to the named page; without dispatch or DogCat, both names
     * must be non-empty or nothing is sent, not even a log line.
     */
    public static void trackControlOnPage(String sPageName, String sGroupName, String... args) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{sPageName, sGroupName, args});
        } else if (useDogCat) {
            DogCatExtensions.pageControlCat(DogCat.INSTANCE, sPageName, sGroupName).properties(args).track();
        } else if (!TextUtils.isEmpty(sPageName) && !TextUtils.isEmpty(sGroupName)) {
            LogUtil.logDebug("UTFacade", "===========控件埋点===========");
            LogUtil.logDebug("UTFacade", "控件埋点名:" + sGroupName);
            LogUtil.logDebug("UTFacade", "所在页面:" + sPageName);
            // Looked up once here and used only when there is no unconsumed pending spm.
            String spm = UTManager.INSTANCE.getSpmB(sPageName);
            try {
                UTHitBuilders.UTHitBuilder controlHitBuilder = new UTHitBuilders.UTControlHitBuilder(sPageName, sGroupName);
                // Reads args as key, value pairs; an odd last element is dropped, so
                // ("k1","v1","k2") sets only k1, and a null args array throws inside the try,
                // where it is only logged and no hit is sent.
                for (int i2 = 0; i2 < args.length - 1; i2 += 2) {
                    controlHitBuilder.setProperty(args[i2], args[i2 + 1]);
                    LogUtil.logDebug("UTFacade", "参数" + (i2 + 1) + ":" + args[i2] + "," + args[i2 + 1]);
                }
                // a pending spm is used once; otherwise the spm is built from the page
                if (DogCat.INSTANCE.getPendingSpm() == null || DogCat.INSTANCE.getPendingSpm().isConsumed()) {
                    if (!TextUtils.isEmpty(spm)) {
                        // The spm is "a2115o." followed by the page's spm B value, so if getSpmB
                        // gives "1234" the property is "a2115o.1234"; an empty value leaves spm
                        // unset.
                        controlHitBuilder.setProperty("spm", "a2115o." + spm);
                    }
                } else {
                    controlHitBuilder.setProperty("spm", DogCat.INSTANCE.getPendingSpm().getSpm());
                    // Marking it consumed limits the pending spm to this one hit; the next control
                    // hit falls back to the page-derived spm.
                    DogCat.INSTANCE.getPendingSpm().setConsumed(true);
                    LogUtil.logDebug("UTFacade", "参数spm:" + DogCat.INSTANCE.getPendingSpm().getSpm());
                }
                // An exception from building or sending is caught below, logged and swallowed, so
                // the caller carries on.
                UTAnalytics.getInstance().getDefaultTracker().send(controlHitBuilder.build());
            } catch (Exception e) {
                LogUtil.logError("UTFacade", e.toString());
            }
        }
    }

    /**
     * Works like trackControl, and can also copy the top activity's page properties into the hit.
     */
    public static void trackControlWithPageProps(String sGroupName, boolean useCurrentPageProp, String... args) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{sGroupName, Boolean.valueOf(useCurrentPageProp), args});
        } else if (useDogCat) {
            DogCat.INSTANCE.newControlCat().controlName(sGroupName).withPageProperties(useCurrentPageProp).properties(args).track();
        } else if (!TextUtils.isEmpty(sGroupName)) {
            LogUtil.logDebug("UTFacade", "===========控件埋点===========");
            LogUtil.logDebug("UTFacade", "控件埋点名:" + sGroupName);
            try {
                String name = UTPageHitHelper.getInstance().getCurrentPageName();
                String spm = null;
                UTHitBuilders.UTHitBuilder utHitBuilder = new UTHitBuilders.UTControlHitBuilder(sGroupName);
                for (int i2 = 0; i2 < args.length - 1; i2 += 2) {
                    String key = args[i2];
                    utHitBuilder.setProperty(key, args[i2 + 1]);
                    // An spm passed among the pairs is kept, and it stops any pending or page spm
                    // from being applied below.
                    if (TextUtils.equals(args[i2], "spm")) {
                        spm = args[i2 + 1];
                    }
                    LogUtil.logDebug("UTFacade", "参数" + (i2 + 1) + ":" + args[i2] + "," + args[i2 + 1]);
                }
                if (TextUtils.isEmpty(spm)) {
                    if (DogCat.INSTANCE.getPendingSpm() == null || DogCat.INSTANCE.getPendingSpm().isConsumed()) {
                        // This test only gates: with a current page name it needs that page's spm
                        // B to be non-empty, and with no page name the tested value is the empty
                        // spm, so nothing is set; the value written is DogCat's page spm, not the
                        // spm B.
                        if (!TextUtils.isEmpty(!TextUtils.isEmpty(name) ? UTManager.INSTANCE.getSpmB(name) : spm)) {
                            utHitBuilder.setProperty("spm", DogCat.INSTANCE.getPageSpm());
                        }
                    } else {
                        utHitBuilder.setProperty("spm", DogCat.INSTANCE.getPendingSpm().getSpm());
                        DogCat.INSTANCE.getPendingSpm().setConsumed(true);
                        LogUtil.logDebug("UTFacade", "参数spm:" + DogCat.INSTANCE.getPendingSpm().getSpm());
                    }
                }
                // Page properties only fill gaps: a key already set from args keeps its value, and
                // empty keys or values are skipped, so args ("city","A") with page properties
                // city=B and from=C give a hit with city=A and from=C.
                if (useCurrentPageProp) {
                    Activity topActivity = Cornerstone.getAppInfoProxy().getTopActivity();
                    // When there is no top activity or it is finishing, its properties are skipped
                    // and the hit is still sent without them.
                    if (topActivity != null && !topActivity.isFinishing()) {
                        Map<String, String> pageProperties = UTAnalytics.getInstance().getDefaultTracker().getPageProperties(topActivity);
                        if (pageProperties != null) {
                            for (Map.Entry<String, String> entry : pageProperties.entrySet()) {
                                if (!(entry == null || TextUtils.isEmpty(entry.getKey()) || !TextUtils.isEmpty(utHitBuilder.getProperty(entry.getKey())) || TextUtils.isEmpty(entry.getValue()))) {
                                    utHitBuilder.setProperty(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                    }
                }
                UTAnalytics.getInstance().getDefaultTracker().send(utHitBuilder.build());
            } catch (Exception e) {
                LogUtil.logError("UTFacade", e.toString());
            }
        }
    }

    /**
     * Sends a control hit on whatever page UT reports as current; the spm comes from the args
     * first, then an unconsumed pending spm, then the page spm, the same order as
     * trackControlWithPageProps.
     */
    public static void trackControl(String sGroupName, String... args) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{sGroupName, args});
        } else if (useDogCat) {
            DogCat.INSTANCE.newControlCat().controlName(sGroupName).properties(args).track();
        } else if (!TextUtils.isEmpty(sGroupName)) {
            LogUtil.logDebug("UTFacade", "===========控件埋点===========");
            LogUtil.logDebug("UTFacade", "控件埋点名:" + sGroupName);
            try {
                String name = UTPageHitHelper.getInstance().getCurrentPageName();
                String spm = null;
                UTHitBuilders.UTHitBuilder controlHitBuilder = new UTHitBuilders.UTControlHitBuilder(sGroupName);
                for (int i2 = 0; i2 < args.length - 1; i2 += 2) {
                    String key = args[i2];
                    controlHitBuilder.setProperty(key, args[i2 + 1]);
                    if (TextUtils.equals(args[i2], "spm")) {
                        spm = args[i2 + 1];
                    }
                    LogUtil.logDebug("UTFacade", "参数" + (i2 + 1) + ":" + args[i2] + "," + args[i2 + 1]);
                }
                if (TextUtils.isEmpty(spm)) {
                    if (DogCat.INSTANCE.getPendingSpm() == null || DogCat.INSTANCE.getPendingSpm().isConsumed()) {
                        if (!TextUtils.isEmpty(!TextUtils.isEmpty(name) ? UTManager.INSTANCE.getSpmB(name) : spm)) {
                            controlHitBuilder.setProperty("spm", DogCat.INSTANCE.getPageSpm());
                        }
                    } else {
                        controlHitBuilder.setProperty("spm", DogCat.INSTANCE.getPendingSpm().getSpm());
                        DogCat.INSTANCE.getPendingSpm().setConsumed(true);
                        LogUtil.logDebug("UTFacade", "参数spm:" + DogCat.INSTANCE.getPendingSpm().getSpm());
                    }
                }
                UTAnalytics.getInstance().getDefaultTracker().send(controlHitBuilder.build());
            } catch (Exception e) {
                LogUtil.logError("UTFacade", e.toString());
            }
        }
    }

    /** The same as trackCustomEvent. */
    public static void trackCustom(String sGroupName, String... args) {
        trackCustomEvent(sGroupName, args);
    }

    public static void trackCustomEvent(String sGroupName, String... args) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{sGroupName, args});
        } else if (useDogCat) {
            // On the DogCat path, a null or one-element args adds no properties, and a failure
            // while adding is logged while the event is still sent with the properties added so
            // far.
            ExtCat cat = DogCat.INSTANCE.newCustomCat().eventName(sGroupName);
            if (args != null && args.length > 1) {
                try {
                    for (int i = 0; i < args.length - 1; i += 2) {
                        cat.addProperty(args[i], args[i + 1]);
                        LogUtil.logDebug("UTFacade", "参数" + (i + 1) + ":" + args[i] + "," + args[i + 1]);
                    }
                } catch (Exception e) {
                    LogUtil.logException("UTFacade", e);
                }
            }
            cat.send();
        } else if (!TextUtils.isEmpty(sGroupName)) {
            LogUtil.logDebug("UTFacade", "===========自定义埋点===========");
            LogUtil.logDebug("UTFacade", "埋点名:" + sGroupName);
            try {
                UTHitBuilders.UTCustomHitBuilder event = new UTHitBuilders.UTCustomHitBuilder(sGroupName);
                // An odd last argument is ignored; a null args array throws, is caught below and
                // logged, and the event is not sent.
                for (int i2 = 0; i2 < args.length - 1; i2 += 2) {
                    event.setProperty(args[i2], args[i2 + 1]);
                    LogUtil.logDebug("UTFacade", "参数" + (i2 + 1) + ":" + args[i2] + "," + args[i2 + 1]);
                }
                UTAnalytics.getInstance().getDefaultTracker().send(event.build());
            } catch (Exception e2) {
                LogUtil.logError("UTFacade", e2.toString());
            }
        }
    }

    /** The exposure tag ("Block.viewId") or spm last set on each view. */
    private static final Map<View, String> VIEW_TAGS = new WeakHashMap<>();

    /** A control event on the current page; the same as trackControl. */
    public static void trackControlDefault(String sGroupName, String... args) {
        trackControl(sGroupName, args);
    }

    /** The same as trackControl. */
    public static void trackClick(String sGroupName, String... args) {
        trackControl(sGroupName, args);
    }

    /** The same as trackControl. */
    public static void click(String sGroupName, String... args) {
        trackControl(sGroupName, args);
    }

    /** The same as trackControl. */
    public static void c(String sGroupName, String... args) {
        trackControl(sGroupName, args);
    }

    /** A control event on the named page; the same as trackControlOnPage. */
    public static void trackControlClick(String sPageName, String sGroupName, String... args) {
        trackControlOnPage(sPageName, sGroupName, args);
    }

    /** The same as trackControlOnPage. */
    public static void controlEvent(String sPageName, String sGroupName, String... args) {
        trackControlOnPage(sPageName, sGroupName, args);
    }

    /** The same as trackControlOnPage. */
    public static void trackControlInPage(String sPageName, String sGroupName, String... args) {
        trackControlOnPage(sPageName, sGroupName, args);
    }

    /** The same as trackControlOnPage. */
    public static void trackPageEvent(String sPageName, String sGroupName, String... args) {
        trackControlOnPage(sPageName, sGroupName, args);
    }

    /** The same as trackControlOnPage. */
    public static void sendPageEvent(String sPageName, String sGroupName, String... args) {
        trackControlOnPage(sPageName, sGroupName, args);
    }

    /** The same as trackControlOnPage. */
    public static void commitEvent(String sPageName, String sGroupName, String... args) {
        trackControlOnPage(sPageName, sGroupName, args);
    }

    /** The same as trackControlOnPage. */
    public static void a(String sPageName, String sGroupName, String... args) {
        trackControlOnPage(sPageName, sGroupName, args);
    }

    /** The same as trackEvent. */
    public static void sendEvent(String name, String... args) {
        trackEvent(name, args);
    }

    /** A control event on the named page. */
    public static void sendEvent(String sPageName, String sGroupName, String[] args) {
        // Chosen only when the third argument is a String[]; three separate strings match the
        // varargs overload above and go through trackEvent.
        trackControlOnPage(sPageName, sGroupName, args);
    }

    /**
     * Callers pass either a control name and key/value pairs, or a page name, a control name and
     * key/value pairs: an odd number of strings after the first means the first names the page.
     */
    public static void trackEvent(String name, String... args) {
        // trackEvent("Page_A","btn","k","v") has three args, so it sends control "btn" on page
        // "Page_A" with k=v; trackEvent("btn","k","v") has two args and goes to trackControl, and
        // so does a null args array.
        if (args != null && args.length % 2 == 1) {
            String[] rest = new String[args.length - 1];
            // Copies everything after the control name, so rest always has an even length.
            System.arraycopy(args, 1, rest, 0, rest.length);
            trackControlOnPage(name, args[0], rest);
        } else {
            trackControl(name, args);
        }
    }

    /** Sets the spm ("block.item") that a click on the view reports. */
    public static void setSpm(View view, String spm) {
        // A null view is ignored, and neither VIEW_TAGS nor DogCat is updated.
        if (view == null) {
            return;
        }
        // VIEW_TAGS is a WeakHashMap, which has no locking of its own, so each access here holds
        // the map's lock; an entry drops out once its view is garbage collected.
        synchronized (VIEW_TAGS) {
            // The spm shares VIEW_TAGS with exposure tags, so it replaces any tag set earlier, and
            // tagExposure then splits this spm into block and view id.
            VIEW_TAGS.put(view, spm);
        }
        // Also handed to DogCat, which is where getSpm reads it back.
        DogCat.INSTANCE.setViewSpm(view, spm);
    }

    /** The same as setSpm. */
    public static void b(View view, String spm) {
        setSpm(view, spm);
    }

    public static String getSpm(View view) {
        // Reads DogCat's record, not VIEW_TAGS.
        return DogCat.INSTANCE.getSpm(view);
    }

    /** Tags the view for exposure tracking; the tag is "Block.viewId". */
    public static void setExposureTag(View view, String tag) {
        if (view == null) {
            return;
        }
        synchronized (VIEW_TAGS) {
            VIEW_TAGS.put(view, tag);
        }
        // Registers the view with the tracker right away, with no extra properties.
        tagExposure(view, null);
    }

    /** The same as setExposureTag. */
    public static void setExposeTag(View view, String tag) {
        setExposureTag(view, tag);
    }

    /** Sets the key/value pairs sent with the exposure of the tagged view. */
    public static void setExposureArgs(View view, String... args) {
        tagExposure(view, args);
    }

    /** The same as setExposureArgs. */
    public static void setExposeArgs(View view, String... args) {
        tagExposure(view, args);
    }

    /** The same as setExposureArgs. */
    public static void setViewArgs(View view, String... args) {
        tagExposure(view, args);
    }

    /** The same as setExposureArgs. */
    public static void a(View view, String... args) {
        tagExposure(view, args);
    }

    /** The same as setExposureArgs. */
    public static void trackExposureLegacy(View view, String... args) {
        tagExposure(view, args);
    }

    /** The same as setExposureArgs with no pairs. */
    public static void trackExpose(View view) {
        tagExposure(view, null);
    }

    /** A view that has no tag or spm yet is left alone. */
    private static void tagExposure(View view, String[] args) {
        String tag;
        synchronized (VIEW_TAGS) {
            tag = view == null ? null : VIEW_TAGS.get(view);
        }
        // Without a tag the tracker is not called, so setExposureArgs before setExposureTag or
        // setSpm has no effect.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Splits at the first dot: "Banner.item_3" gives block "Banner" and view id "item_3",
        // "a.b.c" gives "a" and "b.c", and a tag with no dot becomes the whole block with an empty
        // view id.
        int dot = tag.indexOf('.');
        String block = dot < 0 ? tag : tag.substring(0, dot);
        String viewId = dot < 0 ? "" : tag.substring(dot + 1);
        Map<String, String> map = new HashMap<>();
        if (args != null) {
            // Pairs are read as elsewhere: an odd last element is dropped, and a repeated key
            // keeps its last value.
            for (int i = 0; i < args.length - 1; i += 2) {
                map.put(args[i], args[i + 1]);
            }
        }
        // Each call builds a fresh map, so the tracker gets only the pairs from the latest call
        // for this view.
        UTAnalytics.getInstance().getDefaultTracker().setExposureTag(view, block, viewId, map);
    }

    public static void setUserAccount(String nick, String userId) {
        // Passed straight to TBS without any checks.
        TBS.updateUserAccount(nick, userId);
    }

    /** Sets properties of the top activity's page. */
    public static void updatePageProperties(Map<String, String> properties) {
        Activity topActivity = Cornerstone.getAppInfoProxy().getTopActivity();
        // With no top activity, the properties are dropped and nothing is logged.
        if (topActivity != null) {
            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(topActivity, properties);
        }
    }
}
