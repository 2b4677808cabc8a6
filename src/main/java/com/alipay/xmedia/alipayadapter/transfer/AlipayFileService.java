/*
 * Adapts the IFileService API onto the APMFileService held in FileService.INS, so callers using
 * the AP* data types reach the APM* transfer layer. Each public method forwards its arguments to
 * the matching service method, converting requests, callbacks and results between the two type
 * families through the private convert and assign overloads. Callbacks are wrapped in anonymous
 * APM* adapters that relay each event and convert its response on the way back. downloadOffline is
 * the one path that skips the service: it builds an OfflineDownloadTask and blocks on taskRun.
 * Every convert overload maps null to null.
 */
package com.alipay.xmedia.alipayadapter.transfer;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.BaseInfo;
import com.alipay.android.phone.mobilecommon.multimedia.api.transfer.IFileService;
import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APRequestParam;
import com.alipay.android.phone.mobilecommon.multimedia.file.APDecryptCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APCacheRecord;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APCacheReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APDecryptReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APDecryptRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.xmedia.common.biz.log.Logger;
import com.alipay.xmedia.common.biz.utils.AppUtils;
import com.alipay.xmedia.transfer.biz.FileService;
import com.alipay.xmedia.transfer.biz.task.FileMMTask;
import com.alipay.xmedia.transferapi.APMDecryptCallback;
import com.alipay.xmedia.transferapi.APMFileDownCallback;
import com.alipay.xmedia.transferapi.APMFileService;
import com.alipay.xmedia.transferapi.APMFileUploadCallback;
import com.alipay.xmedia.transferapi.data.APMCacheRecord;
import com.alipay.xmedia.transferapi.data.APMCacheReq;
import com.alipay.xmedia.transferapi.data.APMDecryptReq;
import com.alipay.xmedia.transferapi.data.APMDecryptRsp;
import com.alipay.xmedia.transferapi.data.APMFileDownloadRsp;
import com.alipay.xmedia.transferapi.data.APMFileQueryResult;
import com.alipay.xmedia.transferapi.data.APMFileReq;
import com.alipay.xmedia.transferapi.data.APMFileUploadRsp;
import com.alipay.xmedia.transferapi.data.APMRequestParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlipayFileService implements IFileService {
    /**
     * Every forwarding method delegates to this object; it is read from FileService.INS once, when
     * the single instance is built.
     */
    private APMFileService service = FileService.INS;

    /**
     * Holder class: serviceIns is created when innerCls is initialized, which the JVM does on the
     * first getService call and only once, even if several threads call it at the same moment.
     */
    private static class innerCls {
        private static AlipayFileService serviceIns = new AlipayFileService();
    }

    /**
     * Private so that getService is the only way to obtain an instance.
     */
    private AlipayFileService() {
    }

    public static AlipayFileService getService() {
        return innerCls.serviceIns;
    }

    @Override
    public void cancelLoad(String path) {
        service.cancelLoad(path);
    }

    @Override
    public void cancelUp(String path) {
        service.cancelUp(path);
    }

    @Override
    public int saveToCache(APCacheReq req) {
        // A null request reaches the service as null; the service's int result is returned
        // unchanged.
        return service.saveToCache(
                convert(req)
        );
    }

    @Override
    public APMultimediaTaskModel getTaskStatusByCloudId(String cloudId) {
        return service.getTaskStatusByCloudId(cloudId);
    }

    @Override
    public APMultimediaTaskModel getLoadTaskStatus(String path) {
        return service.getLoadTaskStatus(path);
    }

    @Override
    public APMultimediaTaskModel getLoadTaskStatusByCloudId(String cloudId) {
        return service.getLoadTaskStatusByCloudId(cloudId);
    }

    @Override
    public APMultimediaTaskModel getUpTaskStatus(String path) {
        return service.getUpTaskStatus(path);
    }

    @Override
    public APMultimediaTaskModel getUpTaskStatusByCloudId(String cloudId) {
        return service.getUpTaskStatusByCloudId(cloudId);
    }

    @Override
    public void registeLoadCallBack(String path, APFileDownCallback callback) {
        // Each call wraps the callback in a new adapter object, so the registered object is never
        // the caller's own callback.
        service.registerLoadCallBack(
                path, convert(callback)
        );
    }

    @Override
    public void unregisteLoadCallBack(String path, APFileDownCallback callback) {
        // The adapter built here is a different object from the one built at registration; the two
        // still compare equal because the adapter's equals and hashCode delegate to the wrapped
        // callback.
        service.unregisterLoadCallBack(
                path, convert(callback)
        );
    }

    @Override
    public void registeUpCallBack(String path, APFileUploadCallback callback) {
        service.registerUpCallBack(
                path, convert(callback)
        );
    }

    @Override
    public void unregisteUpCallBack(String path, APFileUploadCallback callback) {
        service.unregisterUpCallBack(
                path, convert(callback)
        );
    }

    @Override
    public boolean deleteFileCache(String key) {
        return service.deleteFileCache(key);
    }

    @Override
    public APMultimediaTaskModel downLoad(String path, APFileDownCallback callback, String group) {
        return service.downLoad(path, convert(callback), group);
    }

    @Override
    public APMultimediaTaskModel downLoad(String path, String callbackPath, APFileDownCallback callback, String group) {
        // callbackPath is forwarded unchanged; only the callback is converted.
        return service.downLoad(path, callbackPath, convert(callback), group);
    }

    @Override
    public APMultimediaTaskModel downLoad(APFileReq fileReq, APFileDownCallback callback, String group) {
        return service.downLoad(
                convert(fileReq),
                convert(callback),
                group
        );
    }

    @Override
    public APMultimediaTaskModel upLoad(APFileReq fileReq, APFileUploadCallback callback, String group) {
        return service.upLoad(
                convert(fileReq), convert(callback), group
        );
    }

    @Override
    public APMultimediaTaskModel upLoad(String path, APFileUploadCallback callback, String group) {
        return service.upLoad(path, convert(callback), group);
    }

    @Override
    public APFileDownloadRsp downLoadSync(APFileReq fileReq, APFileDownCallback callback, String group) {
        // The request and callback go in as APM* types and the service's response is converted
        // back; a null response from the service comes back as null.
        return convert(
                service.downLoadSync(convert(fileReq), convert(callback), group)
        );
    }

    @Override
    public APFileUploadRsp upLoadSync(APFileReq fileReq, APFileUploadCallback callback, String group) {
        return convert(
                service.upLoadSync(convert(fileReq), convert(callback), group)
        );
    }

    @Override
    public APFileQueryResult queryCacheFile(String key) {
        // Only the path and success flag survive the conversion of the query result.
        return convert(
                service.queryCacheFile(key)
        );
    }

    @Override
    public APFileQueryResult queryTempFile(String key) {
        return convert(
                service.queryTempFile(key)
        );
    }

    @Override
    public void decryptFile(APDecryptReq request, APDecryptCallback callback) {
        // The decrypt response reaches the caller's callback through the adapter, converted back
        // to APDecryptRsp.
        service.decryptFile(
                convert(request),
                convert(callback)
        );
    }

    @Override
    public APFileQueryResult queryEncryptCacheFile(String cacheKey) {
        return convert(
                service.queryEncryptCacheFile(cacheKey)
        );
    }

    @Override
    public APCacheRecord queryCacheRecord(String cacheKey) {
        // A null record from the service comes back as null.
        return convert(
                service.queryCacheRecord(cacheKey)
        );
    }

    @Override
    public String getCacheFileNameByKey(String cacheKey) {
        return service.getCacheFileNameByKey(cacheKey);
    }

    @Override
    public String buildUrl(String cloudId, Bundle bundle) {
        return service.buildUrl(cloudId, bundle);
    }

    @Override
    public APFileDownloadRsp downloadOffline(APFileReq fileReq) {
        // The task takes a list, so the single converted request is wrapped in one; a null fileReq
        // becomes a list holding one null element.
        List<APMFileReq> reqList = new ArrayList<>();
        reqList.add(convert(fileReq));
        FileMMTask task = new OfflineDownloadTask(AppUtils.getApplicationContext(), reqList, null);
        APMFileDownloadRsp downloadRsp;
        try {
            // A ClassCastException from this cast is caught below like any other failure; a null
            // result passes the cast and convert then returns null.
            downloadRsp = (APMFileDownloadRsp) task.taskRun();
        } catch (Exception e) {
            Logger.E("AlipayFileService", e, "downloadOffline exception");
            // Failures are reported as a response rather than thrown: retCode 1 and the
            // exception's message, which may itself be null.
            downloadRsp = new APMFileDownloadRsp();
            downloadRsp.setRetCode(1);
            downloadRsp.setMsg(e.getMessage());
        }

        return convert(downloadRsp);
    }



    /**
     * Copies the record field by field; fields not listed here are left at their defaults.
     */
    private static APCacheRecord convert(APMCacheRecord record) {
        if (record == null) {
            return null;
        }

        APCacheRecord item = new APCacheRecord();
        item.accessTime = record.accessTime;
        item.aliasKey = record.aliasKey;
        item.businessId = record.businessId;
        item.cacheKey = record.cacheKey;
        item.expiredTime = record.expiredTime;
        item.extra = record.extra;
        item.fileSize = record.fileSize;
        item.id = record.id;
        item.modifyTime = record.modifyTime;
        item.multiAliasKeys = record.multiAliasKeys;
        item.path = record.path;
        item.tag = record.tag;
        item.type = record.type;

        return item;
    }

    private static APFileQueryResult convert(APMFileQueryResult result) {
        if (result == null) {
            return null;
        }
        // Only path and success are carried over.
        APFileQueryResult item = new APFileQueryResult();
        item.path = result.path;
        item.success = result.success;
        return item;
    }

    private static APMDecryptCallback convert(final APDecryptCallback callback) {
        if (callback == null) {
            return null;
        }

        // Relays the single finish event, converting the APM response back before the caller sees
        // it.
        return new APMDecryptCallback() {
            @Override
            public final void onDecryptFinish(APMDecryptRsp rsp) {
                callback.onDecryptFinish(convert(rsp));
            }
        };
    }

    private static APDecryptRsp convert(APMDecryptRsp rsp) {
        if (rsp == null) {
            return null;
        }

        APDecryptRsp item = new APDecryptRsp();
        // The nested request is converted back with the APMDecryptReq overload, so a null req
        // stays null.
        item.req = convert(rsp.req);
        item.result = rsp.result;

        return item;
    }

    private static APMCacheReq convert(APCacheReq req) {
        if (req == null) {
            return null;
        }
        APMCacheReq _req = new APMCacheReq();
        // The shared base fields are copied first; only the three cache-specific fields follow.
        assign(req, _req);
        _req.cloudId = req.cloudId;
        _req.srcPath = req.srcPath;
        _req.extra = req.extra;

        return _req;
    }

    private static APMFileDownCallback convert(final APFileDownCallback callback) {
        if (callback == null) {
            return null;
        }
        // A fresh adapter per call; it forwards every download event to the captured callback,
        // converting only the response objects.
        return new APMFileDownCallback() {
            // Kept as a field so equals can reach the other adapter's wrapped callback.
            final APFileDownCallback target = callback;

            @Override
            public boolean equals(Object o) {
                // Two adapters around the same callback A share this anonymous class and
                // A.equals(A) holds, so they are equal; an upload adapter is a different class and
                // never matches. target cannot be null, since a null callback returns before an
                // adapter is made.
                return o != null && o.getClass() == getClass() && target.equals(getClass().cast(o).target);
            }

            @Override
            public int hashCode() {
                // Matches equals, so equal adapters land in the same hash bucket.
                return target.hashCode();
            }

            @Override
            public final void onDownloadStart(APMultimediaTaskModel model) {
                callback.onDownloadStart(model);
            }

            @Override
            public final void onDownloadProgress(APMultimediaTaskModel task, int progress, long currentSize, long totalSize) {
                callback.onDownloadProgress(task, progress, currentSize, totalSize);
            }

            @Override
            public final void onDownloadBatchProgress(APMultimediaTaskModel task, int currentStage, int totalStage, long currentSize, long totalSize) {
                callback.onDownloadBatchProgress(task, currentStage, totalStage, currentSize, totalSize);
            }

            @Override
            public final void onDownloadFinished(APMultimediaTaskModel task, APMFileDownloadRsp rsp) {
                // Finished and error events both convert the APM response back to
                // APFileDownloadRsp.
                callback.onDownloadFinished(task, convert(rsp));
            }

            @Override
            public final void onDownloadError(APMultimediaTaskModel task, APMFileDownloadRsp rsp) {
                callback.onDownloadError(task, convert(rsp));
            }
        };
    }

    /**
     * Copies the eight shared base fields from an AP* object into an APM* one. It throws
     * NullPointerException if either side is null; the convert callers return early on a null
     * source and always pass a freshly built destination.
     */
    private static <D extends com.alipay.xmedia.transferapi.data.BaseInfo,
            S extends BaseInfo> void assign(S baseInfo, D _baseInfo) {
        if (_baseInfo == null || baseInfo == null) {
            throw new NullPointerException("convert传入baseInfo参数为null");
        }
        _baseInfo.businessId = baseInfo.businessId;
        _baseInfo.extInfo = baseInfo.extInfo;
        _baseInfo.setBizType(baseInfo.getBizType());
        _baseInfo.setExpiredTime(baseInfo.getExpiredTime());
        _baseInfo.setHttps(baseInfo.isHttps());
        _baseInfo.setMd5(baseInfo.getMd5());
        _baseInfo.setPriority(baseInfo.getPriority());
        _baseInfo.setTimeout(baseInfo.getTimeout());
    }

    /**
     * Same eight fields copied in the opposite direction, from an APM* object into an AP* one,
     * with the same null check.
     */
    private static <S extends com.alipay.xmedia.transferapi.data.BaseInfo,
            D extends BaseInfo> void assign(S baseInfo, D _baseInfo) {
        if (_baseInfo == null || baseInfo == null) {
            throw new NullPointerException("convert传入baseInfo参数为null");
        }
        _baseInfo.businessId = baseInfo.businessId;
        _baseInfo.extInfo = baseInfo.extInfo;
        _baseInfo.setBizType(baseInfo.getBizType());
        _baseInfo.setExpiredTime(baseInfo.getExpiredTime());
        _baseInfo.setHttps(baseInfo.isHttps());
        _baseInfo.setMd5(baseInfo.getMd5());
        _baseInfo.setPriority(baseInfo.getPriority());
        _baseInfo.setTimeout(baseInfo.getTimeout());
    }

    private static APFileDownloadRsp convert(APMFileDownloadRsp rsp) {
        if (rsp == null) {
            return null;
        }

        APFileDownloadRsp item = new APFileDownloadRsp();
        item.setTraceId(rsp.getTraceId());
        // The nested request is converted back with the APMFileReq overload.
        item.setFileReq(convert(rsp.getFileReq()));
        item.setMsg(rsp.getMsg());
        item.setRetCode(rsp.getRetCode());

        HashMap<String, String> extras = rsp.getExtra();
        // A null or empty map leaves the new response's extras as constructed; otherwise entries
        // are added one at a time through addExtra, in HashMap iteration order.
        if (extras != null && !extras.isEmpty()) {
            Set<Map.Entry<String, String>> sets = extras.entrySet();
            for (Map.Entry<String, String> entry : sets) {
                String key = entry.getKey();
                String value = entry.getValue();

                item.addExtra(key, value);
            }
        }

        return item;
    }

    private static APMFileUploadCallback convert(final APFileUploadCallback callback) {
        if (callback == null) {
            return null;
        }

        // Same adapter pattern as the download callback, with equality and hash delegated to the
        // wrapped upload callback.
        return new APMFileUploadCallback() {
            final APFileUploadCallback target = callback;

            @Override
            public boolean equals(Object o) {
                return o != null && o.getClass() == getClass() && target.equals(getClass().cast(o).target);
            }

            @Override
            public int hashCode() {
                return target.hashCode();
            }

            @Override
            public final void onUploadStart(APMultimediaTaskModel model) {
                callback.onUploadStart(model);
            }

            @Override
            public final void onUploadProgress(APMultimediaTaskModel task, int progress, long currentSize, long totalSize) {
                callback.onUploadProgress(task, progress, currentSize, totalSize);
            }

            @Override
            public final void onUploadFinished(APMultimediaTaskModel task, APMFileUploadRsp rsp) {
                callback.onUploadFinished(task, convert(rsp));
            }

            @Override
            public final void onUploadError(APMultimediaTaskModel task, APMFileUploadRsp rsp) {
                callback.onUploadError(task, convert(rsp));
            }
        };
    }

    private static APFileUploadRsp convert(APMFileUploadRsp rsp) {
        if (rsp == null) {
            return null;
        }
        APFileUploadRsp _rsp = new APFileUploadRsp();
        _rsp.setFileReq(convert(rsp.getFileReq()));
        _rsp.setMsg(rsp.getMsg());
        _rsp.setRetCode(rsp.getRetCode());
        _rsp.setTraceId(rsp.getTraceId());

        HashMap<String, String> extra = rsp.getExtra();
        // As with download responses, extras are copied entry by entry only when the map is
        // present and non-empty.
        if (extra != null && !extra.isEmpty()) {
            Set<Map.Entry<String, String>> sets = extra.entrySet();
            for (Map.Entry<String, String> entry : sets) {
                String key = entry.getKey();
                String value = entry.getValue();

                _rsp.addExtra(key, value);
            }
        }

        return _rsp;
    }

    private static APFileReq convert(APMFileReq fileReq) {
        if (fileReq == null) {
            return null;
        }

        APFileReq item = new APFileReq();
        // Base fields come from assign; the request-specific fields follow.
        assign(fileReq, item);

        // The ACL/UID request parameter is rebuilt with the nested overload, so a null parameter
        // stays null.
        item.setRequestParam(convert(fileReq.getRequestParam()));
        item.setCacheId(fileReq.getCacheId());
        item.setCloudId(fileReq.getCloudId());
        item.setSavePath(fileReq.getSavePath());
        item.setForceUrl(fileReq.getForceUrl());
        // The URL is set only when non-empty: for null or an empty string setUrl is never called,
        // and the new request keeps whatever URL its constructor leaves.
        if (!TextUtils.isEmpty(fileReq.getUrl())) {
            item.setUrl(fileReq.getUrl());
        }
        item.setSync(fileReq.isSync());
        item.setType(fileReq.getType());
        item.setIsNeedCache(fileReq.isNeedCache());
        item.setAliasFileName(fileReq.getAliasFileName());
        item.setCacheWhileError(fileReq.isCacheWhileError());
        item.setCallGroup(fileReq.getCallGroup());
        item.setPriority(fileReq.getPriority());
        item.setPublic(fileReq.getPublic());
        item.setUploadIdentifier(fileReq.getUploadIdentifier());
        item.setUploadData(fileReq.getUploadData());
        item.setEncrypt(fileReq.isEncrypt());
        item.setBundle(fileReq.getBundle());
        item.setSendExtras(fileReq.isSendExtras());

        return item;
    }

    /**
     * Mirror of the APMFileReq overload, copying the same fields in the opposite direction,
     * including the same rule of setting the URL only when it is non-empty.
     */
    private static APMFileReq convert(APFileReq fileReq) {
        if (fileReq == null) {
            return null;
        }

        APMFileReq req = new APMFileReq();
        assign(fileReq, req);

        req.setRequestParam(convert(fileReq.getRequestParam()));
        req.setCacheId(fileReq.getCacheId());
        req.setCloudId(fileReq.getCloudId());
        req.setSavePath(fileReq.getSavePath());
        req.setForceUrl(fileReq.getForceUrl());
        if (!TextUtils.isEmpty(fileReq.getUrl())) {
            req.setUrl(fileReq.getUrl());
        }
        req.setSync(fileReq.isSync());
        req.setType(fileReq.getType());
        req.setIsNeedCache(fileReq.isNeedCache());
        req.setAliasFileName(fileReq.getAliasFileName());
        req.setCacheWhileError(fileReq.isCacheWhileError());
        req.setCallGroup(fileReq.getCallGroup());
        req.setPriority(fileReq.getPriority());
        req.setPublic(fileReq.getPublic());
        req.setUploadIdentifier(fileReq.getUploadIdentifier());
        req.setUploadData(fileReq.getUploadData());
        req.setEncrypt(fileReq.isEncrypt());
        req.setBundle(fileReq.getBundle());
        req.setSendExtras(fileReq.isSendExtras());

        return req;
    }

    /**
     * Only the ACL and UID are carried into the new parameter object.
     */
    private static com.alipay.xmedia.transferapi.data.APMRequestParam convert(APRequestParam rp) {
        if (rp == null) {
            return null;
        }

        return new com.alipay.xmedia.transferapi.data.APMRequestParam(
                rp.getACL(),
                rp.getUID()
        );
    }

    private static APRequestParam convert(
            com.alipay.xmedia.transferapi.data.APMRequestParam rp
    ) {
        if (rp == null) {
            return null;
        }

        return new APRequestParam(rp.getACL(), rp.getUID());
    }

    /**
     * Copies the five decrypt fields one by one into a new APMDecryptReq.
     */
    private static APMDecryptReq convert(APDecryptReq request) {
        if (request == null) {
            return null;
        }
        APMDecryptReq mReq = new APMDecryptReq();
        mReq.businessId = request.businessId;
        mReq.cloudId = request.cloudId;
        mReq.destFilePath = request.destFilePath;
        mReq.fileKey = request.fileKey;
        mReq.sourceFilePath = request.sourceFilePath;

        return mReq;
    }

    /**
     * Reverse of the previous overload, with the same five fields.
     */
    private static APDecryptReq convert(APMDecryptReq request) {
        if (request == null) {
            return null;
        }
        APDecryptReq mReq = new APDecryptReq();
        mReq.businessId = request.businessId;
        mReq.cloudId = request.cloudId;
        mReq.destFilePath = request.destFilePath;
        mReq.fileKey = request.fileKey;
        mReq.sourceFilePath = request.sourceFilePath;

        return mReq;
    }
}
