/*
 * Lets the user browse the sync configurations known to SyncConfigManager, see one configuration's
 * fields, and make it the current one. onCreate loads every config and hands them to
 * populateSpinner, which fills a spinner with their keys and, on each selection, stores the chosen
 * config in a shared field and rebuilds a detail list. The detail list asks buildConfigPair for
 * one labelled field per row. On start the spinner moves to the manager's current config, or, if
 * none is set, the first config becomes current. A button writes the selected config back as
 * current and shows its key.
 */
package com.taobao.movie.android.common.sync.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.sync.config.SyncConfig;
import com.taobao.movie.android.common.sync.config.SyncConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import unnamed.StringUtils;

public class ConfigActivity extends Activity {

    private static final String TAG = "sync_demo_" + ConfigActivity.class.getSimpleName();

    /**
     * Config chosen in the spinner; read by the button's listener and null until a selection or
     * the startup logic in populateSpinner sets it.
     */
    private volatile SyncConfig config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        SyncConfigManager cm = SyncConfigManager.getInstance();
        List<SyncConfig> allConfigs = cm.getAllConfigs();
        populateSpinner(allConfigs);

        final Button useConfigBtn = findViewById(R.id.useConfig);
        useConfigBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens while no config is selected, for example when the manager
                // returned no configs.
                if (config != null) {
                    SyncConfigManager.getInstance().setCurrentConfig(config);
                    showConfigId(config.getConfigKey());
                }
            }
        });
    }

    private void populateSpinner(List<SyncConfig> allConfigs) {
        // With no configs, the spinner and detail list stay empty and config stays null.
        if (allConfigs == null || allConfigs.isEmpty()) {
            return;
        }
        final ListView configDetailList = findViewById(R.id.configList);

        final Spinner allConfigSpinner = findViewById(R.id.spinnerConfig);
        // Keys are stored at the same indexes as allConfigs, so a spinner position maps straight
        // back to its config.
        String[] configNames = new String[allConfigs.size()];
        for (int i = 0; i < allConfigs.size(); i++) {
            SyncConfig appConfig = allConfigs.get(i);
            configNames[i] = appConfig.getConfigKey();
        }
        ArrayAdapter<String> bizNameAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                configNames);
        allConfigSpinner.setAdapter(bizNameAdapter);
        allConfigSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection replaces both the stored config and the detail list's adapter.
                config = allConfigs.get(position);
                configDetailList.setAdapter(createAdapter(config));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Preselects the manager's current config by matching keys; if two configs shared a key,
        // the later one would win since the loop does not stop early.
        SyncConfig currentConfig = SyncConfigManager.getInstance().getCurrentConfig();
        if (currentConfig != null && allConfigs != null) {
            String configId = currentConfig.getConfigKey();
            showConfigId(configId);
            for (int i = 0; i < allConfigs.size(); i ++) {
                if (configId.equals(allConfigs.get(i).getConfigKey())) {
                    allConfigSpinner.setSelection(i);
                    config = allConfigs.get(i);
                    configDetailList.setAdapter(createAdapter(config));
                }
            }
        } else if (allConfigs != null && !allConfigs.isEmpty()) {
            config = allConfigs.get(0);
            SyncConfigManager.getInstance().setCurrentConfig(config);
            showConfigId(config.getConfigKey());
            configDetailList.setAdapter(createAdapter(config));
        }
    }

    private void showConfigId(String id) {
        TextView currConfigId  = findViewById(R.id.currConfigId);
        currConfigId.setText(id);
    }

    private ListAdapter createAdapter(SyncConfig appConfig) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                // One row per pair built in buildConfigPair; this count must match the 17 entries
                // added there or list.get would fail.
                return 17;
            }

            @Override
            public Object getItem(int position) {
                // Builds the full pair list on each call and returns just one entry.
                return buildConfigPair(position, appConfig);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row gets a fresh TextView reading "label: value", e.g. a port of 8080 shows
                // as "port: 8080".
                TextView output = new TextView(ConfigActivity.this);
                Pair<String, String> config = buildConfigPair(position, appConfig);
                output.setText(config.first + ": " + config.second);
                return output;
            }
        };
    }

    /**
     * Position picks a field in the fixed order below, from 0 for configId to 16 for tId.
     */
    private static Pair<String, String> buildConfigPair(int position, SyncConfig appConfig) {
        ArrayList<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
        list.add(new Pair<String, String>("configId", appConfig.getConfigKey()));
        list.add(new Pair<String, String>("configName", appConfig.getConfigName()));
        // Booleans and ints become text through string concatenation, e.g. true becomes "true".
        list.add(new Pair<String, String>("isDebug", appConfig.isDebug() + ""));
        list.add(new Pair<String, String>("appName", appConfig.getAppName()));
        list.add(new Pair<String, String>("host", appConfig.getHost()));
        list.add(new Pair<String, String>("port", appConfig.getPort() + ""));
        list.add(new Pair<String, String>("isSsl", appConfig.isSsl() + ""));
        list.add(new Pair<String, String>("devicedBasedBizs", StringUtils.listToString(toList(appConfig.getDevicedBasedBizs()))));
        list.add(new Pair<String, String>("userBasedBizs", StringUtils.listToString(toList(appConfig.getUserBasedBizs()))));
        list.add(new Pair<String, String>("defaultDevicedBasedBizs", StringUtils.listToString(toList(appConfig.getDefaultDevicedBasedBizs()))));
        list.add(new Pair<String, String>("defaultUserBasedBizs", StringUtils.listToString(toList(appConfig.getDefaultUserBasedBizs()))));
        list.add(new Pair<String, String>("userId", appConfig.getUserId()));
        list.add(new Pair<String, String>("sessionId", appConfig.getSessionId()));
        list.add(new Pair<String, String>("productId", appConfig.getProductId()));
        list.add(new Pair<String, String>("productVersion", appConfig.getProductVersion()));
        list.add(new Pair<String, String>("deviceId", appConfig.getDeviceId()));
        list.add(new Pair<String, String>("tId", appConfig.getTId()));

        return list.get(position);
    }

    /**
     * A null array stays null; otherwise the list is a fixed-size view over the array.
     */
    private static List<String> toList(String[] bizs) {
        return bizs == null ? null : Arrays.asList(bizs);
    }
}
