/*
 * Collects what is recorded about one activity run: event records, dimension and message strings,
 * nested detail maps, and status, timing, result and tag fields set from outside. Events arrive
 * through addEvent, which can mark the whole trace excluded when one of two named activities
 * reports a specific error or exclude tag. isReportable then needs the trace to be not excluded
 * and to carry at least one dimension. reportEvents passes every stored record to
 * PooledRecord.recycle and leaves the list itself unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityTrace {
    private final String activityName;
    private final List<PooledRecord> events;
    private final Set<String> dimensions;
    private final Set<String> messages;
    private final String launchSource;
    private String status;
    private boolean finished;
    /**
     * Set only by addEvent and never cleared, so once true isReportable returns false for the rest
     * of the trace's life.
     */
    private boolean excluded;
    private long durationMs;
    private Map<String, ?> params;
    private Map<String, Object> details;
    private MtopResponse2 mtopResult;
    private String pageTag;

    /**
     * Only the name and launch source are fixed here; status starts as "UNKNOWN", both flags false
     * and the duration 0 until the setters change them.
     */
    ActivityTrace(String activityName, String launchSource) {
        this.finished = false;
        this.excluded = false;
        this.durationMs = 0L;
        this.status = "UNKNOWN";
        this.events = new ArrayList<PooledRecord>();
        this.dimensions = new HashSet<String>();
        this.messages = new HashSet<String>();
        this.activityName = activityName;
        this.launchSource = launchSource;
    }

    /**
     * A null detail map is ignored. A new key stores the given map itself, while an existing key
     * merges the new entries into the stored map with putAll, so matching inner keys are
     * overwritten and the map first passed in is changed.
     */
    public void putDetail(String key, Map<String, Object> detail) {
        if (detail == null) {
            return;
        }
        if (this.details == null) {
            this.details = new HashMap<String, Object>();
            this.details.put(key, detail);
        } else {
            // The cast holds because putDetail is the only writer of details and always stores
            // maps.
            final Map<String, Object> v = (Map<String, Object>) this.details.get(key);
            if (v != null) {
                v.putAll(detail);
            } else {
                this.details.put(key, detail);
            }
        }
    }

    public void addEvent(PooledRecord yg) {
        // For the purchase activity, an event whose host is MTOP, whose name is ERROR and whose
        // extras' text contains the no-address return code marks the trace excluded.
        if ("com.taobao.android.purchase.TBPurchaseActivity".equals(this.activityName)) {
            final String type = yg.getName();
            boolean isNoAddress = "MTOP".equals(yg.getHost()) && "ERROR".equals(type);
            if (isNoAddress) {
                final Map<String, Object> extras = yg.getExtras();
                isNoAddress = (extras != null && extras.toString().contains("retCode=NO_ADDRESS"));
            }
            if (isNoAddress) {
                this.excluded = true;
            }
        }
        // For the browser activity, an H5 event tagged WindVane.Exclude marks the trace excluded.
        if ("com.taobao.browser.BrowserActivity".equals(this.activityName)) {
            boolean isBrowserExclude = "H5".equals(yg.getHost());
            if (isBrowserExclude) {
                final String tag = yg.getTag();
                isBrowserExclude = "WindVane.Exclude".equals(tag);
            }
            if (isBrowserExclude) {
                this.excluded = true;
            }
        }
        // Every event is checked for exclusion even when it is not stored. Adding is allowed while
        // the size is at most 1000, so the list can reach 1001 entries; later events are dropped.
        if (this.events.size() <= 1000) {
            this.events.add(yg);
        }
    }

    public void addDimension(String k, String v) {
        // Key and value are joined with no separator and nulls become empty, so ("ab", "c") and
        // ("a", "bc") both become "abc" and count once.
        this.dimensions.add((k == null ? "" : k) + (v == null ? "" : v));
    }

    public void addMessage(String msg) {
        this.messages.add((msg == null) ? "" : msg);
    }

    public Map<String, ?> getParams() {
        return this.params;
    }

    public Map<String, Object> getDetails() {
        return this.details;
    }

    public long getDurationMs() {
        return this.durationMs;
    }

    public List<PooledRecord> getEvents() {
        return this.events;
    }

    public Set<String> getDimensions() {
        return this.dimensions;
    }

    public Set<String> getMessages() {
        return this.messages;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public String getStatus() {
        return this.status;
    }

    public String getLaunchSource() {
        return this.launchSource;
    }

    public MtopResponse2 getMtopResult() {
        return this.mtopResult;
    }

    public String getPageTag() {
        return this.pageTag;
    }

    /**
     * A trace is reportable only if no event excluded it and at least one dimension was added;
     * messages play no part here.
     */
    public boolean isReportable() {
        if (this.excluded) {
            return false;
        }
        if (this.dimensions.size() == 0) {
            return false;
        }
        return true;
    }

    public boolean hasMessages() {
        return this.messages.size() != 0;
    }

    public boolean isFinished() {
        return this.finished;
    }


    /**
     * Every stored event is handed to PooledRecord.recycle in list order.
     */
    public void reportEvents() {
        for (PooledRecord yg : this.events) {
            PooledRecord.recycle(yg);
        }
    }

    public void setParams(Map<String, ?> params) {
        this.params = params;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMtopResult(MtopResponse2 mtopResult) {
        this.mtopResult = mtopResult;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }
}
