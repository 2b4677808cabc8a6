/*
 * Static helpers that read and write small flags and strings in named key-value stores obtained
 * from SPProviderProxy. Each method first reads the static $surgeonFlag hook: when
 * InstrumentAPI.support accepts it for that method's key, the call is forwarded to the hook and
 * its result returned; otherwise the local body runs. The named-store methods all reach their
 * store through the private getSharedPreferences helper. getValue and putValue instead use
 * SPProviderProxy's string calls directly. The getters and setters are paired by sharing a store
 * name and key.
 */
package cn.ixtanix.common.app;

import android.content.SharedPreferences;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.middlewareservice.provider.kvdata.SPProviderProxy;

public class DamaiShareperfenceMini implements ShareperfenceConstantsMini {
    private static transient  ISurgeon $surgeonFlag;


    public static boolean isInvalidAddressPromptClosed() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Boolean)surgeon.surgeon$dispatch("11", new Object[0]);

        }

        // Defaults to false when the flag was never written, so the prompt counts as not closed
        // until setInvalidAddressPromptClosed(true) has stored it.
        return getSharedPreferences("address_list_prompt", 0).getBoolean("is_closed_invalid_address_prompt", false);
    }

    public static String getProjectNatData() {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String)surgeon.surgeon$dispatch("8", new Object[0]);

        }

        // Yields an empty string, not null, when nothing has been stored under project_nat_data
        // yet.
        return getSharedPreferences("dm_sp_project", 0).getString("project_nat_data", "");
    }

    /**
     * All store-based methods here go through this helper, so a hook that accepts key "5"
     * redirects every one of them at once.
     */
    private static SharedPreferences getSharedPreferences(String name, int mode) {


        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (SharedPreferences)surgeon.surgeon$dispatch("5", new Object[]{name, mode});

        }
        return SPProviderProxy.getSharedPreferences(name);
    }

    public static String getValue(String key) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String)surgeon.surgeon$dispatch("2", new Object[]{key});

        }

        // Uses SPProviderProxy's own string storage rather than one of the named stores below;
        // this is the store putValue writes to.
        return SPProviderProxy.getString(key);
    }

    public static void putValue(String key, String value) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{key, value});
            return;
        }
        SPProviderProxy.saveString(key, value);
    }

    public static void setSellStartTime(long sellStartTime) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{sellStartTime});
            return;
        }
        android.content.SharedPreferences.Editor edit = getSharedPreferences("latest_project_info", 0)
                .edit();
        edit.putLong("sellStartTime", sellStartTime);
        // commit writes before returning, so a read right after this call sees the new start time;
        // this class only writes this key, never reads it.
        edit.commit();
    }

    public static void setInvalidAddressPromptClosed(boolean isClosed) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{isClosed});
            return;
        }
        getSharedPreferences("address_list_prompt", 0)
                .edit()
                .putBoolean("is_closed_invalid_address_prompt", isClosed)
                .commit();
    }

    public static void setProjectNatData(String authToken) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{authToken});
            return;
        }
        // Same store and key that getProjectNatData reads, so the value round-trips unchanged.
        getSharedPreferences("dm_sp_project", 0)
                .edit()
                .putString("project_nat_data", authToken)
                .commit();
    }
}
