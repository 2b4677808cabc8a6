/*
 * Process-wide singleton that starts the datalab pieces. init builds a new DecisionMaker, fetches
 * the zcache "app.start" config and, if present, passes it to the decision maker. It then
 * refreshes the reporter, starts the Orange controller and registers the metric listener. Errors
 * in the decision step and in the reporter/Orange step are logged, so the remaining steps still
 * run.
 */
package com.alibaba.emas.datalab;

import android.content.Context;
import android.util.Log;

import com.alibaba.emas.datalab.controller.ConfigProvider2;
import com.alibaba.emas.datalab.controller.OrangeController;
import com.alibaba.emas.datalab.decision.make.DecisionMaker;
import com.alibaba.emas.datalab.metrics.listener.DatalabMetricListener;
import com.alibaba.fastjson.JSON;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DatalabMetricRegistry;
import unnamed.DatalabReporter;
import unnamed.StringPair2;

public class DatalabManager {

    public DecisionMaker decisionMaker;

    /**
     * Concurrent map holding one listener per biz type; ConcurrentHashMap rejects null keys and
     * values.
     */
    public Map<DatalabBizType, DatalabListener> listeners = new ConcurrentHashMap<DatalabBizType, DatalabListener>();
    /**
     * Set to true by DaiReceiver when its broadcast arrives.
     */
    public Boolean enabled = false;

    private DatalabManager() {

    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and JVM class
     * initialisation makes that thread-safe.
     */
    private static class Holder {
        static DatalabManager instance = new DatalabManager();
    }

    public static DatalabManager getInstance() {
        return Holder.instance;
    }

    /**
     * @param context
     */
    public void init(Context context) {

        decisionMaker = new DecisionMaker();
        ConfigProvider2 configProvider = ConfigProvider2.getInstance();
        DatalabBizType bizType = DatalabBizType.zcache;
        if (bizType == null) {
            Log.e("Datalab.SpController", "bizType is null");
        } else if (bizType.equals(DatalabBizType.zcache)) {
            StringPair2 stringPair = configProvider.getConfig(context, bizType, "app.start");
            JSON.toJSONString(stringPair);

            if (stringPair != null) {
                try {

                    bizType.toString();
                    Holder.instance.decisionMaker.decide(stringPair);

                } catch (Exception e) {
                    Log.e("Datalab.SpController", "app start event error", e);

                }
            }
        }

        // Refresh and Orange init share one try, so a failure in refresh skips the Orange
        // controller.
        try {
            DatalabReporter.getInstance().refresh();
            OrangeController orangeController = new OrangeController();
            orangeController.init(context);
        } catch (Exception e) {
            Log.e("Datalab.DatalabService", "orange controller error", e);
        }

        // Outside any try, so it runs even when the steps above failed.
        DatalabMetricRegistry.getInstance().registerListener(new DatalabMetricListener());
    }

    private void reportUpdate(String newVersion) {
        String rcode = "200";
        String dataStr = newVersion;
        DatalabReporter.getInstance().report("update", DatalabBizType.update, rcode, dataStr);
    }

}
