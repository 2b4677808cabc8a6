/*
 * Builds a per-page trace from analysis events and, when the page ends, runs those events through
 * an analyzer and hands the trace on. Each event is stored in the ActivityTrace as it arrives, and
 * some also set the weak-network flag, store H5 multi-process extras, or count as errors. finish()
 * picks the analyzer, replays every stored event through it, saves its result, submits the trace
 * to the app context and then reports its events. The setters only copy page attributes into the
 * same trace, so setPageType must run before finish() for the page type to choose an extra
 * analyzer.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.monitor.terminator.analysis.IntelligentAnalyzer;
import com.taobao.monitor.terminator.impl.StageModel;

import java.util.Map;
import java.util.stream.Stream;

public class PageStageModel implements StageModel {
    private final ActivityTrace recorder;

    public PageStageModel(String activityName, String pageTag) {
        recorder = new ActivityTrace(activityName, pageTag);
    }

    @Override
    public void addStageElement(AnalysisEvent event) {
        recorder.addEvent(event);
        String host = event.getHost();
        if (null != host) {
            switch (event.getHost()) {
                case "NETWORK":
                    // Only the exact tag isWeakNet=true marks the page as weak-network; nothing in
                    // this class clears the flag.
                    if ("isWeakNet=true".equals(event.getTag())) {
                        recorder.setWeakNet(true);
                    }
                    break;
            }
        }

        if ("H5".equals(event.getHost())) {
            if ("MULTI_PROC".equals(event.getTag())) {
                recorder.putDetail(event.getTag(), event.getExtras());
            }
        }

        if ("ERROR".equals(event.getName()) && null != host) {
            switch (event.getHost()) {
                case "MTOP":
                case "NETWORK":
                    Map<String, Object> extras = event.getExtras();
                    // Takes the first non-null of url, innerUrl and apmUrl, so url null and
                    // innerUrl "a" gives "a"; a non-string or empty result skips the message.
                    Object url = Stream.of(extras.get("url"), extras.get("innerUrl"), extras.get("apmUrl")).filter(value -> value != null).findFirst().orElse(null);
                    String urlStr = url instanceof String ? (String) url : null;
                    if(TextUtils.isEmpty(urlStr)){
                        break;
                    }
                    recorder.addMessage(event.getType());
                    break;

                case "IMAGE":
                    break;

                // Errors from any other host become dimensions, and dimensions are what
                // hasErrorCode() checks, so MTOP, NETWORK and IMAGE errors never make it true.
                default:
                    recorder.addDimension(event.getHost(), event.getType());
                    break;

            }

        }

    }

    @Override
    public void finish() {
        IntelligentAnalyzer intelligentAnalyzer;
        // The flag defaults to true; with DefaultAnalyzer no page-type analyzer is added below.
        if (ConfigStore3.getBoolean("useIntelligentAnalyzer", true)) {
            intelligentAnalyzer = new CompositeIntelligentAnalyzer();
        } else {
            intelligentAnalyzer = new DefaultAnalyzer();
        }

        if ("WEEX".equals(recorder.getStatus())) {
            if (intelligentAnalyzer instanceof CompositeIntelligentAnalyzer) {
                ((CompositeIntelligentAnalyzer) intelligentAnalyzer).addAnalyzer(new WeexIntelligentAnalyzer());
            }
        } else if ("H5".equals(recorder.getStatus())) {
            if (intelligentAnalyzer instanceof CompositeIntelligentAnalyzer) {
                ((CompositeIntelligentAnalyzer) intelligentAnalyzer).addAnalyzer(
                        new CollectorAnalyzer(1));
            }
        }

        // Order matters: preAnalysis, then every recorded event in order, then postAnalysis, and
        // only then is the result read.
        intelligentAnalyzer.preAnalysis();
        for (AnalysisEvent element : recorder.getEvents()) {
            intelligentAnalyzer.analysis(element);
        }
        intelligentAnalyzer.postAnalysis();
        recorder.setMtopResult(intelligentAnalyzer.analysisResult());
        AppContext.getInstance().submit(recorder);
        recorder.reportEvents();

    }


    @Override
    public boolean hasErrorCode() {
        return recorder.getDimensions().size() != 0;
    }

    @Override
    public void setAppearance(Map<String, ?> params) {
        recorder.setParams(params);
    }

    @Override
    public void setDuration(long duration) {
        recorder.setDurationMs(duration);
    }

    @Override
    public void setPageType(String pageType) {
        recorder.setStatus(pageType);
    }

    @Override
    public void setRedirectUrl(String redirectUrl) {
        recorder.setPageTag(redirectUrl);
    }


}
