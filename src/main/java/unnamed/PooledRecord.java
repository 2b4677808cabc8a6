package unnamed;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One event of a page trace: where it comes from (host, e.g. "APP_INFO", "H5", "MTOP"), what it
 * is (name, e.g. "ERROR", "STAGE", "SYSTEM"), a tag, an error code (type) and extras. Records are
 * reused through a bounded pool: {@link #obtain()} and {@link #recycle(PooledRecord)}.
 */
public class PooledRecord {

    private static final int POOL_SIZE = 200;

    private static final Queue<PooledRecord> pool = new LinkedBlockingQueue<PooledRecord>(POOL_SIZE);

    private String host;
    private String name;
    private String tag;
    private String type;
    /** Wall-clock time of the record. */
    private long startTime;
    /** Uptime of the record. */
    private long endTime;
    /** Name of the thread that made the record. */
    private String message;
    private Map<String, Object> extras;

    public static PooledRecord obtain() {
        PooledRecord record = pool.poll();
        return record != null ? record : new PooledRecord();
    }

    /** Records beyond the pool's size are dropped. */
    public static void recycle(PooledRecord record) {
        if (record != null && pool.size() < POOL_SIZE) {
            record.host = null;
            record.name = null;
            record.tag = null;
            record.type = null;
            record.extras = null;
            pool.offer(record);
        }
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
