/*
 * Reads ip and path from a host JSON object and builds a HostInfo from the same object. optString
 * turns a missing key into an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 网络配置，由 JSON 解析
 */
public class NetworkConfig2 {

    public final String ip;
    public final String path;
    public final HostInfo config;

    public NetworkConfig2(JSONObject hostInfoJson){
        this.ip = hostInfoJson.optString("ip");
        this.path = hostInfoJson.optString("path");
        this.config = new HostInfo(hostInfoJson);
    }
}
