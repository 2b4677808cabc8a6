/*
 * Process-wide singleton that gathers monitoring events in memory and batches them for upload.
 * Events are grouped by an EventKey built from access type, subtype, user id, user nick and event
 * id. Each commit method updates the cached event for its key. When MonitorSwitch is enabled, it
 * also reports a separate pooled copy straight to StatsReporter. A per-category AtomicInteger
 * counts commits; when it reaches the value returned by the f object's b(), it resets, and
 * flushEvents drains the matching groups and gives them to TaskExecutor for upload.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.a.f;
import com.alibaba.mtl.log.model.LogField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import pnf.this_.object.does.not.Exist;

/**
 * 事件仓库 : 缓存三类监控事件
 * 1.CountEvent 计数事件
 * 2.ValueCounter 数值事件
 * 3.ListenerEvent 监听类事件
 */
public class EventRepo {

    private static EventRepo instance;
    /**
     * Count and dimension commits share eventCount, value commits use valueCount, and listener
     * commits use exceptionCount; each is reset to zero when it triggers a flush.
     */
    private AtomicInteger eventCount = new AtomicInteger(0);
    private AtomicInteger valueCount = new AtomicInteger(0);
    private AtomicInteger exceptionCount = new AtomicInteger(0);

    /**
     * One EventGroup per distinct EventKey; entries are removed only by drainEvents.
     */
    private Map<EventKey, EventGroup> eventGroups = new ConcurrentHashMap<EventKey, EventGroup>();
    /**
     * Maps a transaction id to its ExpiryChecker; cleanTimeoutTransactions removes entries whose
     * checker reports an expired entry.
     */
    private Map<String, ExpiryChecker> pendingTransactions = new ConcurrentHashMap<String, ExpiryChecker>();

    private EventRepo() {
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public synchronized static EventRepo getInstance() {
        if (instance == null) {
            instance = new EventRepo();
        }
        return instance;
    }

    private EventKey buildEventKey(int eventId){
        Exist.b(Exist.a() ? 1 : 0);
        // The key is taken from the object pool and filled with the current access type, subtype,
        // user id, user nick and the event id as a string.
        EventKey eventKey = PoolManager.getInstance().obtain(EventKey.class);
        eventKey.put(LogField.ACCESS.toString(), TrackUtils.getAccess());
        eventKey.put(LogField.ACCESS_SUBTYPE.toString(), TrackUtils.getAccessSubType());
        eventKey.put(LogField.USERID.toString(), TrackUtils.getUserId());
        eventKey.put(LogField.USERNICK.toString(), TrackUtils.getUserNick());
        eventKey.put(LogField.EVENTID.toString(), String.valueOf(eventId));
        return eventKey;
    }

    /**
     * 处理CountEvent
     */
    public void commitEvent(int eventId, String module, String monitorPoint, String arg) {
        Exist.b(Exist.a() ? 1 : 0);
        // 缓存数据
        EventKey eventKey = buildEventKey(eventId);
        // obtainEventData returns null when module or monitor point is blank or the key has no
        // event id; the commit is then dropped and not counted.
        CountEvent countEvent = (CountEvent)obtainEventData(eventKey, module,monitorPoint, arg, CountEvent.class);
        if (countEvent == null)
            return;
        // Updates the cached aggregate that a later flush will upload.
        countEvent.count();

        if(MonitorSwitch.isEnabled()) {
            // A fresh pooled event with a single count is reported at once, apart from the cached
            // aggregate.
            countEvent = PoolManager.getInstance().obtain(CountEvent.class,eventId,module, monitorPoint, arg);
            countEvent.count();
            StatsReporter.report(eventKey, countEvent);
        }

        // 判断是否需要输出
        countAndFlushIfFull(f.a(eventId), eventCount);
    }

    /**
     * 上报带有Dimension的CountEvent
     */
    public void commitEventWithDimensions(int eventId, String module,
                                          String monitorPoint, String arg, String dimName, String dimValue) {
        Exist.b(Exist.a() ? 1 : 0);
        EventKey eventKey = buildEventKey(eventId);
        CountEvent countEvent = (CountEvent) obtainEventData(eventKey, module,
                monitorPoint, arg, CountEvent.class);
        if (countEvent == null)
            return;
        // Dimension commits share eventCount with plain count commits, so both move toward the
        // same flush.
        countEvent.countDimension();
        countEvent.addDimension(dimName, dimValue);

        if (MonitorSwitch.isEnabled()) {
            countEvent = PoolManager.getInstance().obtain(CountEvent.class,
                    eventId, module, monitorPoint, arg);
            countEvent.countDimension();
            countEvent.addDimension(dimName, dimValue);
            StatsReporter.report(eventKey, countEvent);
        }
        countAndFlushIfFull(f.a(eventId), eventCount);
    }

    /**
     * 上报带有数值的记录
     */
    public void commitEventWithValue(int eventId, String module, String monitorPoint, String arg, double value) {
        EventKey eventKey = buildEventKey(eventId);
        // arg is passed in the transactionId position of obtainEventData.
        ValueCounter valueCounter = (ValueCounter) obtainEventData(eventKey, module, monitorPoint , arg,ValueCounter.class);
        if (valueCounter == null)
            return;
        valueCounter.add(value);
        if (MonitorSwitch.isEnabled()) {
            valueCounter = PoolManager.getInstance().obtain(ValueCounter.class, eventId, module, monitorPoint,arg);
            valueCounter.add(value);
            StatsReporter.report(eventKey, valueCounter);
        }
        // Value commits are counted separately, in valueCount.
        countAndFlushIfFull(f.a(eventId), valueCount);
    }

    /**
     * 处理监听类事件，仅在存在对应的配置规则时记录
     */
    public void commitListenerEvent(int eventId, String module,
                                    String monitorPoint, CacheLoader alarmPolicyJson, ParamMap statisticsInfoJson) {
        Exist.b(Exist.a() ? 1 : 0);
        // With no config rule for this module and monitor point, nothing is recorded or counted.
        FilterRule filter = ConfigFactory.getInstance().getRule(module, monitorPoint);
        if (filter != null) {
            // Each filter the rule provides is applied to its input before the inputs are
            // committed.
            if (filter.getStatisticsFilter() != null)
                filter.getStatisticsFilter().apply(statisticsInfoJson);
            if (filter.getAlarmPolicyFilter() != null)
                filter.getAlarmPolicyFilter().apply(alarmPolicyJson);
            EventKey eventKey = buildEventKey(eventId);
            // Listener events pass null as the transaction id.
            ListenerEvent listenerEvent = (ListenerEvent) obtainEventData(
                    eventKey, module, monitorPoint, null, ListenerEvent.class);
            listenerEvent.commit(statisticsInfoJson, alarmPolicyJson);

            if (MonitorSwitch.isEnabled()) {
                listenerEvent = PoolManager.getInstance().obtain(ListenerEvent.class,
                        eventId, module, monitorPoint);
                listenerEvent.commit(statisticsInfoJson, alarmPolicyJson);
                StatsReporter.report(eventKey, listenerEvent);
            }

            countAndFlushIfFull(f.a(eventId), exceptionCount);
        }
    }

    /**
     * 根据eventkey，获取或者创建对应的数据点数据
     */
    private BaseMonitorEvent obtainEventData(EventKey eventKey, String module, String monitorPoint,
                                             String transactionId, Class<? extends BaseMonitorEvent> clazz) {

        // A blank module or monitor point gives null, so callers skip the commit.
        if (!MonitorUtils.isNotBlank(module) || !MonitorUtils.isNotBlank(monitorPoint)) {
            return null;
        }

        Integer eventId = eventKey.getEventId();
        if(eventId == null)
            return null;

        EventGroup eventGroup ;
        // Get-then-put runs under a lock, so two threads committing the same new key cannot each
        // create and insert a group; drainEvents takes the same lock.
        synchronized(eventGroups) {
            eventGroup = eventGroups.get(eventKey);
            if (eventGroup == null) {
                eventGroup = PoolManager.getInstance().obtain(EventGroup.class);
                eventGroups.put(eventKey, eventGroup);
            }
        }

        // Finding or creating the event inside the group happens outside the eventGroups lock.
        return eventGroup.obtainEvent(eventId, module, monitorPoint, transactionId, clazz);
    }

    /**
     * 判断是否需要输出
     */
    private void countAndFlushIfFull(f event, AtomicInteger count) {
        Exist.b(Exist.a() ? 1 : 0);
        // incrementAndGet gives each concurrent commit its own count value.
        int eventNum = count.incrementAndGet();
        LogUtils3.log("EventRepo", new String[]{event.toString() + " event size:" + eventNum});
        // Example: if b() returns 3, the third commit sees eventNum 3, sets the counter back to 0
        // and flushes, and the fourth commit starts again at 1.
        if (eventNum >= event.b()) {
            LogUtils3.log("EventRepo",
                    new String[]{event.toString() + " event size exceed trigger count."});
            //flush
            count.set(0);
            flushEvents(event.a_4());
        }
    }

    /**
     * 获取并且清空指定的eventId的数据记录
     */
    public Map<EventKey, List<BaseMonitorEvent>> drainEvents(int eventId) {

        // Returns an empty map when no group matches. Iterating over a snapshot of the keys lets
        // matching groups be removed during the loop, and a later commit for the same key creates
        // a new group.
        Map<EventKey, List<BaseMonitorEvent>> eventMap = new HashMap<EventKey, List<BaseMonitorEvent>>();
        synchronized(eventGroups) {
            List<EventKey> keys = new ArrayList<EventKey>(eventGroups.keySet());
            for (EventKey key : keys) {
                // Unboxing is safe here because obtainEventData never stores a key whose event id
                // is null.
                if (key.getEventId().intValue() == eventId) {
                    EventGroup group = eventGroups.get(key);
                    eventMap.put(key, group.getEvents());
                    eventGroups.remove(key);
                }
            }
        }
        return eventMap;
    }

    /**
     * 事务超时清理
     */
    public void cleanTimeoutTransactions() {
        Exist.b(Exist.a() ? 1 : 0);
        // Iterates over a copy of the key set; get can return null if another thread removed the
        // key meanwhile, which the null check covers.
        List<String> keys = new ArrayList<String>(pendingTransactions.keySet());
        for (String key : keys) {
            ExpiryChecker checker = pendingTransactions.get(key);
            if (checker != null && checker.hasExpiredEntry()) {
                LogUtils3.log("EventRepo", new String[]{"clean timeout event. transactionId:" + key});
                pendingTransactions.remove(key);
            }
        }
    }

    /**
     * 上传指定eventId的数据记录
     */
    public void flushEvents(int eventId){
        Exist.b(Exist.a() ? 1 : 0);
        // Draining runs on the calling thread and uploading on the executor; an empty map is still
        // submitted.
        Map<EventKey, List<BaseMonitorEvent>> eventMap = drainEvents(eventId);

        MapUploadRunnable uploadRunnable = new MapUploadRunnable(this, eventMap);

        // 提交到线程池进行处理
        TaskExecutor.getInstance().submit(uploadRunnable);
    }
}
