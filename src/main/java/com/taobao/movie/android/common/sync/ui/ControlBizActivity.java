/*
 * Lets the user pick one of the current configuration's business names and register or unregister
 * it, or its callback, through BizUseHelper. onCreate fills a spinner with the names from
 * SyncConfigManager, keeps the chosen name in a shared field, and wires four buttons that each
 * pass that name to a helper method. Each helper logs the action and then delegates to
 * BizUseHelper. If no names are available, the screen only logs that fact and leaves the spinner
 * and buttons unwired.
 */
package com.taobao.movie.android.common.sync.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.sync.bizuse.BizUseHelper;
import com.taobao.movie.android.common.sync.config.SyncConfigManager;
import com.taobao.movie.android.common.sync.util.LogUtilDemo;

import java.util.List;

/**
 * Description: control register/unregister biz, and callback
 */
public class ControlBizActivity extends Activity {

    private static final String TAG = "sync_demo_" + ControlBizActivity.class.getSimpleName();

    /**
     * Business name the buttons act on; starts empty and is set to the first name once the list
     * loads.
     */
    private volatile String selectedBiz = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_control);

        final Spinner bizSpinner = findViewById(R.id.spinnerBizs);
        List<String> allBizs = SyncConfigManager.getInstance().getCurrentBizs();

        // Returning here also skips wiring the buttons, so they do nothing when no business names
        // exist.
        if (allBizs == null || allBizs.isEmpty()) {
            LogUtilDemo.logDetail(TAG, "onCreate: [ allBizs=null ]");
            return;
        }

        String[] bizNames = new String[allBizs.size()];
        // default selected biz is the first one
        selectedBiz = allBizs.get(0);
        // Copied into an array at matching indexes, so a spinner position indexes allBizs
        // directly.
        for (int i = 0; i < allBizs.size(); i++) {
            bizNames[i] = allBizs.get(i);
        }
        ArrayAdapter<String> bizNameAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                bizNames);
        bizSpinner.setAdapter(bizNameAdapter);
        bizSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Updates the shared name; the buttons read it at click time, not when they were
                // wired.
                selectedBiz = allBizs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final Button registerSpinner = findViewById(R.id.registerBiz);
        registerSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whichever name is selected when clicked; the three buttons below work the
                // same way.
                doRegisterBiz(selectedBiz);
            }
        });

        final Button unregisterSpinner = findViewById(R.id.unregisterBiz);
        unregisterSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doUnregisterBiz(selectedBiz);
            }
        });

        final Button registerBizCallbackSpinner = findViewById(R.id.registerBizCallBack);
        registerBizCallbackSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRegisterBizCallback(selectedBiz);
            }
        });

        final Button unregisterBizCallbackSpinner = findViewById(R.id.unregisterBizCallBack);
        unregisterBizCallbackSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doUnregisterBizCallback(selectedBiz);
            }
        });

    }

    /**
     * Logs the business name and then asks BizUseHelper, obtained with this activity, to register
     * it; the three methods below follow the same pattern for unregistering and for callbacks.
     */
    private void doRegisterBiz(String selectedBiz) {
        LogUtilDemo.logMessage(TAG, "registerBiz: [ biz=" + selectedBiz + " ]");
        BizUseHelper.getInstance(this).registerBiz(selectedBiz);
    }

    private void doUnregisterBiz(String selectedBiz) {
        LogUtilDemo.logMessage(TAG, "unregisterBiz: [ biz=" + selectedBiz + " ]");
        BizUseHelper.getInstance(this).unregisterBiz(selectedBiz);
    }

    private void doRegisterBizCallback(String selectedBiz) {
        LogUtilDemo.logMessage(TAG, "registerBizCallback: [ biz=" + selectedBiz + " ]");
        BizUseHelper.getInstance(this).registerBizCallback(selectedBiz);
    }

    private void doUnregisterBizCallback(String selectedBiz) {
        LogUtilDemo.logMessage(TAG, "unregisterBizCallback: [ biz=" + selectedBiz + " ]");
        BizUseHelper.getInstance(this).unregisterBizCallback(selectedBiz);
    }
}
