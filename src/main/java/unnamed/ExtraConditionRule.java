/*
 * Sampling rule that first consults a list of DimensionFilter rules parsed from the config's extra
 * array, then falls back to the inherited default sampling. parse must run before match for the
 * extra rules to exist; without them, every match is a plain shouldSample call.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

class ExtraConditionRule extends SamplingFilter<JSONObject> {
    private String name;
    private List<DimensionFilter> extraRules;

    public ExtraConditionRule(String name, int sampleDefault) {
        super(sampleDefault);
        this.name = name;
    }

    /**
     * 匹配额外条件 是否应该采样
     *
     * @param seed  随机数种子
     * @param extra 额外条件的Map
     */
    public boolean match(int seed, Map<String, String> extra) {
        Exist.b(Exist.a() ? 1 : 0);
        // 额外规则优先, 没有额外规则或都不匹配时使用默认采样
        if (extraRules == null || extra == null) {
            return shouldSample(seed);
        }

        for (DimensionFilter rule : extraRules) {
            // A null answer means this rule does not apply; the first non-null answer decides, so
            // list order is priority order.
            Boolean ifSample = rule.checkValues(seed, extra);
            if (ifSample != null) {
                return ifSample.booleanValue();
            }
        }

        return shouldSample(seed);
    }

    public void parse(JSONObject config) {
        Exist.b(Exist.a() ? 1 : 0);
        // Sampling settings are applied first because each extra rule below is built with the
        // resulting sampleRate.
        applySampling(config);

        JSONArray ruleList = config.getJSONArray("extra");
        if (ruleList != null) {
            for (int i = 0; i < ruleList.size(); i++) {
                JSONObject ruleConfig = ruleList.getJSONObject(i);
                DimensionFilter rule = new DimensionFilter(sampleRate);
                // The list is created lazily, so a missing or empty extra array leaves it null and
                // match uses default sampling; calling parse again appends further rules.
                if (extraRules == null) {
                    extraRules = new ArrayList<DimensionFilter>();
                }
                extraRules.add(rule);
                rule.parseConfig(ruleConfig);
            }
        }
    }
}
