/*
 * Persists string, int and long values in a private SharedPreferences file named
 * "yk_apm_evaluator", opened through APM.instance's application, and builds a once-per-day marker
 * on top of them. getPrefs lazily fills the static prefs field, and getEditor builds its single
 * cached Editor from it; every write goes through that Editor with apply(). Failures are caught
 * and printed or ignored, so readers fall back to their default or null instead of throwing.
 * markToday stores today's yyyyMMdd string under a key, and isRecordedToday compares against it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.apm.core.APM;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApmEvaluatorStore {
    /**
     * Each method first asks InstrumentAPI.support whether this hook handles its string id; if so,
     * the result comes from surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created on first successful use and never reset here; editor is derived from it.
     */
    private static SharedPreferences prefs;
    private static Editor editor;

    private static SharedPreferences getPrefs() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) return (SharedPreferences) surgeon.surgeon$dispatch("11", new Object[0]);

        try {
            if (prefs == null) {
                // If APM.instance or its application is not available yet, the throwable is
                // swallowed and prefs stays null, so the next call tries again.
                prefs = APM.instance.getApplication().getSharedPreferences("yk_apm_evaluator", Context.MODE_PRIVATE);
            }
        } catch (Throwable unused) {
        }
        return prefs;
    }

    private static Editor getEditor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) return (Editor) surgeon.surgeon$dispatch("12", new Object[0]);

        try {
            if (editor == null) {
                // When getPrefs returned null, edit() throws a NullPointerException that is caught
                // below, leaving editor null so callers skip the write.
                editor = getPrefs().edit();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return editor;
    }

    public static void putString(String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{str, str2});
            return;
        }
        try {
            Editor e = getEditor();
            if (e != null) {
                // apply() updates the in-memory value at once and writes to disk asynchronously,
                // so a following getString already sees the new value.
                e.putString(str, str2).apply();
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    public static String getString(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) return (String) surgeon.surgeon$dispatch("2", new Object[]{str});

        try {
            SharedPreferences prefs = getPrefs();
            if (prefs != null) {
                // A missing key yields "", while unavailable prefs or an error yields null;
                // callers must handle both.
                return prefs.getString(str, "");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    public static void putInt(String str, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{str, Integer.valueOf(i)});
            return;
        }

        try {
            Editor e = getEditor();
            if (e != null) {
                e.putInt(str, i).apply();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static int getInt(String str, int def) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{str, Integer.valueOf(def)})).intValue();

        try {
            SharedPreferences prefs = getPrefs();
            if (prefs != null) {
                return prefs.getInt(str, def);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // def is returned both for a missing key and when the preferences could not be opened.
        return def;
    }

    public static void putLong(String str, long j) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{str, Long.valueOf(j)});
            return;
        }

        try {
            Editor e = getEditor();
            if (e != null) {
                e.putLong(str, j).apply();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static long getLong(String str, long def) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) return ((Long) surgeon.surgeon$dispatch("10", new Object[]{str, Long.valueOf(def)})).longValue();

        try {
            SharedPreferences prefs = getPrefs();
            if (prefs != null) {
                return prefs.getLong(str, def);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return def;
    }

    public static String getTodayDate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) return (String) surgeon.surgeon$dispatch("8", new Object[0]);

        Date date = new Date();
        ISurgeon formatSurgeon = $surgeonFlag;
        // the date format itself may be supplied by a patch
        SimpleDateFormat format = InstrumentAPI.support(formatSurgeon, "9")
                ? (SimpleDateFormat) formatSurgeon.surgeon$dispatch("9", new Object[0])
                : new SimpleDateFormat("yyyyMMdd");
        // The pattern gives eight digits, year then month then day, using the default time zone,
        // so the value changes at local midnight.
        return format.format(date);
    }

    //判断今天是否已记录，以及记录今天的日期
    public static boolean isRecordedToday(String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{key})).booleanValue();

        // Calling equals on today's string tolerates null: a never-marked key reads "", a failed
        // read gives null, and both give false.
        return getTodayDate().equals(getString(key));
    }

    public static void markToday(String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{key});
            return;
        }

        // Overwrites any earlier date, so the key only ever holds the latest day it was marked.
        putString(key, getTodayDate());
    }

}
