/*
 * Keeps a stack of spm strings, one for each registered page id. The current spm is the top
 * entry's value, or "dianying.dy.home.tabbar" when the stack is empty. After register, each
 * created activity that is not a BaseActivity adds an entry built from its "sqm" and "fromoutside"
 * intent extras, and drops that entry when it is destroyed. Every stored spm passes through
 * normalizeSpm. The class also reads and writes a global "utm" property on the default analytics
 * tracker. Each method first offers itself to a static hook by key.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;

public class SqmKeeper implements Application.ActivityLifecycleCallbacks {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set lazily by getInstance without locking. peekInstance returns it as it is.
     */
    private static SqmKeeper instance;

    /**
     * Entries are held in registration order, and the last one is the current page. The 10 is only
     * the initial capacity.
     */
    private ArrayList<SqmEntry> entries = new ArrayList<>(10);

    private SqmKeeper() {
    }

    public static SqmKeeper getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (SqmKeeper) iSurgeon.surgeon$dispatch("1", new Object[]{});
        }
        if (instance == null) {
            instance = new SqmKeeper();
        }
        return instance;
    }

    /**
     * Valid means at least four dot-separated parts. "a.b.c.d" passes and "a.b.c" fails. A leading
     * dot is not counted as a part, so ".a.b.c" also fails.
     */
    private boolean isValidSpm(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        // split drops trailing empty strings, so "a.b.c." counts as three parts and fails. Empty
        // middle parts still count, so "a..b.c" has four parts and passes.
        return InstrumentAPI.support(iSurgeon, "13") ? ((Boolean) iSurgeon.surgeon$dispatch("13", new Object[]{this, str})).booleanValue() : (TextUtils.isEmpty(str) || !str.contains(".") || (str.startsWith(".") ? str.substring(1) : str).split("\\.").length < 4) ? false : true;
    }

    public String normalizeSpm(String str, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return (String) iSurgeon.surgeon$dispatch("12", new Object[]{this, str, Boolean.valueOf(z)});
        }
        // Invalid input falls back to the current top spm unchanged, which is the home default
        // when the stack is empty.
        if (!isValidSpm(str)) {
            return getCurrentSpm();
        }
        // Only one leading dot is stripped here. Validation already counted whatever follows it as
        // parts.
        if (str.startsWith(".")) {
            str = str.substring(1);
        }
        if (str.endsWith(".")) {
            str = StringSlicer.dropEnd(str, 1, 0);
        }
        String[] split = str.split("\\.");
        int length = split.length;
        // keep the first four segments of the current top spm, append the remaining segments of the given one
        if (this.entries.size() > 0 && !z) {
            String[] split2 = ((SqmEntry) ListUtils2.getFromEnd(this.entries, 1)).spm.split("\\.");
            StringBuilder sb = new StringBuilder();
            // Parts after the fourth are joined back together with dots. With exactly four parts,
            // sb stays empty and only the top prefix is used.
            if (length > 4) {
                for (int i2 = 4; i2 < split.length; i2++) {
                    sb.append(split[i2]);
                    if (i2 < split.length - 1) {
                        sb.append(".");
                    }
                }
            }
            StringBuilder sb2 = new StringBuilder();
            // This needs the top spm to have at least four dot parts, or the index goes out of
            // range.
            sb2.append(split2[0]);
            sb2.append(".");
            sb2.append(split2[1]);
            sb2.append(".");
            sb2.append(split2[2]);
            sb2.append(".");
            sb2.append(split2[3]);
            if (!TextUtils.isEmpty(sb)) {
                sb2.append(".");
                sb2.append(sb);
            }
            // Example: top "a.b.c.d.e", given "p.q.r.s.t.u", z false gives "a.b.c.d.t.u". Given
            // "p.q.r.s" gives "a.b.c.d". With z true, or with no entries, the given spm is kept
            // whole.
            str = sb2.toString();
        }
        return str;
    }

    public String getSpmPrefix() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (String) iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // Example: a current spm of "a.b.c.d.e" gives "a.b.c.d". A current spm that is empty or
        // has fewer than four parts is returned unchanged.
        String currentSpm = getCurrentSpm();
        if (!TextUtils.isEmpty(currentSpm)) {
            String[] split = currentSpm.split("\\.");
            if (split.length >= 4) {
                return split[0] + "." + split[1] + "." + split[2] + "." + split[3];
            }
        }
        return currentSpm;
    }

    public String buildSpm(@Nullable String... strArr) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Uses the current spm as the base and appends the given parts through
        // ContentEventBuilder.
        return InstrumentAPI.support(iSurgeon, "9") ? (String) iSurgeon.surgeon$dispatch("9", new Object[]{this, strArr}) : ContentEventBuilder.create(getCurrentSpm()).append(strArr).build();
    }

    public String getCurrentSpm() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "7") ? (String) iSurgeon.surgeon$dispatch("7", new Object[]{this}) : this.entries.isEmpty() ? "dianying.dy.home.tabbar" : ((SqmEntry) ListUtils2.getFromEnd(this.entries, 1)).spm;
    }

    public String getUtm() {
        ISurgeon iSurgeon = $surgeonFlag;
        // Reads the global "utm" property from the default UT tracker, which setUtm writes.
        return InstrumentAPI.support(iSurgeon, "4") ? (String) iSurgeon.surgeon$dispatch("4", new Object[]{this}) : UTAnalytics.getInstance().getDefaultTracker().getGlobalProperty("utm");
    }

    public void register(Application application) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, application});
            return;
        }
        // Hooks into lifecycle callbacks and the UT plugin, then clears any entries, so the stack
        // starts from the home default.
        application.registerActivityLifecycleCallbacks(this);
        UTAnalytics.getInstance().registerPlugin(new SqmUTPlugin());
        this.entries.clear();
    }

    public void setUtm(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, str});
        } else if (!TextUtils.isEmpty(str)) {
            UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty("utm", str);
        }
    }

    /**
     * Does nothing for an empty or null str. An entry whose id already exists is updated in place
     * and keeps its stack position; otherwise a new entry is pushed on top. A str that fails
     * validation is replaced by the current spm before it is normalized.
     */
    public void registerSqm(int i, String str, boolean z) {
        boolean z2;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i), str, Boolean.valueOf(z)});
        } else if (!TextUtils.isEmpty(str)) {
            int i2 = 0;
            while (true) {
                if (i2 >= this.entries.size()) {
                    z2 = false;
                    break;
                } else if (this.entries.get(i2).sqmId == i) {
                    SqmEntry sqmEntry = this.entries.get(i2);
                    // The in-place update normalizes against the current top, which can be this
                    // same entry.
                    sqmEntry.updateSpm(isValidSpm(str) ? str : getCurrentSpm(), z);
                    z2 = true;
                    break;
                } else {
                    i2++;
                }
            }
            if (!z2) {
                // getCurrentSpm is read before the add, so the fallback uses the previous top.
                this.entries.add(new SqmEntry(i, isValidSpm(str) ? str : getCurrentSpm(), z));
            }
            Logger4.debug("SqmKeeper", "registerNewSQM " + i + "-" + str);
            Logger4.debug("SqmKeeper", "currentSQM " + getCurrentSpm());
        }
    }

    public void unregisterSqm(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        DebugLogger5.log("unRegisterPageSQM ", i, "SqmKeeper");
        // Scans from the top down and removes only the first match. An unknown id leaves the stack
        // unchanged.
        for (int size = this.entries.size() - 1; size >= 0; size--) {
            if (this.entries.get(size).sqmId == i) {
                this.entries.remove(size);
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, activity, bundle});
        } else if (!(activity instanceof BaseActivity)) {
            // BaseActivity subclasses are skipped here. The activity's hashCode is the entry id,
            // which onActivityDestroyed uses to remove it. A missing "sqm" extra registers
            // nothing, and "fromoutside" counts only when it is exactly "true".
            registerSqm(activity.hashCode(), activity.getIntent().getStringExtra("sqm"), TextUtils.equals("true", activity.getIntent().getStringExtra("fromoutside")));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The started, resumed, paused, stopped and save-state callbacks do no local work; only
        // the hook may act.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, activity});
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, activity});
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, activity});
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, activity});
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{this, activity, bundle});
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this, activity});
            return;
        }
        // Uses the same BaseActivity filter and hashCode id as onActivityCreated, so this removes
        // the entry that method added.
        if (!(activity instanceof BaseActivity)) {
            getInstance().unregisterSqm(activity.hashCode());
        }
    }

    /**
     * One page's id paired with its normalized spm.
     */
    public static class SqmEntry {
        private static transient ISurgeon $surgeonFlag;
        public String spm;
        public int sqmId;

        public SqmEntry(int i, @NonNull String str, boolean z) {
            this.sqmId = i;
            updateSpm(str, z);
        }

        void updateSpm(@NonNull String str, boolean z) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, str, Boolean.valueOf(z)});
            } else {
                // Normalizes through the singleton returned by peekInstance, so the result depends
                // on that instance's current stack.
                this.spm = SqmKeeper.peekInstance().normalizeSpm(str, z);
            }
        }
    }

    /**
     * Returns the singleton without creating it.
     */
    static SqmKeeper peekInstance() {
        return instance;
    }
}
