/*
 * Finds network requests sent more than five seconds before this analyzer was created that have no
 * matching response. REQUEST stages in that window add their url to a pending set, RESPONSE stages
 * remove it, and analysisResult samples one pending url and lists them all.
 */
package com.taobao.monitor.terminator.analysis;

import android.os.SystemClock;
import android.text.TextUtils;

import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.StageElement;
import com.taobao.monitor.terminator.utils.WebPathUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class NetworkTimeoutAnalyzer implements IntelligentAnalyzer {
    private final Set<String> urls = new HashSet<>();
    /**
     * Construction time on the uptime clock. The five-second window counts back from this moment,
     * not from the analysis calls.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private int timeout_urls = 0;
    private int reachability_urls = 0;

    @Override
    public void preAnalysis() {

    }

    @Override
    public void analysis(StageElement stageElement) {
        if ("NETWORK".equals(stageElement.getCategory())) {
            Map<String, Object> props = stageElement.getData();
            String url = null;
            if (props != null) {
                Object obj = props.get("url");
                // Falls back from url to innerUrl to apmUrl. A non-String value leaves url null.
                if (obj == null) {
                    obj = props.get("innerUrl");
                }
                if (obj == null) {
                    obj = props.get("apmUrl");
                }
                if (obj instanceof String) {
                    url = (String) obj;
                }
            }
            url = WebPathUtils.stripScheme(url);
            String act = stageElement.getName();
            // Image requests are not tracked
            if (act != null && url != null && !(!TextUtils.isEmpty(url) && (url.endsWith("png") || url
                .endsWith("jpg") || url.endsWith("jpeg") || url.endsWith("gif") || url.endsWith("heic") || url
                .endsWith("webp")))) {
                // An empty url passes the image filter and is tracked like any other url. The
                // extension check is case-sensitive, so upper-case extensions are not filtered
                // out.
                if (act.endsWith("REQUEST")) {
                    long requestTime = stageElement.getUptime();
                    // Example: startTime 20000 and request uptime 14000 give 6000 > 5000, so the
                    // url is tracked. A request at 16000 (gap 4000) or any request after
                    // construction is ignored.
                    if (startTime - requestTime > 5000) {
                        urls.add(url);
                        timeout_urls++;
                    }
                } else if (act.endsWith("RESPONSE")) {
                    // Removal is by url alone, so one response clears a url however many requests
                    // shared it.
                    if (urls.remove(url)) {
                        reachability_urls++;
                    }
                }
            }
        }
    }

    @Override
    public Reasons analysisResult() {
        Random random = new Random();
        Map<String, Object> map = new HashMap<>();
        Object[] array = urls.toArray();
        if (array.length > 0) {
            map.put("URLTimeout", array[random.nextInt(array.length)]);
        } else {
            map.put("URLTimeout", "NONE");
        }
        // Details stay null when nothing is pending, and the summary then reads NONE.
        Map<String, Object> fullMap = null;
        if (urls.size() > 0) {
            fullMap = new HashMap<>();
            fullMap.put("URLTimeout", urls);
        }
        return new Reasons(map, fullMap);
    }

    @Override
    public void postAnalysis() {

    }
}
