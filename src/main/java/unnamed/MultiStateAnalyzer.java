/*
 * IntelligentAnalyzer whose kind picks one of three checks over PooledRecord entries: kind 1 looks
 * for a main-thread block from the H5 host, kind 0 looks for a UI image analysis record, and any
 * other kind looks for a weak or missing network. analysis() can only switch the detected flag on,
 * never off, and analysisResult() turns it into Reasons. preAnalysis and postAnalysis do nothing,
 * so one instance keeps its flag across every record it is given.
 */
package unnamed;

import com.taobao.monitor.terminator.analysis.IntelligentAnalyzer;
import com.taobao.monitor.terminator.impl.Reasons;

import java.util.HashMap;
import java.util.Map;

public class MultiStateAnalyzer implements IntelligentAnalyzer {

    public final int kind;
    // set once a record shows the problem this analyzer kind looks for
    private boolean detected;

    public MultiStateAnalyzer(int i) {
        this.kind = i;
        // Every branch sets detected to false, so an analyzer of any kind starts out undetected.
        if (i != 1) {
            if (i != 2) {
                this.detected = false;
                return;
            }
            this.detected = false;
            return;
        }
        this.detected = false;
    }

    @Override
    public void analysis(PooledRecord record) {
        Map<String, Object> map;
        switch (kind) {
            case 1:
                if ("H5".equals(record.getHost()) && "MainThread_Block".equals(record.getTag())) {
                    detected = true;
                    return;
                }
                return;
            case 0:
                String host = record.getHost();
                String tag = record.getTag();
                if ("APP_INFO".equals(host) && "UiAnalyzer".equals(tag)) {
                    String type = record.getType();
                    // A null type is skipped, and the match is a substring test, so any type
                    // containing UiImageAnalyzer counts.
                    if (type != null && type.contains("UiImageAnalyzer")) {
                        detected = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                // Records without extras are skipped; either isWeakNet equal to true or
                // networkInfo equal to no-net sets the flag, with values compared through
                // toString().
                if ("APP_INFO".equals(record.getHost()) && "NetworkInfoCollector".equals(record.getTag()) && (map = record.getExtras()) != null) {
                    if (map.get("isWeakNet") != null && "true".equals(map.get("isWeakNet").toString())) {
                        detected = true;
                    }
                    if (map.get("networkInfo") != null && "no-net".equals(map.get("networkInfo").toString())) {
                        detected = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public Reasons analysisResult() {
        switch (kind) {
            case 1: {
                String str = "MainThreadBlocked";
                // When detected, the same map is passed as both Reasons arguments, otherwise the
                // second argument is null; for example, kind 1 after an H5 MainThread_Block record
                // gives MainThreadBlocked=true in both.
                if (detected) {
                    HashMap hashMap = new HashMap();
                    hashMap.put(str, "true");
                    return new Reasons(hashMap, hashMap);
                }
                HashMap hashMap2 = new HashMap();
                hashMap2.put(str, "false");
                return new Reasons(hashMap2, null);
            }
            case 0: {
                String str2 = "ImageError";
                if (!detected) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put(str2, "false");
                    return new Reasons(hashMap2, null);
                }
                HashMap hashMap = new HashMap();
                hashMap.put(str2, "true");
                return new Reasons(hashMap, hashMap);
            }
            default: {
                String str3 = "NetworkStatusError";
                if (detected) {
                    HashMap hashMap = new HashMap();
                    // The reported value is no-net even when only the weak-network check set the
                    // flag.
                    hashMap.put(str3, "no-net");
                    return new Reasons(hashMap, hashMap);
                }
                HashMap hashMap2 = new HashMap();
                hashMap2.put(str3, "OK");
                return new Reasons(hashMap2, null);
            }
        }
    }

    @Override
    public void postAnalysis() {
    }

    @Override
    public void preAnalysis() {
    }
}
