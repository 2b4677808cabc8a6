/*
 * Forwards network monitoring events to a single listener that the app supplies. The listener is
 * held in a static field, so it is shared by all callers. Each report method passes its arguments
 * straight to the matching MtopInterface method. If no listener has been set, the event is dropped
 * without error. MtopTimeMonitor reads the same field to deliver request timings.
 */
package com.taobao.movie.shawshank.monitor;

import unnamed.PlaybackTimeStats;
import com.taobao.movie.shawshank.ShawshankResponse;

public class MtopMonitor {
    /**
     * Package-private so that MtopTimeMonitor can call mtopRequestTime on it directly. While it is
     * null, every report method in this class returns without doing anything.
     */
    static MtopInterface listener;

    public static void reportJsonEmpty(String apiName,Object proto){
        if(listener!=null)listener.mtopJsonEmpty(apiName, proto);
    }

    public static void reportJsonFailure(Object proto){
        if(listener!=null)listener.mtopJsonFailure(proto);
    }

    public static void reportRequestAndResponse(String apiName,ShawshankResponse proto){
        if(listener!=null)listener.mtopRequestAndResponse(apiName, proto);
    }

    public static void reportResponseError(String apiName,String version,String retCode,String retMsg,String description){
        if(listener!=null)listener.mtopResponseError(apiName, version, retCode, retMsg, description);
    }

    public static void reportResponseFailure(String apiName,String version,String retCode,String retMsg,String description){
        if(listener!=null)listener.mtopResponseFailure(apiName, version, retCode, retMsg, description);
    }

    public static void reportResponseSuccess(String apiName,String version){
        if(listener!=null)listener.mtopResponseSuccess(apiName, version);
    }

    public static void reportLoginCancel(String apiName,String version){
        if(listener!=null)listener.mtopLoginCancel(apiName, version);
    }

    /**
     * Replaces any earlier listener. Passing null turns reporting off.
     */
    public static void setListener(MtopInterface interface1){
        listener=interface1;
    }

    public interface MtopInterface {

        public void mtopJsonEmpty(String apiName,Object proto);
        public void mtopJsonFailure(Object proto);
        public void mtopRequestAndResponse(String apiName,ShawshankResponse proto);
        public void mtopResponseError(String apiName,String version,String retCode,String retMsg,String description);
        public void mtopResponseFailure(String apiName,String version,String retCode,String retMsg,String description);
        public void mtopResponseSuccess(String apiName,String version);
        public void mtopLoginCancel(String apiName,String version);
        /**
         * This class has no report wrapper for it. MtopTimeMonitor.finishTiming calls it directly
         * with the stats it collected.
         */
        public void mtopRequestTime(String apiName,String version,PlaybackTimeStats timeStats);
    }

}
