/*
 * Fans each analysis lifecycle call out to an ordered list of analyzers and merges their results.
 * The constructor registers seven built-in analyzers, and addAnalyzer appends more after them.
 * preAnalysis, analysis and postAnalysis forward to the analyzers in list order, and
 * analysisResult combines their result and detail maps into one response.
 */
package unnamed;

import com.taobao.monitor.terminator.analysis.IntelligentAnalyzer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeIntelligentAnalyzer implements IntelligentAnalyzer {
    /**
     * List order decides which value survives a merge, because putAll lets a later analyzer
     * overwrite an earlier one's entry. For example, if two analyzers both report "WEEX", the
     * entry from the one added last is kept.
     */
    private final List<IntelligentAnalyzer> analyzers = new ArrayList<>(8);

    public CompositeIntelligentAnalyzer() {
        analyzers.add(new NetworkTimeoutAnalyzer());
        analyzers.add(new ErrorIntelligentAnalyzer());
        analyzers.add(new MultiStateAnalyzer(1));
        analyzers.add(new MultiStateAnalyzer(2));
        analyzers.add(new AsyncTaskBlockAnalyzer());
        analyzers.add(new MultiStateAnalyzer(0));
        analyzers.add(new CollectorAnalyzer(0));
    }

    /**
     * There is no duplicate check, so an analyzer added twice receives every call twice.
     */
    public void addAnalyzer(final IntelligentAnalyzer intelligentComponent) {
        analyzers.add(intelligentComponent);
    }

    @Override
    public void preAnalysis() {
        for (final IntelligentAnalyzer intelligentComponent : analyzers) {
            intelligentComponent.preAnalysis();
        }
    }

    @Override
    public void analysis(final PooledRecord poolable) {
        for (final IntelligentAnalyzer intelligentComponent : analyzers) {
            intelligentComponent.analysis(poolable);
        }
    }

    @Override
    public MtopResponse2 analysisResult() {
        final Map<String, Object> results = new HashMap<String, Object>();
        final Map details = new HashMap();
        for (final IntelligentAnalyzer intelligentComponent : analyzers) {
            final MtopResponse2 result = intelligentComponent.analysisResult();
            // Null responses and null maps are skipped, so the merged maps are never null but may
            // be empty.
            if (result != null) {
                if (result.getResults() != null) {
                    results.putAll(result.getResults());
                }
                if (result.getDetails() != null) {
                    details.putAll(result.getDetails());
                }
            }
        }
        return new MtopResponse2(results, details);
    }

    @Override
    public void postAnalysis() {
        for (final IntelligentAnalyzer intelligentComponent : analyzers) {
            intelligentComponent.postAnalysis();
        }
    }
}
