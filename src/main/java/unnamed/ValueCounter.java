package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Accumulates a running sum and count of values for a monitor event and writes them into its JSON
 * as count and value; fill resets both. Every method synchronizes on the instance, so add cannot
 * interleave with reading or resetting.
 */
public class ValueCounter extends BaseMonitorEvent {
    public int count;
    public double total;


    public synchronized void add(double value) {

        total += value;
        count += 1;
    }

    @Override
    public synchronized JSONObject toJson() {

        JSONObject jsonObject = super.toJson();
        jsonObject.put("count", count);
        jsonObject.put("value", total);
        return jsonObject;
    }

    @Override
    public synchronized void fill(Object... params) {

        super.fill(params);
        total = 0;
        count = 0;
    }
}
