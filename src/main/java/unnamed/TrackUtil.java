/*
 * Each view has a small record in a weak map. The setter forms fill it in piece by piece, and
 * trackExposure reads it back and merges it with the pairs given at call time into one exposure
 * hit. A view's record goes away once the view is collected, and every lookup locks the map. The
 * event forms build a new ordered map from the pairs on each call and send at once.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Short static forms of the tracking calls: marking a view with its spm, name and arguments for
 * its exposure and clicks, and sending click, exposure and custom events through {@link UtTracker}.
 * Arguments are given as key/value pairs.
 */
public final class TrackUtil {

    /** The tracking hub, for the builder forms. */
    public static final UtTracker instance = UtTracker.instance;

    /** What has been set on each view, kept while the view lives. */
    private static final Map<View, ViewTrack> VIEWS = new WeakHashMap<>();

    /**
     * Fields stay null until a setter fills them. args keeps insertion order, so arguments come
     * out in the order they were first set.
     */
    private static final class ViewTrack {
        String spm;
        String name;
        String id;
        String block;
        String index;
        final Map<String, String> args = new LinkedHashMap<>();
    }

    private TrackUtil() {
    }

    /**
     * The record is created on first use, so every setter and trackExposure share it. The lock is
     * needed because WeakHashMap is not synchronised, and it keeps two threads from each creating
     * a record for one view.
     */
    private static ViewTrack of(View view) {
        synchronized (VIEWS) {
            ViewTrack t = VIEWS.get(view);
            if (t == null) {
                t = new ViewTrack();
                VIEWS.put(view, t);
            }
            return t;
        }
    }

    /**
     * Pairs are read two at a time. A trailing key with no value is dropped, a null key skips its
     * pair, and a null value becomes "": ("a","1","b",null,"c") gives a=1 and b="".
     */
    private static void putPairs(Map<String, String> into, String... kv) {
        if (kv == null) {
            return;
        }
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i] != null) {
                into.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
            }
        }
    }

    private static Map<String, String> pairs(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        putPairs(m, kv);
        return m;
    }

    // ---- spm of a view

    public static void setSpm(View view, String spm) {
        if (view != null) {
            // A later call replaces the earlier spm on the same view.
            of(view).spm = spm;
        }
    }

    public static void setExposureTag(View view, String spm) {
        setSpm(view, spm);
    }

    public static void setTrackTag(View view, String spm) {
        setSpm(view, spm);
    }

    public static void setTrackKey(View view, String spm) {
        setSpm(view, spm);
    }

    public static void bindTrackSpm(View view, String spm) {
        setSpm(view, spm);
    }

    public static void b(View view, String spm) {
        setSpm(view, spm);
    }

    // ---- name, id, block and index of a view

    public static void setTrackName(View view, String name) {
        if (view != null) {
            of(view).name = name;
        }
    }

    public static void setExposureName(View view, String name) {
        setTrackName(view, name);
    }

    public static void setControlName(View view, String name) {
        setTrackName(view, name);
    }

    public static void setExposureId(View view, String id) {
        if (view != null) {
            of(view).id = id;
        }
    }

    public static void setBlockName(View view, String block) {
        if (view != null) {
            of(view).block = block;
        }
    }

    public static void setItemIndex(View view, String index) {
        if (view != null) {
            of(view).index = index;
        }
    }

    // ---- arguments of a view

    public static void setTrackArgs(View view, String... kv) {
        if (view != null) {
            // New pairs are added to the view's arguments and overwrite old ones by key. This file
            // never removes a key, so once set it goes out with every later exposure of the view.
            putPairs(of(view).args, kv);
        }
    }

    public static void setExposureArgs(View view, String... kv) {
        setTrackArgs(view, kv);
    }

    public static void setTrackParams(View view, String... kv) {
        setTrackArgs(view, kv);
    }

    public static void bindTrackParams(View view, String... kv) {
        setTrackArgs(view, kv);
    }

    public static void setExposureParams(View view, String... kv) {
        setTrackArgs(view, kv);
    }

    public static void setExposeParams(View view, String... kv) {
        setTrackArgs(view, kv);
    }

    public static void setArgs(View view, String... kv) {
        setTrackArgs(view, kv);
    }

    public static void a(View view, String... kv) {
        setTrackArgs(view, kv);
    }

    // ---- exposure of a view

    /** Sends the exposure of the view with what was set on it, plus these arguments. */
    public static void trackExposure(View view, String... kv) {
        if (view == null) {
            return;
        }
        ViewTrack t = of(view);
        // The view's arguments are copied first, so the call-time pairs are not stored on the
        // view.
        Map<String, String> args = new LinkedHashMap<>(t.args);
        putPairs(args, kv);
        // id and index are written after the pairs, so they replace any "id" or "index" given in
        // kv.
        if (t.id != null) {
            args.put("id", t.id);
        }
        if (t.index != null) {
            args.put("index", t.index);
        }
        String spm = t.spm;
        // An explicit spm wins. Otherwise block "list" with index "3" gives "list.3", block alone
        // gives "list", and with neither the spm stays null.
        if (spm == null && t.block != null) {
            spm = t.index == null ? t.block : t.block + "." + t.index;
        }
        UtTracker.instance.exposure(view).setEventName(t.name).spm(spm).params(args).send();
    }

    public static void exposeView(View view, String... kv) {
        trackExposure(view, kv);
    }

    public static void trackExpose(View view, String name, String spm, String[] kv) {
        if (view == null) {
            return;
        }
        ViewTrack t = of(view);
        // A null name or spm keeps the view's current value. A non-null one is stored on the view
        // and so also applies to later exposures.
        if (name != null) {
            t.name = name;
        }
        if (spm != null) {
            t.spm = spm;
        }
        trackExposure(view, kv);
    }

    // ---- events

    public static void trackClick(String name, String... kv) {
        // No page name is set, and the pairs go through the same rules as the view arguments.
        UtTracker.instance.click().setEventName(name).params(pairs(kv)).send();
    }

    public static void click(String name, String... kv) {
        trackClick(name, kv);
    }

    public static void clickEvent(String name) {
        trackClick(name);
    }

    public static void trackEvent(String name, String... kv) {
        UtTracker.instance.newEvent().setEventName(name).params(pairs(kv)).send();
    }

    public static void trackEvent(String page, String name, String[] kv) {
        UtTracker.instance.newEvent().setPageName(page).setEventName(name).params(pairs(kv)).send();
    }

    public static void sendEvent(String page, String name, String[] kv) {
        trackEvent(page, name, kv);
    }

    public static void trackCustom(String name, String... kv) {
        trackEvent(name, kv);
    }

    /** One argument: the event; two: the page and the event. */
    public static void track(String... pageAndName) {
        // Null or empty input sends nothing, and with three or more arguments only the first two
        // are used.
        if (pageAndName == null || pageAndName.length == 0) {
            return;
        }
        if (pageAndName.length == 1) {
            // With one argument this is the varargs trackEvent with no pairs, so no page name is
            // set.
            trackEvent(pageAndName[0]);
        } else {
            trackEvent(pageAndName[0], pageAndName[1], new String[0]);
        }
    }

    public static void track(String page, String name, String[] kv) {
        trackEvent(page, name, kv);
    }

    public static String getCurrentPageName() {
        return UtTracker.getCurrentPageName();
    }
}
