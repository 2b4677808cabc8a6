/*
 * Bridges network channel callbacks to mtop listeners: the response code and headers go to the
 * header listener, each data chunk is stored by index and reported as progress, and on finish the
 * stored chunks are joined into a body and parsed, with any cached response, into an
 * MtopFinishEvent for the finish listener, then written to cache when allowed. Headers, chunk map,
 * byte count and expected length are instance state shared between callbacks, so onResponseCode
 * and onDataReceived must run before onFinished for the body and progress totals to be filled.
 */
package mtopsdk.mtop.common;

import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mtopsdk.common.util.HeaderHandlerUtil;
import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.cache.CacheEntity;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ResponseSource;
import mtopsdk.mtop.util.MtopStatistics;

public class NetworkListenerAdapter implements NetworkCallBack.FinishListener, NetworkCallBack.ProgressListener,
        NetworkCallBack.ResponseCodeListener {
    private static final String TAG = "mtopsdk.NetworkListenerAdapter";
    public MtopCallback.MtopFinishListener finishListener;
    public MtopCallback.MtopHeaderListener headerListener;
    public MtopCallback.MtopProgressListener progressListener;
    public CacheEntity cacheEntity;
    public MtopStatistics stat = null;
    /**
     * Last header map from onResponseCode; parseResLength reads it and onFinished hands it to the
     * result parser, and it stays null if no response code arrived.
     */
    private Map<String, List<String>> header = null;
    /**
     * Keyed by chunk index; the TreeMap keeps ascending index order so handleSliceData joins
     * chunks in sequence, and a repeated index replaces the earlier chunk.
     */
    private Map<Integer, NetworkEvent.ProgressEvent> progressEventMap = new TreeMap<Integer, NetworkEvent.ProgressEvent>();

    /**
     * Sum of reported chunk sizes since the last index-1 chunk; it sizes the body buffer in
     * handleSliceData.
     */
    private int receivedLength = 0;
    /**
     * Expected body length from headers, used as the progress total when a chunk gives none; it
     * stays 0 unless a header listener was set.
     */
    private int resLength = 0;


    private MtopProxy proxy;

    public NetworkListenerAdapter(MtopProxy proxy) {
        this.proxy = proxy;

    }


    @Override
    public boolean onResponseCode(int i, Map<String, List<String>> map, Object o) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Returns true only when a header listener received the headers.
        boolean bool = false;
        header = map;
        if (headerListener != null) {
            headerListener.onHeader(new MtopHeaderEvent(i, map), o);
            bool = true;

            // The length is parsed only on this branch, so without a header listener the progress
            // total falls back to 0.
            resLength = parseResLength();


            if (TBSdkLog.isPrintLog()) {
                TBSdkLog.i(TAG, "responsecode=" + i + "; response headers:" + map);
            }
        }

        return bool;
    }


    @Override
    public void onDataReceived(NetworkEvent.ProgressEvent progressEvent, Object context) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (progressEvent != null) {
            // Index 1 marks the start of a body, so chunks and the byte count from any earlier
            // attempt are dropped.
            if (progressEvent.getIndex() == 1) {
                progressEventMap.clear();
                receivedLength = 0;
            }
            progressEventMap.put(progressEvent.getIndex(), progressEvent);
            receivedLength += progressEvent.getSize();
            if (TBSdkLog.isPrintLog()) {
                TBSdkLog.i(TAG, "[onDataReceived]index=" + progressEvent.getIndex() + ";byte[]=" + new String(progressEvent.getBytedata()));
            }

            if (progressListener != null) {
                int total = 0;
                // The chunk's own total wins; for example, a chunk total of 0 with a
                // content-length of 500 reports 500.
                if (progressEvent.getTotal() > 0) {
                    total = progressEvent.getTotal();
                } else {
                    total = resLength;
                }

                progressListener.onDataReceived(new MtopProgressEvent(progressEvent.getDesc(), receivedLength, total), context);
            }
        }
    }

    @Override
    public void onFinished(NetworkEvent.FinishEvent finishEvent, Object context) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Created lazily so timing still works when no statistics object was set before the
        // request.
        if (stat == null) {
            stat = new MtopStatistics();
        }
        stat.onNetSendEnd();
        if (finishEvent != null) {
            stat.onNetStat(finishEvent.getStatisticData());
        }

        if (this.finishListener == null) {
            TBSdkLog.e(TAG, "[onFinished]finishListener is null");
        } else {
            if (this.proxy == null) {
                TBSdkLog.e(TAG, "[onFinished]mtopProxy is null");
            } else {
                MtopResponse mtopResponse = new MtopResponse(this.proxy.getMtopRequest().getApiName(), this.proxy.getMtopRequest().getVersion(), null, null);
                mtopResponse.setMtopStat(stat);
                MtopFinishEvent mtopFinishEvent = new MtopFinishEvent(mtopResponse);
                //异常情况
                if (finishEvent == null) {
                    // A null finish event means no network result arrived, so a fixed error code
                    // and message are set and the listener gets the response without parsing.
                    mtopResponse.setRetCode("ANDROID_SYS_NETWORK_ERROR");
                    mtopResponse.setRetMsg("网络错误");

                    finishMtopStatistics(stat);

                    try {
                        finishListener.onFinished(mtopFinishEvent, context);
                    } catch (Throwable t) {
                        TBSdkLog.e(TAG, "[onFinished]finishListener error ---" + t.toString());
                    }
                    return;
                }

                stat.onParseResponseDataStart();
                MtopResponse mtopResponse_Cache = null;
                // The cached response, if any, is passed to the parser alongside the network data.
                if (cacheEntity != null && cacheEntity.getResponseSource() != null) {
                    mtopResponse_Cache = cacheEntity.getResponseSource().cacheResponse;
                }
                mtopFinishEvent.mtopResponse = MtopNetworkResultParser.parseNetworkRlt(mtopResponse, mtopResponse_Cache, this.proxy, new MtopNetworkResultParser.ParseParameter(finishEvent.getHttpCode(), header,
                        this.handleSliceData(progressEventMap)));
                stat.onParseResponseDataEnd();

                finishMtopStatistics(stat);

                // Listener errors are caught and logged so the cache write below still runs.
                try {
                    finishListener.onFinished(mtopFinishEvent, context);
                } catch (Throwable t) {
                    TBSdkLog.e(TAG, "[onFinished]finishListener error ---" + t.toString());
                }

                // Writes only on API success with the cache switch open, when the cache manager
                // asks for it based on the response headers, and only for GET requests.
                if (mtopResponse.isApiSuccess() && cacheEntity != null && cacheEntity.isApiCacheSwitchOpen()) {
                    ResponseSource responseSource = cacheEntity.getResponseSource();
                    //write cache
                    if (responseSource.getCacheManager().isNeedWriteCache(mtopResponse.getHeaderFields())) {
                        if (MethodEnum.GET == proxy.property.method) {
                            // Header fields are replaced with the result of cloneOriginMap before
                            // the response is stored.
                            mtopResponse.setHeaderFields(MtopNetworkResultParser.cloneOriginMap(mtopResponse.getHeaderFields()));
                            responseSource.getCacheManager().putCache(responseSource.getCacheKey(), responseSource.getCacheBlock(), mtopResponse);
                        }
                    }
                }


            }
        }
    }


    /**
     * Joins chunk bytes in ascending index order into a buffer of receivedLength bytes, and
     * returns null when there are no chunks. Chunks with null data are skipped, as is any chunk
     * that would run past the buffer end, which leaves zero bytes at the tail. For example, chunks
     * of 3 and 4 bytes give a 7-byte buffer filled at offsets 0 and 3.
     */
    private byte[] handleSliceData(Map<Integer, NetworkEvent.ProgressEvent> progressEventMap) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        byte[] resData = null;
        if (progressEventMap == null || progressEventMap.size() < 1) {
        } else {
            resData = new byte[receivedLength];
            int offset = 0;
            for (Map.Entry<Integer, NetworkEvent.ProgressEvent> integerProgressEventEntry : progressEventMap.entrySet()) {
                Map.Entry entry = (Map.Entry) integerProgressEventEntry;
                if (entry.getValue() == null || ((NetworkEvent.ProgressEvent) entry.getValue()).getBytedata() == null) {
                    continue;
                }
                byte[] in = ((NetworkEvent.ProgressEvent) entry.getValue()).getBytedata();
                if (in.length + offset <= receivedLength) {

                    System.arraycopy(in, 0, resData, offset, in.length);
                    offset += in.length;
                }

            }
        }
        return resData;
    }


    /**
     * Reads the expected body length from the stored headers; a blank or non-numeric value gives
     * 0, so "1024" yields 1024 while "abc" is logged and yields 0.
     */
    private int parseResLength() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        int len = 0;
        // content-length first, then m-bin-length, then Mres-length
        String value = HeaderHandlerUtil.getSingleHeaderFieldByKey(header, "content-length");
        if (StringUtils.isBlank(value)) {
            value = HeaderHandlerUtil.getSingleHeaderFieldByKey(header, "m-bin-length");
            if (StringUtils.isBlank(value)) {
                value = HeaderHandlerUtil.getSingleHeaderFieldByKey(header, "Mres-length");
            }
        }
        if (StringUtils.isNotBlank(value)) {
            try {
                len = Integer.parseInt(value);
            } catch (Exception e) {
                len = 0;
                TBSdkLog.e(TAG, "parse Response HeaderField ResLength error ");

            }
        }


        return len;

    }


    /**
     * Closes the timing and computes the totals; it is called after parsing ends so the sum covers
     * the parse step, and before the listener is notified.
     */
    private void finishMtopStatistics(MtopStatistics stat) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (stat != null) {
            stat.onEnd();
            stat.onStatSum();
            if (TBSdkLog.isPrintLog()) {
                TBSdkLog.d("mtopsdk.MtopStatistics", stat.toString());
            }
        }
    }
}
