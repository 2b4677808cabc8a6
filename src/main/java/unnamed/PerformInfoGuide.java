/*
 * Saves the given flag under show_perform_info_guide in the private project_config preferences,
 * using commit so the write is finished when the call returns. If the $surgeonFlag hook supports
 * code "5" it takes the whole call, and code "6" lets it supply the preferences instead.
 */
package unnamed;

import android.content.SharedPreferences;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 性能模式引导
 */
public final class PerformInfoGuide {

    private static transient ISurgeon $surgeonFlag;

    public static void setGuideShown(boolean first) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{
                    first
            });
            return;
        }
        SharedPreferences sp = null;
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            sp = ((SharedPreferences) $surgeonFlag.surgeon$dispatch("6", new Object[]{
                    "project_config", 0
            }));
        } else if (AppEntry.getDispatcher().getApplication() != null) {
            sp = AppEntry.getDispatcher().getApplication().getApplicationContext().getSharedPreferences("project_config", android.content.Context.MODE_PRIVATE);
        }
        // With neither hook 6 nor an application, nothing is saved.
        if (sp != null) {
            sp.edit().putBoolean("show_perform_info_guide", first).commit();
        }
    }

}
