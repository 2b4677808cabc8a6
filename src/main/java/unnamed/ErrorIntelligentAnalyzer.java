/*
 * Collects error records grouped by host and reports one randomly chosen error per group. analysis
 * keeps only records named "ERROR" that have a non-null host. NETWORK errors keep a formatted url,
 * the type as errCode and a message, while other hosts keep only errCode. analysisResult samples
 * each group and fills "NONE" for the MTOP, BIZ and NETWORK keys when they are absent. preAnalysis
 * and postAnalysis do nothing, so collected errors accumulate across every call.
 */
package unnamed;

import com.taobao.monitor.terminator.analysis.IntelligentAnalyzer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ErrorIntelligentAnalyzer implements IntelligentAnalyzer {
    /**
     * Maps each host to its error list. A list is created only together with its first error, so
     * every stored list is non-empty.
     */
    private final Map<String, List<Map<String, String>>> errorsByType = new HashMap<>();

    @Override
    public void preAnalysis() {

    }

    /**
     * Returns the existing list for the key, or creates an empty list with capacity 1, stores it
     * and returns it.
     */
    private List<Map<String, String>> getErrorList(final String key) {
        List<Map<String, String>> errorList = errorsByType.get(key);
        if (errorList == null) {
            errorList = new ArrayList<>(1);
            errorsByType.put(key, errorList);
        }
        return errorList;
    }

    @Override
    public void analysis(PooledRecord poolable) {
        if ("ERROR".equals(poolable.getName()) && poolable.getHost() != null) {
            switch (poolable.getHost()) {
                // Image and app info errors are not collected.
                case "IMAGE": {

                    break;
                }
                case "APP_INFO": {

                    break;
                }
                case "NETWORK": {
                    final Map<String, Object> extras = poolable.getExtras();

                    final Map<String, String> error = new HashMap<>();
                    String oriUrl = null;
                    // The url is formatted only when extras holds a String under "url"; otherwise
                    // the entry records a null url.
                    if (extras != null && extras.get("url") instanceof String) {
                        oriUrl = UrlUtils.format((String) extras.get("url"));
                    }
                    error.put("url", oriUrl);
                    error.put("errCode", poolable.getType());

                    final Object msg = extras != null ? extras.get("msg") : null;
                    // Any message object is stored through toString, and a missing message is
                    // stored as null.
                    error.put("msg", msg != null ? msg.toString() : null);

                    getErrorList("NETWORK").add(error);
                    break;
                }
                default: {
                    final Map<String, String> error = new HashMap<>();

                    error.put("errCode", poolable.getType());

                    getErrorList(poolable.getHost()).add(error);
                    break;
                }
            }
        }
    }

    @Override
    public MtopResponse2 analysisResult() {
        // A new Random is created on each call, so repeated calls can pick different sample errors
        // from the same group.
        final Random random = new Random();

        final Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, List<Map<String, String>>> entry : errorsByType.entrySet()) {
            final String key = entry.getKey();
            final Object value = entry.getValue();
            if (value instanceof Collection) {
                final Collection<Object> list = (Collection<Object>) value;
                final Object[] objects = list.toArray();
                final int size = objects.length;
                if (size > 0) {
                    result.put(key, objects[random.nextInt(size)]);
                }
            }
        }
        // For example, if only errors from some other host were collected, the result holds that
        // host's sample plus "NONE" under MTOP, BIZ and NETWORK.
        if (result.get("MTOP") == null) {
            result.put("MTOP", "NONE");
        }
        if (result.get("BIZ") == null) {
            result.put("BIZ", "NONE");
        }
        if (result.get("NETWORK") == null) {
            result.put("NETWORK", "NONE");
        }

        // Details are null rather than an empty map when no error was collected.
        final Map details = errorsByType.size() == 0 ? null : errorsByType;

        return new MtopResponse2(result, details);
    }

    @Override
    public void postAnalysis() {

    }
}
