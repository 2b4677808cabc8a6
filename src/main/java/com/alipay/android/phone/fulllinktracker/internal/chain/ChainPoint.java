/*
 * A chain point keeps its ids, flags and timestamps as plain fields and its collected data in maps
 * and lists, and links to its neighbours through prevPoint and nextPoint. The put methods and the
 * data getters are synchronized on the point. Most put methods return whether anything was stored,
 * so callers can tell a refused null or duplicate key apart from a write. copy gives the new point
 * its own containers but shares its neighbours and the values inside the containers.
 * snapshotBigDataToParcel and restoreBigDataToParcel carry a point through a Parcel and must keep
 * the same field order.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain;

import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import android.os.SystemClock;
import java.util.concurrent.TimeUnit;
import android.os.Parcel;
import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One node of the full-link chain: a page or an action with its ids, timestamps, report state and
 * the data collected for it (stubs, costs, exceptions, biz/env info, AB tests). Nodes are linked
 * both ways through prevPoint/nextPoint.
 */
public class ChainPoint {

    /**
     * Set at construction and by setType; copy gives the new point another type while keeping
     * everything else.
     */
    private int type;
    private String linkId;
    private String sessionId;
    private String pageId;
    private String appId;
    private String referId;
    private String referClickSpmId;
    private String extraArg1;
    private String extraArg2;
    private String logFinish;
    private String subBizId;
    private String pageType;
    private String bizId;
    private String spmId;
    private String content;
    private String bizType;
    /**
     * Held as a plain Object: copy shares the same reference, and the Parcel hand-over leaves it
     * out.
     */
    private Object typeSpecParam;

    /**
     * Neither setter mirrors the link: setting nextPoint here does not set the other point's
     * prevPoint, so callers keep both directions in step themselves.
     */
    private ChainPoint prevPoint;
    private ChainPoint nextPoint;

    /**
     * None of these flags is written to a Parcel, so a restored point keeps whatever flags it
     * already had.
     */
    private boolean nodeReported;
    private boolean waitSession;
    private boolean skipLinkReported;
    private boolean sessionEnd;
    private boolean needWait;
    private boolean enterBackground;
    private boolean allowReportWithoutPageReady;

    /**
     * isWaitSession compares pageStartTimestamp with SystemClock.elapsedRealtime, so it must come
     * from that clock in milliseconds; zero or less disables the timeout there.
     */
    private long pageStartTimestamp;
    private long pageReadyTimestamp;
    private long shadowStartTimestamp;
    private int pageReadyPriority;

    private Map<String, Long> stubData = new HashMap<>();
    /**
     * Each value is a two-element array: index 0 holds the cost type and index 1 the cost value.
     */
    private Map<String, Long[]> costData = new HashMap<>();
    /**
     * Entries are {code, message}; duplicates are kept in order of arrival.
     */
    private List<String[]> exceptionData = new ArrayList<>();
    /**
     * Entries are {type, code, message}; copy carries them, but snapshotBigDataToParcel does not.
     */
    private List<String[]> diagnosisData = new ArrayList<>();
    private ArrayMap<String, String> bizData = new ArrayMap<>();
    /**
     * Each entry is its own list: either a {key, value} pair made from a map entry or a copy of a
     * list the caller passed.
     */
    private ArrayList<List<String>> repeatableBizData = new ArrayList<>();
    private ArrayList<List<String>> abTestInfo = new ArrayList<>();
    private ArrayMap<String, String> envData = new ArrayMap<>();
    /**
     * Ids of links already reported for this point; it is a Set, so adding an id twice keeps one
     * entry.
     */
    private Set<String> linkReportedList = new HashSet<>();

    /**
     * Private, so obtain and copy are the only ways to create a point.
     */
    private ChainPoint(int type) {
        this.type = type;
    }

    /** A new, unlinked point of the given type. */
    public static ChainPoint obtain(int type) {
        // Every other field starts at its default (null, false or 0), the containers start empty,
        // and the point has no neighbours.
        return new ChainPoint(type);
    }

    /** A copy of this point (ids, state, links and data) with another type. */
    public synchronized ChainPoint copy(int newType) {
        // The containers are new, so putStub on the copy leaves this point's stubData alone.
        // prevPoint and nextPoint still name this point's neighbours, and those neighbours keep
        // pointing at this point, not at the copy. The Long[] pairs and the inner lists of
        // repeatableBizData and abTestInfo are shared with this point.
        ChainPoint p = new ChainPoint(newType);
        p.linkId = linkId;
        p.sessionId = sessionId;
        p.pageId = pageId;
        p.appId = appId;
        p.referId = referId;
        p.referClickSpmId = referClickSpmId;
        p.extraArg1 = extraArg1;
        p.extraArg2 = extraArg2;
        p.logFinish = logFinish;
        p.subBizId = subBizId;
        p.pageType = pageType;
        p.bizId = bizId;
        p.spmId = spmId;
        p.content = content;
        p.bizType = bizType;
        p.typeSpecParam = typeSpecParam;
        p.prevPoint = prevPoint;
        p.nextPoint = nextPoint;
        p.nodeReported = nodeReported;
        p.waitSession = waitSession;
        p.skipLinkReported = skipLinkReported;
        p.sessionEnd = sessionEnd;
        p.needWait = needWait;
        p.enterBackground = enterBackground;
        p.allowReportWithoutPageReady = allowReportWithoutPageReady;
        p.pageStartTimestamp = pageStartTimestamp;
        p.pageReadyTimestamp = pageReadyTimestamp;
        p.shadowStartTimestamp = shadowStartTimestamp;
        p.pageReadyPriority = pageReadyPriority;
        p.stubData = new HashMap<>(stubData);
        p.costData = new HashMap<>(costData);
        p.exceptionData = new ArrayList<>(exceptionData);
        p.diagnosisData = new ArrayList<>(diagnosisData);
        p.bizData = new ArrayMap<>(bizData);
        p.repeatableBizData = new ArrayList<>(repeatableBizData);
        p.abTestInfo = new ArrayList<>(abTestInfo);
        p.envData = new ArrayMap<>(envData);
        p.linkReportedList = new HashSet<>(linkReportedList);
        return p;
    }

    /** The first point of the chain this point is in. */
    public ChainPoint head() {
        // Example: for A <- B <- C, C.head() walks to B, then to A, and returns A. If A.prevPoint
        // were C (a ring), the walk stops at A because A.prevPoint is this point.
        ChainPoint p = this;
        while (p.prevPoint != null && p.prevPoint != this) {
            p = p.prevPoint;
        }
        return p;
    }

    /** True when other comes after this point in the chain. */
    public boolean before(ChainPoint other) {
        if (other == null) {
            return false;
        }
        // The walk starts at nextPoint and stops on null or on reaching this point again, so
        // this.before(this) is false even in a ring.
        for (ChainPoint p = nextPoint; p != null && p != this; p = p.nextPoint) {
            if (p == other) {
                return true;
            }
        }
        return false;
    }

    /** Takes over the wait-for-session state of another point. */
    public void heritageWaitSession(ChainPoint other) {
        if (other != null) {
            // Only waitSession is taken over; sessionEnd and pageStartTimestamp, which
            // isWaitSession also reads, stay as they are on this point.
            waitSession = other.waitSession;
        }
    }

    // ---- data ----

    /** Records a stub time; an existing key is replaced only when override is set. */
    public synchronized boolean putStub(String key, Long value, boolean override) {
        // Example: after putStub("a", 1L, false), putStub("a", 2L, false) returns false and leaves
        // 1, while putStub("a", 2L, true) stores 2. A null value is refused.
        if (key == null || value == null || (!override && stubData.containsKey(key))) {
            return false;
        }
        stubData.put(key, value);
        return true;
    }

    /** Records a cost of the given kind; an existing key is replaced only when override is set. */
    public synchronized boolean putCost(String key, int costType, Long value, boolean override) {
        // The int cost type is boxed to Long, so both overloads store the same Long[] shape.
        return putCost(key, Long.valueOf(costType), value, override);
    }

    public synchronized boolean putCost(String key, Long costType, Long value, boolean override) {
        if (key == null || value == null || (!override && costData.containsKey(key))) {
            return false;
        }
        // A null costType is accepted here and is later written to a Parcel as 0.
        costData.put(key, new Long[]{costType, value});
        return true;
    }

    public synchronized boolean putException(String code, String message) {
        // message may be null. Only a null code is refused, and there is no override check, so the
        // same code can be added many times.
        if (code == null) {
            return false;
        }
        exceptionData.add(new String[]{code, message});
        return true;
    }

    public synchronized void putDiagnosis(String type, String code, String message) {
        // There are no null checks and no result; every call appends one entry.
        diagnosisData.add(new String[]{type, code, message});
    }

    /** Records a biz value; an existing key is replaced only when override is set. */
    public synchronized boolean putBizInfo(String key, String value, boolean override) {
        // Unlike putStub, a null value is stored, and its key then blocks later writes that do not
        // set override.
        if (key == null || (!override && bizData.containsKey(key))) {
            return false;
        }
        bizData.put(key, value);
        return true;
    }

    /** Records an env value; an existing key is replaced only when override is set. */
    public synchronized boolean putEnvInfo(String key, String value, boolean override) {
        if (key == null || (!override && envData.containsKey(key))) {
            return false;
        }
        envData.put(key, value);
        return true;
    }

    public synchronized boolean putRepeatableBizInfo(Map<String, String> info) {
        // Example: {a=1, b=2} adds two lists, [a, 1] and [b, 2], in the map's iteration order; a
        // null or empty map adds nothing and returns false.
        if (info == null || info.isEmpty()) {
            return false;
        }
        for (Map.Entry<String, String> e : info.entrySet()) {
            List<String> pair = new ArrayList<>(2);
            pair.add(e.getKey());
            pair.add(e.getValue());
            repeatableBizData.add(pair);
        }
        return true;
    }

    public synchronized boolean putRepeatableBizInfo(List<String> info) {
        if (info == null || info.isEmpty()) {
            return false;
        }
        // The list is copied, so later changes to the caller's list do not reach this point.
        repeatableBizData.add(new ArrayList<>(info));
        return true;
    }

    public synchronized boolean putABTestInfo(Map<String, String> info) {
        if (info == null || info.isEmpty()) {
            return false;
        }
        // Splits the map the same way as putRepeatableBizInfo(Map): one [key, value] list per
        // entry.
        for (Map.Entry<String, String> e : info.entrySet()) {
            List<String> pair = new ArrayList<>(2);
            pair.add(e.getKey());
            pair.add(e.getValue());
            abTestInfo.add(pair);
        }
        return true;
    }

    public synchronized boolean putABTestInfo(List<String> info) {
        if (info == null || info.isEmpty()) {
            return false;
        }
        abTestInfo.add(new ArrayList<>(info));
        return true;
    }

    /**
     * The data getters hand back the live containers, not copies, so writes through them land in
     * this point and in any later snapshot.
     */
    public synchronized Map<String, Long> getStubData() {
        return stubData;
    }

    public synchronized Map<String, Long[]> getCostData() {
        return costData;
    }

    public synchronized List<String[]> getExceptionData() {
        return exceptionData;
    }

    public synchronized ArrayMap<String, String> getBizData() {
        return bizData;
    }

    public synchronized ArrayList<List<String>> getRepeatableBizData() {
        return repeatableBizData;
    }

    public synchronized ArrayList<List<String>> getABTestInfo() {
        return abTestInfo;
    }

    public synchronized ArrayMap<String, String> getEnvData() {
        return envData;
    }

    public synchronized boolean isLinkReported(String id) {
        // A null id always reads as not reported.
        return id != null && linkReportedList.contains(id);
    }

    public synchronized void addToLinkReportedList(String id) {
        if (id != null) {
            linkReportedList.add(id);
        }
    }

    // ---- hand-over between processes ----

    /**
     * Writes the ids, timestamps and, when withData is set, the collected data; read back by
     * {@link #restoreBigDataToParcel(Parcel)} in the same order.
     */
    public synchronized void snapshotBigDataToParcel(Parcel parcel, boolean withData) {
        // Write order: type, fifteen strings, three timestamps, the priority, then a 1 or 0 flag
        // that tells restore whether data follows. typeSpecParam, the links, the boolean flags and
        // diagnosisData are not written.
        parcel.writeInt(type);
        parcel.writeString(linkId);
        parcel.writeString(sessionId);
        parcel.writeString(pageId);
        parcel.writeString(appId);
        parcel.writeString(referId);
        parcel.writeString(referClickSpmId);
        parcel.writeString(extraArg1);
        parcel.writeString(extraArg2);
        parcel.writeString(logFinish);
        parcel.writeString(subBizId);
        parcel.writeString(pageType);
        parcel.writeString(bizId);
        parcel.writeString(spmId);
        parcel.writeString(content);
        parcel.writeString(bizType);
        parcel.writeLong(pageStartTimestamp);
        parcel.writeLong(pageReadyTimestamp);
        parcel.writeLong(shadowStartTimestamp);
        parcel.writeInt(pageReadyPriority);
        parcel.writeInt(withData ? 1 : 0);
        if (!withData) {
            // With withData false the parcel ends after the 0 flag, and restore returns at the
            // same spot.
            return;
        }
        parcel.writeInt(stubData.size());
        for (Map.Entry<String, Long> e : stubData.entrySet()) {
            parcel.writeString(e.getKey());
            parcel.writeLong(e.getValue());
        }
        parcel.writeInt(costData.size());
        for (Map.Entry<String, Long[]> e : costData.entrySet()) {
            parcel.writeString(e.getKey());
            // Null elements of the pair go out as 0, so a null cost type comes back as 0L.
            parcel.writeLong(e.getValue()[0] == null ? 0L : e.getValue()[0]);
            parcel.writeLong(e.getValue()[1] == null ? 0L : e.getValue()[1]);
        }
        parcel.writeInt(exceptionData.size());
        for (String[] item : exceptionData) {
            parcel.writeStringArray(item);
        }
        // Each map and list section starts with its size, so the reader knows how many items to
        // take.
        writeStringMap(parcel, bizData);
        writeLists(parcel, repeatableBizData);
        writeLists(parcel, abTestInfo);
        writeStringMap(parcel, envData);
    }

    public synchronized void restoreBigDataToParcel(Parcel parcel) {
        // Fields are read in exactly the order snapshotBigDataToParcel writes them; moving one
        // write without its matching read shifts every later value.
        type = parcel.readInt();
        linkId = parcel.readString();
        sessionId = parcel.readString();
        pageId = parcel.readString();
        appId = parcel.readString();
        referId = parcel.readString();
        referClickSpmId = parcel.readString();
        extraArg1 = parcel.readString();
        extraArg2 = parcel.readString();
        logFinish = parcel.readString();
        subBizId = parcel.readString();
        pageType = parcel.readString();
        bizId = parcel.readString();
        spmId = parcel.readString();
        content = parcel.readString();
        bizType = parcel.readString();
        pageStartTimestamp = parcel.readLong();
        pageReadyTimestamp = parcel.readLong();
        shadowStartTimestamp = parcel.readLong();
        pageReadyPriority = parcel.readInt();
        if (parcel.readInt() == 0) {
            return;
        }
        // The containers are added to, not cleared: a stub or map key already present is
        // overwritten, while exceptions and lists are appended, so restoring the same parcel twice
        // doubles them.
        int n = parcel.readInt();
        for (int i = 0; i < n; i++) {
            stubData.put(parcel.readString(), parcel.readLong());
        }
        n = parcel.readInt();
        for (int i = 0; i < n; i++) {
            String key = parcel.readString();
            // Array initializers run left to right, so the first readLong is the cost type and the
            // second the value, matching the write order.
            costData.put(key, new Long[]{parcel.readLong(), parcel.readLong()});
        }
        n = parcel.readInt();
        for (int i = 0; i < n; i++) {
            // Reads back each {code, message} array written by writeStringArray, length included.
            exceptionData.add(parcel.createStringArray());
        }
        readStringMap(parcel, bizData);
        readLists(parcel, repeatableBizData);
        readLists(parcel, abTestInfo);
        readStringMap(parcel, envData);
    }

    private static void writeStringMap(Parcel parcel, Map<String, String> map) {
        // Layout: the size, then a key and a value for each entry.
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> e : map.entrySet()) {
            parcel.writeString(e.getKey());
            parcel.writeString(e.getValue());
        }
    }

    private static void readStringMap(Parcel parcel, Map<String, String> map) {
        int n = parcel.readInt();
        for (int i = 0; i < n; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
    }

    private static void writeLists(Parcel parcel, List<List<String>> lists) {
        // Layout: the number of lists, then each list as written by writeStringList and read back
        // with createStringArrayList.
        parcel.writeInt(lists.size());
        for (List<String> list : lists) {
            parcel.writeStringList(list);
        }
    }

    private static void readLists(Parcel parcel, List<List<String>> lists) {
        int n = parcel.readInt();
        for (int i = 0; i < n; i++) {
            lists.add(parcel.createStringArrayList());
        }
    }

    // ---- plain properties ----

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Sets the session id; false (and nothing changes) when the new one is empty or the same. */
    public synchronized boolean setSessionId(String sessionId) {
        // Example: with the current id "s1", passing null, "" or "s1" returns false, while "s2"
        // stores it and returns true.
        if (sessionId == null || sessionId.isEmpty() || sessionId.equals(this.sessionId)) {
            return false;
        }
        this.sessionId = sessionId;
        return true;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public String getReferClickSpmId() {
        return referClickSpmId;
    }

    public void setReferClickSpmId(String referClickSpmId) {
        this.referClickSpmId = referClickSpmId;
    }

    public String getExtraArg1() {
        return extraArg1;
    }

    public void setExtraArg1(String extraArg1) {
        this.extraArg1 = extraArg1;
    }

    public void setExtraArg2(String extraArg2) {
        this.extraArg2 = extraArg2;
    }

    /** "1" when the page finished well, "0" when it failed, empty while open. */
    public String getLogFinish() {
        return logFinish;
    }

    public void setLogFinish(String logFinish) {
        this.logFinish = logFinish;
    }

    public String getSubBizId() {
        return subBizId;
    }

    public void setSubBizId(String subBizId) {
        this.subBizId = subBizId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getSpmId() {
        return spmId;
    }

    public void setSpmId(String spmId) {
        this.spmId = spmId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public Object getTypeSpecParam() {
        return typeSpecParam;
    }

    public void setTypeSpecParam(Object typeSpecParam) {
        this.typeSpecParam = typeSpecParam;
    }

    public ChainPoint getPrevPoint() {
        return prevPoint;
    }

    public void setPrevPoint(ChainPoint prevPoint) {
        this.prevPoint = prevPoint;
    }

    public ChainPoint getNextPoint() {
        return nextPoint;
    }

    public void setNextPoint(ChainPoint nextPoint) {
        this.nextPoint = nextPoint;
    }

    public boolean isNodeReported() {
        return nodeReported;
    }

    public void setNodeReported(boolean nodeReported) {
        this.nodeReported = nodeReported;
    }

    /**
     * True while this point still waits for its session result: it was marked to wait, its
     * session has not ended and the funnel's handle timeout has not passed since the page started.
     */
    public boolean isWaitSession(IFLConfigProvider configProvider) {
        if (!waitSession || sessionEnd) {
            return false;
        }
        // Without a config provider or a recorded start time no timeout applies, so the point
        // keeps waiting until waitSession is cleared or sessionEnd is set.
        if (configProvider == null || pageStartTimestamp <= 0) {
            return true;
        }
        // Example: a handle timeout of 10 gives 10000 ms. With the page started at 5000, a current
        // time of 14000 gives 9000 < 10000, so it still waits; at 15000 the difference is 10000,
        // which is not below the limit, so it stops.
        return SystemClock.elapsedRealtime() - pageStartTimestamp
                < TimeUnit.SECONDS.toMillis(configProvider.getHandleTimeout());
    }

    public void setWaitSession(boolean waitSession) {
        this.waitSession = waitSession;
    }

    public boolean isSkipLinkReported() {
        return skipLinkReported;
    }

    public void setSkipLinkReported(boolean skipLinkReported) {
        this.skipLinkReported = skipLinkReported;
    }

    public boolean isSessionEnd() {
        return sessionEnd;
    }

    public void setSessionEnd(boolean sessionEnd) {
        this.sessionEnd = sessionEnd;
    }

    public boolean isNeedWait() {
        return needWait;
    }

    public void setNeedWait(boolean needWait) {
        this.needWait = needWait;
    }

    public boolean isEnterBackground() {
        return enterBackground;
    }

    public void setEnterBackground(boolean enterBackground) {
        this.enterBackground = enterBackground;
    }

    public boolean isAllowReportWithoutPageReady() {
        return allowReportWithoutPageReady;
    }

    public void setAllowReportWithoutPageReady(boolean allow) {
        this.allowReportWithoutPageReady = allow;
    }

    public long getPageStartTimestamp() {
        return pageStartTimestamp;
    }

    public void setPageStartTimestamp(long pageStartTimestamp) {
        this.pageStartTimestamp = pageStartTimestamp;
    }

    public long getPageReadyTimestamp() {
        return pageReadyTimestamp;
    }

    public void setPageReadyTimestamp(long pageReadyTimestamp) {
        this.pageReadyTimestamp = pageReadyTimestamp;
    }

    public long getShadowStartTimestamp() {
        return shadowStartTimestamp;
    }

    public void setShadowStartTimestamp(long shadowStartTimestamp) {
        this.shadowStartTimestamp = shadowStartTimestamp;
    }

    public int getPageReadyPriority() {
        return pageReadyPriority;
    }

    public void setPageReadyPriority(int pageReadyPriority) {
        this.pageReadyPriority = pageReadyPriority;
    }

    @Override
    public String toString() {
        // Prints only five identifying fields; the data containers and the neighbour links are
        // left out.
        return "ChainPoint{type=" + type + ", linkId=" + linkId + ", pageId=" + pageId + ", sessionId=" + sessionId
                + ", logFinish=" + logFinish + "}";
    }
}
