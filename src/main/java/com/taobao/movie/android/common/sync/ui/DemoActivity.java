/*
 * Provides a test screen that drives SyncHelperConfigurable through buttons for init, start, stop,
 * app leave, and binding or unbinding the user, and opens the business-control and configuration
 * screens. It also shows LogManager's log list in a ListView that follows new entries. The adapter
 * for that list is kept in a static field so other code can reach it through getLogAdapterTyped
 * while this screen is alive, and onDestroy clears it only if this instance set it. A clear button
 * empties the logs and refreshes the list.
 */
package com.taobao.movie.android.common.sync.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.sync.log.LogManager;
import com.taobao.movie.android.common.sync.sync.SyncHelperConfigurable;
import com.taobao.movie.android.common.sync.util.LogUtilDemo;

import java.util.LinkedList;
import java.util.List;

public class DemoActivity extends Activity {

    private static final String TAG = "sync_demo_" + DemoActivity.class.getSimpleName();

    /**
     * Static and replaced on every onCreate; cleared when the DemoActivity that set it is
     * destroyed.
     */
    private static volatile ArrayAdapter<String> logAdapter = null;

    public String pendingConfig = null;
    public String pendingUser = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syncmain);

        // Each button looks up SyncHelperConfigurable with this activity as context at click time
        // and calls one action on it.
        Button initSync = findViewById(R.id.initSync);
        initSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initSync returns a boolean, and only that outcome is logged.
                if (SyncHelperConfigurable.getInstance(DemoActivity.this).initSync()) {
                    LogUtilDemo.logMessage(TAG, "Config Value Put Success.");
                } else {
                    LogUtilDemo.logMessage(TAG, "Config Value Put Failed.");
                }
            }
        });

        Button startSync = findViewById(R.id.startSync);
        startSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyncHelperConfigurable.getInstance(DemoActivity.this).startSync();
            }
        });

        Button stopSync = findViewById(R.id.stopSync);
        stopSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyncHelperConfigurable.getInstance(DemoActivity.this).stopSync();
            }
        });

        Button appLeave = findViewById(R.id.appLeave);
        appLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyncHelperConfigurable.getInstance(DemoActivity.this).appLeave2();
            }
        });

        Button controlBiz = findViewById(R.id.controlBiz);
        controlBiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DemoActivity.this, ControlBizActivity.class));
            }
        });

        Button modifyConfig = findViewById(R.id.modifyConfig);
        modifyConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DemoActivity.this, ConfigActivity.class));
            }
        });

        Button bindUser = findViewById(R.id.bindUser);
        bindUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyncHelperConfigurable.getInstance(DemoActivity.this).bindUser();
            }
        });

        Button unbindUser = findViewById(R.id.unbindUser);
        unbindUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyncHelperConfigurable.getInstance(DemoActivity.this).unbindUser();
            }
        });

        final ListView viewLog = findViewById(R.id.syncLog);
        // Always-scroll transcript mode moves the list to the bottom whenever its data changes.
        viewLog.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);

        List<String> logs = new LinkedList<String>();
        final List<String> allLogs = LogManager.getLogs();
        for (String log : allLogs) {
            logs.add(log);
        }

        // The adapter wraps the list returned by LogManager.getLogs directly, so later changes to
        // that list appear once the adapter is notified.
        logAdapter = new ArrayAdapter<String>(this, R.layout.log_list_item, allLogs);
        viewLog.setAdapter(logAdapter);

        viewLog.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only jumps to the bottom when the last item is already visible.
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    // Selecting the position one past the last row moves the view to the end; the
                    // check above keeps a user who scrolled up from being pulled down.
                    viewLog.setSelection(viewLog.getAdapter().getCount());
                }
            }
        });

        Button clearLog = findViewById(R.id.clearLog);
        clearLog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the logs through LogManager, then tells the adapter its data changed so
                // the list redraws.
                LogManager.clearLogs();
                ((ArrayAdapter<String>) viewLog.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A newer DemoActivity may already have replaced the static adapter, so only the adapter
        // this instance created is cleared.
        if (logAdapter != null && logAdapter.getContext() == this) {
            logAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * 获取Log适配器（类型安全）
     * @return 类型安全的Log适配器
     */
    public static ArrayAdapter<String> getLogAdapterTyped() {
        // Returns null while no DemoActivity is alive.
        return logAdapter;
    }
}
