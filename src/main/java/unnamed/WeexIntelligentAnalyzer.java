/*
 * Watches records from the WEEX host. EXCEPTION records are grouped by tag into sets of their
 * types, and any other WEEX record tagged "wxInteraction" sets the interaction flag.
 * analysisResult reports "NONE" when an interaction was seen without exceptions. Otherwise it
 * samples one exception type from a single group, or reports "NoInteraction" when nothing was
 * recorded. State is never cleared, since preAnalysis and postAnalysis do nothing.
 */
package unnamed;

import com.taobao.monitor.terminator.analysis.IntelligentAnalyzer;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Intelligence analyzer for weex.
 */
public class WeexIntelligentAnalyzer implements IntelligentAnalyzer {
    private boolean hasWxInteraction = false;
    private final Map<String, Object> exceptionsByKey = new HashMap<>();

    @Override
    public void preAnalysis() {

    }

    @Override
    public void analysis(PooledRecord poolable) {
        if ("WEEX".equals(poolable.getHost())) {
            if ("EXCEPTION".equals(poolable.getName())) {
                final String key = poolable.getTag();
                final Object value = exceptionsByKey.get(key);
                // A value that is not a Set, such as the "true" string stored by analysisResult,
                // is replaced by a new set.
                Set<Object> valueList = value instanceof Set ? (Set<Object>) value : null;
                if (valueList == null) {
                    valueList = new HashSet<>(1);
                    exceptionsByKey.put(key, valueList);
                }
                valueList.add(poolable.getType());
            } else if ("wxInteraction".equals(poolable.getTag())) {
                hasWxInteraction = true;
            }
        }
    }

    @Override
    public MtopResponse2 analysisResult() {
        if (exceptionsByKey.size() == 0 && hasWxInteraction) {
            final Map<String, Object> result = MapFactory.create("WEEX", "NONE");
            final Map details = null;
            return new MtopResponse2(result, details);
        }

        final Random random = new Random();

        final Map<String, Object> result = new HashMap<>();
        // Only the first recorded exception group is sampled.
        final Iterator<Map.Entry<String, Object>> iterator = exceptionsByKey.entrySet().iterator();
        if (iterator.hasNext()) {
            final Object value = iterator.next().getValue();
            if (value instanceof Collection) {
                final Collection<Object> list = (Collection<Object>) value;
                final Object[] objects = list.toArray();
                final int size = objects.length;
                if (size > 0) {
                    result.put("WEEX", objects[random.nextInt(size)]);
                }
            } else {
                // This branch handles non-collection values, such as the "NoInteraction" string
                // left by an earlier analysisResult call.
                result.put("WEEX", value);
            }
        }

        if (result.size() == 0 && !hasWxInteraction) {
            result.put("WEEX", "NoInteraction");
        }

        final Map details = new HashMap<>();

        if (!hasWxInteraction) {
            // This marker is written into the collected map itself, so it persists into later
            // calls and counts toward the size checks there.
            exceptionsByKey.put("NoInteraction", "true");
        }

        // Unlike the early return, details here is never null, only possibly empty.
        if (exceptionsByKey.size() > 0) {
            details.put("WEEX", exceptionsByKey);
        }

        return new MtopResponse2(result, details);
    }

    @Override
    public void postAnalysis() {

    }

}
