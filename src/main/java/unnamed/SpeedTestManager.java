/*
 * Runs one speed test and records it. handleSpeedTest converts the JSON parameters, fills a config
 * from the listener's target and executes a request. It then appends the logged result to the
 * given SpeedTestInfo. A single instance is reached through getInstance.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.draralor.utils.speedtest.SpeedTestConfig;
import com.draralor.utils.speedtest.SpeedTestRequest;

import java.util.Objects;

public class SpeedTestManager extends BaseResolver {
    private static transient ISurgeon $surgeonFlag;

    public static SpeedTestManager getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SpeedTestManager) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // The holder class is initialized on first access, so the instance is created lazily and
        // exactly once under the JVM's class initialization rules.
        return InstanceHolder.INSTANCE;
    }

    public void handleSpeedTest(SpeedTestInfo speedTestInfo, JSONObject jSONObject, CompletionListener completionListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, speedTestInfo, jSONObject, completionListener});
            return;
        }
        SpeedTestConfig.Params params = JSON.toJavaObject(jSONObject, SpeedTestConfig.Params.class);
        SpeedTestConfig config = new SpeedTestConfig();
        if (completionListener != null) {
            SpeedTestTarget target = (SpeedTestTarget) completionListener.target;
            if (target != null) {
                config.host = target.host;
                Objects.requireNonNull(target);
                config.port = target.port;
                Objects.requireNonNull(target);
                // Mode is always 0, whatever the target holds.
                config.mode = 0;
                Objects.requireNonNull(target);
            }
        }
        // This dereferences completionListener, so a null listener, allowed by the check above,
        // throws NullPointerException here; so does a null options.
        Objects.requireNonNull(completionListener.options);
        SpeedTestRequest request = new SpeedTestRequest(null, config, params, 0, 1);
        PayloadLogger payloadLogger = new PayloadLogger();
        // Each call appends one PayloadLogger entry to speedTests.
        payloadLogger.log(request.execute());
        speedTestInfo.speedTests.add(payloadLogger);
    }

    private SpeedTestManager() {
    }

    private static class InstanceHolder {
        private static final SpeedTestManager INSTANCE = new SpeedTestManager();
    }
}
