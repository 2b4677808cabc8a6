/*
 * Spinner listener that runs when a configuration is picked. It stores the chosen SyncConfig as
 * ConfigActivity's current config and replaces the list view's adapter with a new one built for
 * it, so the rows show that config's values.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.taobao.movie.android.common.sync.ui.ConfigActivity;

import java.util.List;

/**
 * 配置下拉选中监听事件
 * @see AdapterView.OnItemSelectedListener
 */
public class ConfigSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ConfigActivity    activity;
    final List<SyncConfig> configList;
    final ListView          listView;

    public ConfigSpinnerListener(ConfigActivity activity, List<SyncConfig> configList,
            ListView listView) {
        super();
        this.activity = activity;
        this.configList = configList;
        this.listView = listView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // @formatter:off
        // 切换当前配置并刷新列表
        if (configList != null && !configList.isEmpty()) {
            // The spinner position indexes straight into configList, so the spinner entries must
            // be in the same order. A null or empty list makes the selection do nothing.
            ConfigActivity.setCurrentConfig(activity, configList.get(position));
            ListAdapter adapter = ConfigActivity.createConfigAdapterFor(activity,
                    ConfigActivity.getCurrentConfig(activity));
            listView.setAdapter(adapter);
        }
        // @formatter:on
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
