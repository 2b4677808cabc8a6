/*
 * Reads pooled monitoring records one at a time and turns them into one MtopResponse2, in one of
 * two ways chosen by mode when the analyzer is built. In mode 0 it keeps the extras map of the
 * fragment-info system record. In other modes it tracks H5 page urls that have started but not
 * finished. It then reports either that none are pending, or one pending url picked at random
 * along with the whole pending set. analysis runs once per record, and analysisResult then reads
 * the shared data field.
 */
package unnamed;

import com.taobao.monitor.terminator.analysis.IntelligentAnalyzer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class CollectorAnalyzer implements IntelligentAnalyzer {

    public final int mode; // 0: fragment info; otherwise: H5 page urls
    /**
     * Holds the fragment-info extras map in mode 0, which stays null until a matching record
     * arrives, or the pending url set that the constructor creates for mode 1.
     */
    Object data;

    public CollectorAnalyzer(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
                break;
            case 1:
                data = new HashSet();
                break;
        }
    }

    @Override
    public void preAnalysis() {

    }

    @Override
    public void analysis(PooledRecord pooledRecord) {
        switch (mode) {
            case 0:
                if ("APP_INFO".equals(pooledRecord.getHost()) && "SYSTEM".equals(pooledRecord.getName()) && "FragmentInfoCollector".equals(pooledRecord.getTag())) {
                    // Each later match replaces the earlier map, so the last matching record wins.
                    data = pooledRecord.getExtras();
                }
                break;
            default:
                if ("H5".equals(pooledRecord.getHost())) {
                    trackH5Url(pooledRecord);
                }
                break;
        }
    }

    /**
     * A start adds the url and a finish removes it. Removing a url that is absent does nothing. A
     * url started twice is held only once, so a single finish clears it.
     */
    private void trackH5Url(PooledRecord pooledRecord) {
        if ("Browser.onPageFinished".equals(pooledRecord.getTag())) {
            Object url = pooledRecord.getExtras().get("url");
            ((Set) data).remove(url);
        } else if ("Browser.onPageStarted".equals(pooledRecord.getTag())) {
            Object url = pooledRecord.getExtras().get("url");
            ((Set) data).add(url);
        }
    }

    @Override
    public void postAnalysis() {

    }

    @Override
    public MtopResponse2 analysisResult() {
        switch (mode) {
            case 0: {
                Map d = (Map) data;
                return d == null ? null : new MtopResponse2(d, null);
            }
            default: {
                if (((Set) data).size() == 0) {
                    HashMap m = new HashMap();
                    m.put("H5_URLTimeout", "NONE");
                    return new MtopResponse2(m, null);
                } else {
                    return new MtopResponse2(pickRandomUrl(), buildSetResult());
                }
            }
        }
    }

    private Map<String, ?> buildSetResult() {
        HashMap m = new HashMap();
        m.put("H5_URLTimeout", (Set) data);
        return m;
    }

    private Map<String, Object> pickRandomUrl() {
        Random dice = new Random();
        HashMap m = new HashMap();
        Object[] arr = ((Set) data).toArray();
        int length = arr.length;
        if (length > 0) {
            m.put("H5_URLTimeout", arr[dice.nextInt(length)]);
        }
        return m;
    }
}
