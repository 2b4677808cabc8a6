/*
 * Mutable record of an event's host, name, tag, type, message, start and end times and extras,
 * backed by a bounded pool so instances can be reused rather than allocated each time. Callers
 * take an instance from obtain, fill it through the setters, and hand it to recycle once they keep
 * no reference to it, since a later obtain may return the same object.
 */
package unnamed;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class AnalysisEvent {
    private String host;
    private String name;
    private long endTime;
    private long startTime;
    private String tag;
    private String type;
    private String message;
    private Map<String, Object> extras;
    /**
     * The capacity of 200 matches the size check in recycle; the queue is thread-safe, so obtain
     * and recycle may run on different threads.
     */
    private static final Queue<AnalysisEvent> POOL = new LinkedBlockingQueue(200);

    private AnalysisEvent(){

    }

    public static AnalysisEvent obtain() {
        // poll returns null when the pool is empty, and a fresh instance is built instead.
        AnalysisEvent node = POOL.poll();
        if (node == null) {
            return new AnalysisEvent();
        }
        return node;
    }

    public static void recycle(AnalysisEvent node) {
        if (node != null && POOL.size() < 200) {
            node.host = null;
            node.name = null;
            node.tag = null;
            node.type = null;
            node.extras = null;
            POOL.offer(node);
        }
    }

    public String getHost() {
        return host;
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getMessage(){
        return message;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
