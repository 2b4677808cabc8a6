/*
 * Holds one network probe result for fastjson. Each field is serialized under its JSONField name,
 * so reportId is written as "id", taskId as "task_id" and details as "detail". toString returns
 * that JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class NetworkProbeReport {

    @JSONField(name = "id")
    public String reportId;

    @JSONField(name = "task_id")
    public int taskId;

    @JSONField(name = "ruleId")
    public String ruleId;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "duration")
    public int duration;

    @JSONField(name = "detail")
    public NetworkProbeDetail[] details;

    @JSONField(name = "networkType")
    public int networkType;

    @JSONField(name = "bandwidth")
    public long bandwidth;

    @JSONField(name = "url")
    public String url;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
