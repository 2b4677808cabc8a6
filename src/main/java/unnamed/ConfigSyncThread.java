/*
 * On its own thread, records the SDK's current version as the update helper's ignored version.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.common.update.UpdateHelper;

public class ConfigSyncThread extends Thread {
    final MainActivity activity;

    public ConfigSyncThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UpdateHelper.setIgnoredVersion(MovieSdk.getInstance().getVersion());
    }
}
