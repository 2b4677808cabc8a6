/*
 * Requests geofence data over RPC for a set of fence ids under one bizcode and stores the returned
 * fences in a cache. The caller first sets bizcode, fence ids, cache, geo type and request type,
 * then calls addFenceInfo, which does the work on the RPC thread pool. The worker drops fence ids
 * that are on the cache's blacklist. For add requests it also drops ids that are already cached
 * but not on the whitelist. Each remaining id then becomes one request entry, carrying the cached
 * update id when one is known. Fences returned with the success or too-large code are put into the
 * cache; the unchanged and no-result codes are only logged.
 */
package com.alipay.mobile.common.lbs.fence;

import com.alipay.mobile.common.lbs.fence.model.GeoFenceObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilelbs.rpc.fence.GeoFenceService;
import com.alipay.mobilelbs.rpc.fence.req.GeoFenceRequestPB;
import com.alipay.mobilelbs.rpc.fence.req.RequestInfoPB;
import com.alipay.mobilelbs.rpc.fence.resp.GeoFenceObjectPB;
import com.alipay.mobilelbs.rpc.fence.resp.GeoFenceResponsePB;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FenceInfoManager {

    /**
     * Sent as bcode on every request entry, while each fence id goes into the entry's bizcode
     * field. Inside the filter loop, the local name bizcode shadows this field and holds a fence
     * id.
     */
    String bizcode;
    /**
     * Kept by reference, not copied, so ids that the worker removes are removed from the caller's
     * own list.
     */
    List<String> fenceIds;
    IFenceCache fenceCacheManager;
    /**
     * Defaults to district ("0") and is copied into every request entry.
     */
    @GeoType
    String geoType = GeoType.DISTRICT;
    /**
     * Defaults to ADD ("1"). Only the value "1" turns on the cached-and-not-whitelisted filter in
     * the worker.
     */
    @RequestType
    String requestType = RequestType.ADD;

    public String getBizcode() {
        return this.bizcode;
    }

    public void setBizcode(String bizcode) {
        this.bizcode = bizcode;
    }

    public void setFenceIds(List<String> fenceIds) {
        this.fenceIds = fenceIds;
    }

    public void setFenceCacheManager(IFenceCache fenceCacheManager) {
        this.fenceCacheManager = fenceCacheManager;
    }

    public IFenceCache getFenceCacheManager() {
        return this.fenceCacheManager;
    }

    public String getGeoType() {
        return this.geoType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setGeoType(@GeoType String geoType) {
        this.geoType = geoType;
    }

    /**
     * Does nothing when fenceIds is null or empty. Otherwise it looks up the services on the
     * calling thread and returns at once, while the filtering, the RPC and the caching happen on
     * the RPC executor. Calling it again before a run finishes lets two workers change the same
     * fenceIds list.
     */
    public void addFenceInfo() {
        if (this.fenceIds != null && !this.fenceIds.isEmpty()) {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
            final RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
            ThreadPoolExecutor executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
            LoggerFactory.getTraceLogger().info("LBSFenceManager", "addFenceInfo bcode = " + this.bizcode + ", fenceId = " + this.fenceIds + ", geoType = " + this.geoType);
            executor.execute(new Runnable() {
                public void run() {
                    try {
                        // Loops over a copy because ids are removed from fenceIds inside the loop;
                        // removing from the list being iterated would throw
                        // ConcurrentModificationException.
                        List<String> list = new ArrayList(fenceIds);
                        if (fenceCacheManager != null) {
                            // 过滤掉已排除围栏
                            for (String bizcode : list) {
                                // A blacklisted id is removed from both the request and the cache,
                                // so its stale fence is not kept.
                                if (fenceCacheManager.isInDistrictFenceBlackList(bizcode)) {
                                    fenceIds.remove(bizcode);
                                    fenceCacheManager.remove(bizcode);
                                    LoggerFactory.getTraceLogger().info("LBSFenceManager", "fenceId " + bizcode + " is in blacklist, remove from cache, do not request rpc");
                                } else {
                                    LoggerFactory.getTraceLogger().info("LBSFenceManager", "fenceId = " + bizcode + ", requestType = " + requestType);
                                    // For add requests, a cached fence logs a "notHit" behaviour
                                    // event with the cache age in seconds; a fence cached 90000 ms
                                    // ago gives "90". The id is then dropped unless it is
                                    // whitelisted, so only whitelisted cached fences are fetched
                                    // again.
                                    if ("1".equals(requestType)) {
                                        GeoFenceObject cachedFenceInfo = fenceCacheManager.get(bizcode);
                                        if (cachedFenceInfo != null) {
                                            Behavor lbsBehavorCached2 = new Behavor();
                                            lbsBehavorCached2.setBehaviourPro("LBS");
                                            lbsBehavorCached2.setSeedID("fence");
                                            lbsBehavorCached2.setParam1("notHit");
                                            lbsBehavorCached2.setParam2(bizcode);
                                            lbsBehavorCached2.setParam3(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - cachedFenceInfo.getCachedTime())));
                                            LoggerFactory.getBehavorLogger().event(null, lbsBehavorCached2);
                                            if (!fenceCacheManager.isInDistrictFenceWhiteList(bizcode)) {
                                                LoggerFactory.getTraceLogger().info("LBSFenceManager", "fenceId " + bizcode + "is in cache, but not in whitelist, do not request rpc");
                                                fenceIds.remove(bizcode);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // If every id was filtered out, no RPC is made at all.
                        if (fenceIds.isEmpty()) {
                            LoggerFactory.getTraceLogger().info("LBSFenceManager", "fenceIds are all in cache, do not request rpc");
                        } else {
                            LoggerFactory.getTraceLogger().info("LBSFenceManager", "addFenceInfo start request -- fenceIds = " + fenceIds);
                            GeoFenceRequestPB geoFenceRequestPB = new GeoFenceRequestPB();
                            List<RequestInfoPB> list2 = new LinkedList();
                            for (String fenceId : fenceIds) {
                                RequestInfoPB requestInfoPB = new RequestInfoPB();
                                requestInfoPB.bcode = bizcode;
                                // Sending the cached update id lets the server answer with the
                                // unchanged code instead of the full fence.
                                GeoFenceObject cacheFence = fenceCacheManager != null ? fenceCacheManager.get(fenceId) : null;
                                if (cacheFence != null) {
                                    requestInfoPB.updateId = cacheFence.getUpdateId();
                                }
                                requestInfoPB.geoType = geoType;
                                requestInfoPB.bizcode = fenceId;
                                LoggerFactory.getTraceLogger().info("LBSFenceManager", "requestFenceInfo -- request info = " + requestInfoPB);
                                list2.add(requestInfoPB);
                            }
                            geoFenceRequestPB.requestInfos = list2;
                            GeoFenceService geoFenceService = rpcService.getRpcProxy(GeoFenceService.class);
                            GeoFenceResponsePB responsePB = geoFenceService.downGeoFence(geoFenceRequestPB);
                            if (responsePB != null) {
                                LoggerFactory.getTraceLogger().info("LBSFenceManager", "requestFenceInfo -- response success = " + responsePB.success + ", statusCode = " + responsePB.statusCode + ", memo = " + responsePB.memo);
                                // An unsuccessful response leaves the cache as it is.
                                if (!responsePB.success) {
                                    return;
                                }
                                if (responsePB.geoFenceObjects != null && !responsePB.geoFenceObjects.isEmpty()) {
                                    for (GeoFenceObjectPB geoFenceObjectPB : responsePB.geoFenceObjects) {
                                        GeoFenceObject geoFenceObject = new GeoFenceObject(geoFenceObjectPB);
                                        int resultCode = geoFenceObject.getResultCode();
                                        LoggerFactory.getTraceLogger().info("LBSFenceManager", "requestFenceInfo response code = " + resultCode);
                                        // A too-large result is cached just like a normal one.
                                        if (ResultCode.SUCCESS.getCode() == resultCode || ResultCode.TOO_LARGE_RESULT.getCode() == resultCode) {
                                            if (fenceCacheManager != null) {
                                                fenceCacheManager.put(geoFenceObject);
                                            }
                                            LoggerFactory.getTraceLogger().info("LBSFenceManager", "requestFenceInfo response code = " + resultCode + ", put into cache -- fenceId = " + geoFenceObject.getBizcode());
                                        } else if (ResultCode.UNCHANGED_RESULT.getCode() == resultCode) {
                                            LoggerFactory.getTraceLogger().info("LBSFenceManager", "requestFenceInfo response unchanged result -- fenceId = " + geoFenceObject.getBizcode());
                                        } else if (ResultCode.NO_RESULT.getCode() == resultCode) {
                                            Behavor lbsBehavorReponse = new Behavor();
                                            lbsBehavorReponse.setBehaviourPro("LBS");
                                            lbsBehavorReponse.setSeedID("fence");
                                            lbsBehavorReponse.setParam1("notResponse");
                                            lbsBehavorReponse.setParam2(geoFenceObject.getBizcode());
                                            LoggerFactory.getBehavorLogger().event(null, lbsBehavorReponse);
                                            LoggerFactory.getTraceLogger().info("LBSFenceManager", "requestFenceInfo response no result -- fenceId = " + geoFenceObject.getBizcode());
                                        }
                                    }
                                    return;
                                }
                            } else {
                                LoggerFactory.getTraceLogger().info("LBSFenceManager", "requestFenceInfo -- response is null");
                            }
                        }
                    } catch (Throwable th) {
                        LoggerFactory.getTraceLogger().error("LBSFenceManager", "request fence info from rpc error", th);
                    }
                }
            });
        }
    }

    /**
     * Holds the geo type string constants: "0" is district, "1" is custom. No shown code checks
     * that a value matches them.
     */
    public @interface GeoType {
        public static final String CUSTOM = "1";
        public static final String DISTRICT = "0";
    }

    /**
     * Holds the request type string constants. The worker compares only against the literal "1"
     * (ADD); "2" takes no special path in the shown code.
     */
    public @interface RequestType {
        public static final String ADD = "1";
        public static final String GET = "2";
    }

    /**
     * Maps the integer result codes of returned fences (100, 101, 102, 201) to the branches in the
     * worker. Only the code is read, through getCode.
     */
    public enum ResultCode {
        SUCCESS(100, "围栏正常返回"),
        UNCHANGED_RESULT(101, "围栏未修改"),
        TOO_LARGE_RESULT(102, "围栏太大"),
        NO_RESULT(201, "未查到结果");

        private int code;
        private String msg;

        private ResultCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public final int getCode() {
            return this.code;
        }
    }

}
