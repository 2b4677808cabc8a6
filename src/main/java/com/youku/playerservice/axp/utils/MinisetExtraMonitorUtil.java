/*
 * Tracks a request status per vid, with the time it was last set, in a static concurrent map
 * capped at a configured size. Only a REQUESTING update can add a vid; later updates replace that
 * entry and refresh its timestamp. Nothing is recorded while the report switch is off.
 */
package com.youku.playerservice.axp.utils;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * miniset 404 资源关联的vid 请求状态 监听工具类
 */
public class MinisetExtraMonitorUtil {
    public static final int EMPTY = 0 ;
    public static final int REQUESTING = 1 ;
    public static final int REPLY = 2 ;
    public static final int REQUESTFAIL = 3 ;
    public static final int REMOVED = 4 ;
    public static final int BATCHREMOVED = 5 ;

    /**
     * Each update builds a new instance rather than changing an old one, so timeStamp always marks
     * when the current status was set.
     */
    private static class Status{
        private int status ;
        private long timeStamp ;
        private Status(int status){
            this.status = status ;
            this.timeStamp = System.currentTimeMillis() ;
        }
    }

    private static ConcurrentHashMap<String , Status> sMap =  new ConcurrentHashMap<>();
    //map 达到容量上限时置为 true
    public static boolean sIsFull = false ;

    //容量上限
    private static long sSize = ApsUtil.getMinisetMonitorSize() ;

    //上报开关
    public static boolean sIsReportSwitchOn  = ApsUtil.enableMinisetMonitorReport();

    public static int getStatus(String vid){
        if(TextUtils.isEmpty(vid)){
            return EMPTY ;
        }else {
            if(sMap.containsKey(vid)){
                return sMap.get(vid).status ;
            }else {
                return EMPTY ;
            }
        }
    }

    /**
     * Returns the millisecond time the vid's current status was set.
     */
    public static long getTimeStamp(String vid){
        if(sMap.containsKey(vid)){
            return sMap.get(vid).timeStamp ;
        }else {
            return 0L ;//置零
        }
    }

    public static void updateStatus(String  vid , int status){
        if(!sIsReportSwitchOn){
            return ;
        }
        // Without an existing entry, a REPLY or REQUESTFAIL for an unseen vid is dropped instead
        // of starting tracking.
        if(status != REQUESTING && !sMap.containsKey(vid)){ //非 REQUESTING 状态时 map 必须已有数据
            return ;
        }
        Status mStatus = new Status(status);
        if(sMap.containsKey(vid)){  //map contains Key
            sMap.put(vid,mStatus) ;  //替换value
            return ;
        }
        //map does not contain Key
        if(sMap.size() >= sSize ){  //如果此时map 已经到达 自定义容量上限 , 则不put
            return ;
        }
        sMap.put(vid,mStatus) ;
        // Example with sSize 2: the second new vid brings the size to 2 and sets sIsFull. A third
        // new vid is then dropped by the size check above, though both tracked vids can still
        // change status. sIsFull is not cleared anywhere in this class.
        if(!sIsFull && sMap.size() >= sSize){
            sIsFull = true ;
        }
    }
}
