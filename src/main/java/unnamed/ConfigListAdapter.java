/*
 * List adapter that renders one SyncConfig as a fixed set of label-and-value rows. For each
 * position it asks ConfigActivity for the description and value pair, then fills a freshly
 * inflated row layout with them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.common.sync.ui.ConfigActivity;

/**
 * 配置列表显示
 * @see BaseAdapter
 */
public class ConfigListAdapter extends BaseAdapter {

    final ConfigActivity activity;
    final SyncConfig     config;

    public ConfigListAdapter(ConfigActivity activity, SyncConfig config) {
        super();
        this.activity = activity;
        this.config = config;
    }

    /**
     * The row count is fixed at 17 whatever the config holds, so getConfigPair must return a pair
     * for every position from 0 to 16.
     */
    @Override
    public int getCount() {
        // 配置项个数
        return 17;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every call inflates a new row and ignores convertView, so no row view is reused while
     * scrolling.
     */
    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 渲染配置项
        View view = LayoutInflater.from(activity).inflate(R.layout.config_list_item, null);
        // 取出配置项描述
        Pair<String, String> configPair = ConfigActivity.getConfigPair(position, config);

        String configDesp = configPair.first;
        String configValue = configPair.second;
        TextView textDesp = view.findViewById(R.id.configDesp);
        // The label gets a trailing colon, and the value goes into an editable field rather than
        // plain text.
        textDesp.setText(configDesp + ":");
        EditText editText = view.findViewById(R.id.configValue);
        editText.setText(configValue);
        return view;
    }

}
