/*
 * Records one site name per instance id in a process-wide concurrent map. A null id or name is
 * ignored on bind, and a null id gives null on lookup.
 */
package mtopsdk.mtop.intf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Which account site each Mtop instance signs in to. */
public class MtopAccountSiteUtils {
    private static final Map<String, String> INSTANCE_SITES = new ConcurrentHashMap<String, String>();

    public static void bindInstanceId(String instanceId, String siteName) {
        if (instanceId != null && siteName != null) {
            INSTANCE_SITES.put(instanceId, siteName);
        }
    }

    public static String getSiteName(String instanceId) {
        return instanceId == null ? null : INSTANCE_SITES.get(instanceId);
    }
}
