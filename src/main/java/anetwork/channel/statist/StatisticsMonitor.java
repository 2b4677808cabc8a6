package anetwork.channel.statist;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.android.spdy.SuperviseData;

/**
 * Network request and response tracking analysis 
 *
 */
public interface StatisticsMonitor {

    /**
     * Statistics in this package does not declare this interface. Its methods of similar names
     * differ, such as its no-argument onDegrade and its onDataFirstReceived, so edits here leave
     * it unaffected.
     */
    void onSessionStarted(long tnetStartTime);

    /** 
     * The task is start time stamp point 
     */
    void onStarted();

    /** 
     * DNS comes time stamp point 
     */
    void onDnsed();

    /** 
     * TCP connection completion time stamp point 
     */
    void onConnected();

    /** 
     * Time stamp point for data transfer completion 
     */
    void onPosted();

    /** 
     * HTTPCode return time point 
     */
    void onResponseCode(int code, Map<String, List<String>> headerFields);

    /**  
     * Long link construction completion time stamp point 
     */
    void onSessionConnected(long connectTime);

    /** 
     * The first data arrival time point 
     */
    void onDataFirstReceiveed();

    /** 
     * 接收数据数据中，携带回被调方业务数据的处理函数 
     */
    void onDataReceiveSize(int writeDS, int allDataSize, int singleDataSize, byte[] data);

    /** 
     * Data acceptance completes the time stamp point 
     */
    void onDataFinished(long stat_receive_end_time);

    /** 
     * TCP connection disconnection timestamp 
     */
    void onDisConnectioned();

    /** 
     * The task is complete (including data reception) 
     */
    void onFinish(DefaultFinishEvent event);

    /** 
     * Returns long connection statistics 
     */
    void onStaticsDataReceived(SuperviseData superviseData);

    /** 
     * Whether the request should be degraded
     */
    boolean onDegrade(int doDegrade);

    // Network analysis
    void onSocketTimeout(URL url);

    void onConnectTimeout(URL url);

    /**
     * The Statistics method of the same name appends its argument to the timeout trail as error
     * text and reports it.
     */
    void onException(String url);
}
