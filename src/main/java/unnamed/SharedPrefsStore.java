/*
 * Reads and writes a few app settings in SharedPreferences obtained through PrefsHelper. Each
 * public method first checks the static surgeon flag with its own id and, when that id is
 * supported, hands its arguments to the flag's dispatch and skips its own body. Writes use commit,
 * which persists synchronously before returning.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ixtanix.common.app.ShareperfenceConstantsMini;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class SharedPrefsStore implements ShareperfenceConstantsMini {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isAddressPromptClosed() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[0])).booleanValue();
        }
        // Returns false when the prompt flag has never been written.
        return getPrefs("address_list_prompt", 0).getBoolean("is_closed_invalid_address_prompt", false);
    }

    public static String getProjectNatData() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[0]);
        }
        // Returns an empty string when no data has been saved.
        return getPrefs("dm_sp_project", 0).getString("project_nat_data", "");
    }

    private static SharedPreferences getPrefs(String name, int mode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (SharedPreferences) iSurgeon.surgeon$dispatch("5", new Object[]{name, Integer.valueOf(mode)});
        }
        // Only the file name reaches PrefsHelper; the mode argument is used only in the dispatched
        // call.
        return PrefsHelper.getPreferences(name);
    }

    public static String getString(String key) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{key});
        }
        // getString and putString take no file name and leave the choice of store to PrefsHelper.
        return PrefsHelper.getString(key);
    }

    public static void putString(String key, String value) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{key, value});
            return;
        }
        PrefsHelper.putString(key, value);
    }

    public static void saveSellStartTime(long sellStartTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{Long.valueOf(sellStartTime)});
            return;
        }
        // The start time is stored under sellStartTime in the latest_project_info file.
        SharedPreferences.Editor editor = getPrefs("latest_project_info", 0).edit();
        editor.putLong("sellStartTime", sellStartTime);
        editor.commit();
    }

    public static void setAddressPromptClosed(boolean closed) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{Boolean.valueOf(closed)});
            return;
        }
        // Uses the same file and key that isAddressPromptClosed reads, so the value written here
        // is what that getter returns.
        getPrefs("address_list_prompt", 0).edit().putBoolean("is_closed_invalid_address_prompt", closed).commit();
    }

    public static void saveProjectNatData(String data) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{data});
            return;
        }
        // Pairs with getProjectNatData, which reads this same file and key.
        getPrefs("dm_sp_project", 0).edit().putString("project_nat_data", data).commit();
    }
}
