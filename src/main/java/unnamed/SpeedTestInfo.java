/*
 * Result container whose JSONField names set the JSON keys, holding name server, resolve, speed
 * test and traceroute results.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.LinkedList;
import java.util.List;

public class SpeedTestInfo {
    @JSONField(name = "nameservers")
    public NameServerInfo[] nameServers;
    @JSONField(name = "resolves")
    public ResolveInfo[] resolves;
    @JSONField(name = "ruleId")
    public String ruleId;
    @JSONField(name = "speedtests")
    public List<PayloadLogger> speedTests = new LinkedList<>();
    @JSONField(name = "ccode")
    public String countryCode = "01010101";
    @JSONField(name = "traceroutes")
    public TracerouteInfo[] traceRoutes;
}
