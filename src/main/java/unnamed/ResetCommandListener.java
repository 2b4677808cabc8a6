/*
 * Registers itself for "cmd" updates from UpdateDataSource, then handles each update in two steps.
 * It marks the stored "cmd" entry invalid and persists the repository, and then scans the incoming
 * "cmds" array for a command holding the value "reset". A match only sets a flag, and the next
 * onStart consumes it by killing the current process, so onUpdate must run before onStart for the
 * kill to happen.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.datasource.UpdateListener;
import com.taobao.update.datasource.local.UpdateInfo;

import java.util.Iterator;
import java.util.Objects;

public class ResetCommandListener extends BaseModule implements UpdateListener {

    private boolean resetPending = false;

    {
        // The instance initializer runs on every construction, so each instance registers its own
        // listener.
        UpdateDataSource.j().o("cmd", this);
    }

    @Override
    public void patchProcessListener(PatchListener patchListener) {
    }

    @Override
    public void onUpdate(boolean result, JSONObject oldData, String errorMsg) {
        Objects.requireNonNull(UpdateDataSource.j());
        UpdateInfo info = UpdateRepository.c(UpdateDataSource.j).b();
        if (info != null) {
            UpdateInfo.UpdateData data = info.updateList.get("cmd");
            if (data != null) {
                data.valid = false;
                UpdateRepository.c(UpdateDataSource.j).f(info);
            }
        }

        try {
            JSONArray cmds = oldData.getJSONArray("cmds");
            Iterator<Object> it = cmds.iterator();
            while (it.hasNext()) {
                JSONObject cmd = (JSONObject) it.next();
                // containsValue matches values, not keys, so a command like {"type":"reset"}
                // triggers the flag.
                if (cmd.containsValue("reset")) {
                    resetPending = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        if (resetPending) {
            // The flag is cleared before the kill.
            resetPending = false;
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
