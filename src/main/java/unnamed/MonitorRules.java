/*
 * Decides whether a monitor event is sampled. A point that has its own rule, loaded from JSON, is
 * judged by that rule; any other point falls back to the base filter's shouldSample.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

class MonitorRules extends SamplingFilter<JSONObject> {

    private String name;

    private Map<String, ExtraConditionRule> rulesByPoint;

    public MonitorRules(String name, int defaultSampleRate) {
        super(defaultSampleRate);
        this.name = name;
        rulesByPoint = new HashMap<String, ExtraConditionRule>();
    }

    /**
     * For example, once load has seen a "monitorPoints" entry for point P, a call for P returns
     * that rule's match and never reaches the default rate.
     */
    public boolean checkSampling(int status, String monitorPoint, Map<String, String> params) {
        if (rulesByPoint != null) {
            ExtraConditionRule rule = rulesByPoint.get(monitorPoint);
            if (rule != null) {
                return rule.match(status, params);
            }
        }
        return shouldSample(status);
    }

    public void load(JSONObject data) {
        // Runs first so the inherited sampleRate is already updated when new per-point rules below
        // take it as their default.
        applySampling(data);

        JSONArray monitorPointsArray = data.getJSONArray("monitorPoints");
        if (monitorPointsArray != null) {
            for (int i = 0; i < monitorPointsArray.size(); i++) {
                JSONObject monitorPointObj = monitorPointsArray.getJSONObject(i);
                String name = monitorPointObj.getString("monitorPoint");
                if (MonitorUtils.isValidPoint(name)) {
                    // A point listed again, in this array or in a later load, reuses its existing
                    // rule and parses the new entry into it.
                    ExtraConditionRule rule = rulesByPoint.get(name);
                    if (rule == null) {
                        rule = new ExtraConditionRule(name, sampleRate);
                        rulesByPoint.put(name, rule);
                    }
                    rule.parse(monitorPointObj);
                }
            }
        }
    }
}
