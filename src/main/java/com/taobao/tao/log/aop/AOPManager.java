/*
 * Singleton that turns on method hooks from a JSON command and schedules their removal on the main
 * thread. enable reads data.duration and data.methods, builds a MethodManager for each method
 * entry, hooks it and keeps it in methodManagers. A delayed Runnable later calls disable, which
 * unhooks every kept manager and clears the list. Each enable call cancels the previously posted
 * timeout before posting its own, so only the latest duration applies, while managers from earlier
 * calls stay in the list until disable runs.
 */
package com.taobao.tao.log.aop;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogResponseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hooks the methods described by a JSON command and removes the hooks again after the given duration.
 */
public class AOPManager {

    private static AOPManager instance = new AOPManager();

    private List<MethodManager> methodManagers = new ArrayList<>();

    /**
     * Pending auto-disable callback, held so that a later enable or the error path can cancel it
     * with removeCallbacks.
     */
    private Runnable timeoutTask;

    /**
     * Bound to the main looper, so the timed disable runs on the main thread whichever thread
     * called enable.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AOPManager() {
    }

    public static AOPManager getInstance() {
        return instance;
    }

    public boolean enable(JSONObject json, Map<String,String> extras) {
        try {
            if (!AOPUtils.isAopSupported()) {
                // An unsupported runtime is reported with code 14, and nothing is hooked or
                // scheduled.
                TLogResponseUtils.sendResponse(14, "The devices is not support AOP!", "1", extras, false, null);
                return false;
            }

            if (json != null) {
                JSONObject jsonData = json.getJSONObject("data");
                if (jsonData == null) {
                    return false;
                }
                //设置自动禁用的时间
                long duration = jsonData.getLong("duration");
                Handler handler = mainHandler;
                // Cancels the timeout from a previous enable so that only one auto-disable is ever
                // pending.
                if (timeoutTask != null) {
                    handler.removeCallbacks(timeoutTask);
                }
                timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        AOPManager.getInstance().disable();
                    }
                };
                // duration is in seconds, so a value of 30 posts the disable 30000 ms later.
                handler.postDelayed(timeoutTask, duration * 1000L);

                JSONArray jsonArray = jsonData.getJSONArray("methods");
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject method = jsonArray.getJSONObject(i);
                        MethodManager methodManager = MethodManager.create(TLogInitializer.getContext(), method, extras);
                        // create returns null for a null or unparsable entry; such entries are
                        // skipped while the rest are still hooked. A manager is kept even when
                        // hook reports false, and removeHook then does nothing for it.
                        if (methodManager != null) {
                            methodManager.hook();
                            methodManagers.add(methodManager);
                        }

                    }
                }
                // Returns true once the timeout is posted, even when methods is absent or empty.
                return true;
            }
        } catch (Exception e) {
            // Any exception cancels the timer and unhooks every manager collected so far,
            // including those from earlier enable calls.
            if (timeoutTask != null) {
                mainHandler.removeCallbacks(timeoutTask);
            }
            disable();
            timeoutTask = null;
        }
        return false;
    }

    /**
     * Unhooks and forgets every kept manager. It is reached from the timeout Runnable and from
     * enable's catch block, and it does not remove a posted callback itself.
     */
    final void disable() {
        if (methodManagers.size() > 0) {
            for(MethodManager manager : methodManagers) {
                manager.removeHook();
            }
            methodManagers.clear();
            timeoutTask = null;
        }
    }
}
