/*
 * Singleton patch configuration that reports its patch type and reads the effective version from
 * default shared preferences, giving -1 when none is stored.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.taobao.update.datasource.UpdateDataSource;

import java.util.Objects;

public class InstantPatchConfig extends PatchConfigBase {
    private InstantPatchConfig() {
    }


    public static InstantPatchConfig getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public String getPatchType() {
        return "instantpatch";
    }

    @Override
    public String getEffectiveVersion() {
        Objects.requireNonNull(UpdateDataSource.j());
        return PreferenceManager.getDefaultSharedPreferences(UpdateDataSource.j)
                .getString("instantpatch_effective_version", "-1");
    }

    /**
     * The holder class defers creating the single instance until getInstance first loads it.
     */
    private static class InstanceHolder {
        private static InstantPatchConfig instance = new InstantPatchConfig();
    }

}
