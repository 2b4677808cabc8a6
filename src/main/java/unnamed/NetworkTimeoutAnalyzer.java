/*
 * Collects the URLs of non-image network requests whose event ended more than 5000 ms before the
 * analyzer was created, and removes each one again when a matching response event arrives.
 * analysis filters and pairs the events. analysisResult reports one remaining URL at random
 * together with the whole remaining set. preAnalysis and postAnalysis do nothing.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.taobao.monitor.terminator.analysis.IntelligentAnalyzer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class NetworkTimeoutAnalyzer implements IntelligentAnalyzer {
    private final Set<String> timedOutUrls = new HashSet();
    /**
     * Uptime at construction, used as the reference point for the 5000 ms check.
     */
    private final long startTime = SystemClock.uptimeMillis();
    private int requestCount = 0;
    private int responseCount = 0;

    @Override
    public void preAnalysis() {
    }

    @Override
    public void analysis(AnalysisEvent analysisEvent) {
        String str = null;
        int i;
        if ("NETWORK".equals(analysisEvent.getHost())) {
            Map<String, Object> extras = analysisEvent.getExtras();
            if (extras != null) {
                // Takes the first non-null of url, innerUrl and apmUrl; a non-String value leaves
                // the URL null.
                Object obj = extras.get("url");
                if (obj == null) {
                    obj = extras.get("innerUrl");
                }
                if (obj == null) {
                    obj = extras.get("apmUrl");
                }
                if (obj instanceof String) {
                    str = (String) obj;
                }
            }
            String g = UrlUtils.simplifyUrl(str);
            String tag = analysisEvent.getTag();
            // Events without a tag or without a simplified URL are skipped, as are events whose
            // host is not NETWORK.
            if (!(tag == null || g == null)) {
                // URLs ending in a common image suffix are ignored; an empty URL counts as
                // non-image.
                if (!TextUtils.isEmpty(g) && (g.endsWith("png") || g.endsWith("jpg") || g.endsWith("jpeg") || g.endsWith("gif") || g.endsWith("heic") || g.endsWith("webp"))) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i == 0) {
                    if (tag.endsWith("REQUEST")) {
                        // Example: startTime 20000 and endTime 14000 give 6000 > 5000, so the URL
                        // is recorded; endTime 16000 gives 4000 and is ignored. A repeated URL
                        // stays in the set once but still raises requestCount.
                        if (this.startTime - analysisEvent.getEndTime() > 5000) {
                            this.timedOutUrls.add(g);
                            this.requestCount++;
                        }
                    } else if (tag.endsWith("RESPONSE") && this.timedOutUrls.remove(g)) {
                        this.responseCount++;
                    }
                }
            }
        }
    }

    @Override
    public void postAnalysis() {
    }

    @Override
    public AnalysisResult analysisResult() {
        Random random = new Random();
        HashMap hashMap = new HashMap();
        Object[] array = this.timedOutUrls.toArray();
        int size = array.length;
        if (size > 0) {
            // Picks one remaining URL at random, so repeated calls can report different URLs;
            // "NONE" marks an empty set.
            hashMap.put("URLTimeout", array[random.nextInt(size)]);
        } else {
            hashMap.put("URLTimeout", "NONE");
        }
        HashMap hashMap2 = null;
        if (this.timedOutUrls.size() > 0) {
            hashMap2 = new HashMap();
            // Stores the set itself, not a copy, so later analysis calls change what this map
            // shows; with no URLs the second map stays null.
            hashMap2.put("URLTimeout", this.timedOutUrls);
        }
        return new AnalysisResult(hashMap, hashMap2);
    }
}
