/*
 * Sampling filter built from a JSON rule. parseConfig applies the sampling settings, then collects
 * per-dimension rules from a "dimensions" array whose objects map a dimension name to an object
 * holding a JSON "values" string and an "include" integer. checkValues first lets every stored
 * rule judge the event's dimension values and only then asks the sampler, so an event any rule
 * rejects never reaches sampling.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DimensionFilter extends SamplingFilter<JSONObject> {
    /**
     * Filled only by parseConfig and never cleared, so calling parseConfig again adds to or
     * overwrites the earlier rules.
     */
    private Map<String, com.alibaba.mtl.appmonitor.d.b> monitorDimensions = new HashMap();

    public DimensionFilter(int sample) {
        super(sample);
    }

    public void parseConfig(JSONObject configRulesJsonObject) {
        applySampling(configRulesJsonObject);
        JSONArray configDimensionsJsonArray = configRulesJsonObject.getJSONArray("dimensions");
        if (configDimensionsJsonArray != null) {
            for (int m = 0; m < configDimensionsJsonArray.size(); m++) {
                JSONObject configDimensionJsonObject = configDimensionsJsonArray.getJSONObject(m);
                Set<Map.Entry<String, Object>> configDimensionEntry = configDimensionJsonObject.entrySet();
                Iterator<Map.Entry<String, Object>> iterator = configDimensionEntry.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> dimensionEntry = iterator.next();
                    // Each value must be a JSON object; any other value type makes this cast throw
                    // ClassCastException.
                    JSONObject dimensionJsonObject = (JSONObject) dimensionEntry.getValue();
                    String dimensionValuesJsonString = dimensionJsonObject.getString("values");
                    if (MonitorUtils.isNotEmpty(dimensionValuesJsonString)) {
                        // The "values" field holds a JSON string that is parsed a second time into
                        // a set. Entries with an empty string, an empty set, an empty name or no
                        // "include" are skipped.
                        HashSet dimensionValues = JSON.parseObject(dimensionValuesJsonString, HashSet.class);
                        String name = dimensionEntry.getKey();
                        Integer type = dimensionJsonObject.getInteger("include");
                        if (MonitorUtils.isNotEmpty(name) && !dimensionValues.isEmpty() && type != null) {
                            com.alibaba.mtl.appmonitor.d.b monitorDimension = new com.alibaba.mtl.appmonitor.d.b(name, dimensionValues, type);
                            // Rules are keyed by what a() returns, so a later rule with the same
                            // key replaces the earlier one.
                            this.monitorDimensions.put(monitorDimension.a(), monitorDimension);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the event is not matched, which covers a null input map and any rule
     * returning false; otherwise it returns the sampler's answer for the event id.
     */
    public Boolean checkValues(int eventId, Map<String, String> aDimensionValues) {
        if (aDimensionValues == null || this.monitorDimensions == null) {
            return null;
        }
        Iterator<String> tKeyIterator = this.monitorDimensions.keySet().iterator();
        while (tKeyIterator.hasNext()) {
            String key = tKeyIterator.next();
            // A dimension missing from the input map is passed to the rule as null.
            if (!this.monitorDimensions.get(key).a(aDimensionValues.get(key))) {
                return null;
            }
        }
        return shouldSample(eventId);
    }
}
