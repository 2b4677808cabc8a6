/*
 * Click handler that makes the configuration currently picked in ConfigActivity the preferred one
 * in SyncConfigManager. It then shows that config's key on screen, logs it and confirms with a
 * toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.taobao.movie.android.common.sync.ui.ConfigActivity;

public class ConfigApplyClickListener implements View.OnClickListener {

    final ConfigActivity activity;

    public ConfigApplyClickListener(ConfigActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The preferred config set here is the one the bind and unbind user handlers later read.
        SyncConfigManager.getInstance().setPreferredConfig(ConfigActivity.getCurrentConfig(activity));

        ConfigActivity.showConfigIdFor(activity, ConfigActivity.getCurrentConfig(activity).getConfigKey());
        SyncLog.debug(ConfigActivity.getConfigTag(), "onClick: [ 使用选择的配置 ][ configId="
                              + ConfigActivity.getCurrentConfig(activity).getConfigKey() + " ]");
        Toast.makeText(activity, "已使用当前选择的配置", Toast.LENGTH_SHORT).show();
    }

}
