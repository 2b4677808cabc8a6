/*
 * Stores, in the app-private preferences file "project_config", the flag for whether the
 * perform-info guide has been shown. The public setter gets the preferences from the private
 * accessor. The accessor resolves them from the application held by Cornerstone's app info proxy.
 * Both methods first pass the call to the instrumentation hook whenever it reports support for
 * their key, and then skip their own body.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Project 演出信息缓存
 */
public final class ProjectSharedPreference {
    private static transient ISurgeon $surgeonFlag;

    public static void setPerformInfoGuideShown(boolean show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{show});
            return;
        }
        // The accessor returns null when no application is available yet, so the write is dropped
        // without error.
        SharedPreferences sharedPreferences = getPerformInfoSharePreference();
        if (sharedPreferences != null) {
            // commit() writes synchronously on the calling thread, so the value is on disk before
            // the method returns.
            sharedPreferences.edit().putBoolean("show_perform_info_guide", show).commit();
        }
    }

    @Nullable
    private static SharedPreferences getPerformInfoSharePreference() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (SharedPreferences) surgeon.surgeon$dispatch("6", new Object[]{"project_config", 0});
        }
        SharedPreferences sp = null;
        // Checked because the proxy may not hold an application yet; in that case the method
        // returns null.
        if (Cornerstone.getAppInfoProxy().getApplication() != null){
            sp = Cornerstone.getAppInfoProxy().getApplication().getApplicationContext().getSharedPreferences("project_config", Context.MODE_PRIVATE);
        }
        return sp;
    }

}
