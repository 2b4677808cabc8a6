/*
 * Splits this uid's network byte counts into Wi-Fi and mobile totals. Each connection change,
 * finish or reset reads the uid's current absolute counters through UidTrafficReader. The reading
 * goes to the shared TrafficTracker under the network type that was active before the change, and
 * then the new type is remembered. The getters return the tracker's accumulated totals. Reads use
 * uid 0 until setUid is called.
 */
package com.taobao.statistic.librarys.traffic;

import android.content.Context;

import com.taobao.statistic.librarys.connection.NetworkChangeListener;
import com.taobao.statistic.util.StringUtils2;

public class NetworkTrafficMonitor implements NetworkChangeListener{
	private TrafficTracker tracker = new TrafficTracker();
	private String networkType ="";
	private int uid = 0;
	
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void finish(){
		TrafficCounter currentCounter = UidTrafficReader.readUidTraffic(uid);
		updateTraffic(false, networkType, currentCounter);
	}
	
    /**
     * Clearing first drops the tracker's snapshot, so the update that follows only records a fresh
     * baseline and adds nothing.
     */
    public void reset(){
        tracker.clear();
        TrafficCounter currentCounter = UidTrafficReader.readUidTraffic(uid);
        updateTraffic(false, networkType, currentCounter);
    }
	
	@Override
	public void onConnectionChanged(Context context,String networkType,String detailedState) {
		
		TrafficCounter currentCounter = UidTrafficReader.readUidTraffic(uid);
		if(currentCounter != null){
			// The reading is charged to the previous type because the bytes since the last
			// snapshot flowed over that network. On the first call there is no previous type, so
			// the new type seeds the baseline.
			if(!StringUtils2.isEmpty(this.networkType)){
				updateTraffic(false, this.networkType, currentCounter);
			}else{
				//just for first update traffic
				updateTraffic(false, networkType, currentCounter);
			}
		}
		
		this.networkType = networkType;
	}
	/**
	 * Any non-empty type other than exactly "Wi-Fi" counts as mobile, and a null or empty type
	 * drops the reading. When isPureNetwork is true nothing is recorded; every caller here passes
	 * false.
	 */
	private void updateTraffic(boolean isPureNetwork, String networkType,TrafficCounter currentCounter) {
		if(currentCounter == null){
			return;
		}
		
		if(!StringUtils2.isEmpty(networkType)){
			if(networkType.equals("Wi-Fi")){
				if(!isPureNetwork){
					tracker.updateWifi(currentCounter);					
				}
			}else{
				if(!isPureNetwork){
					tracker.updateMobile(currentCounter);
				}
			}
		}
	}
	public long getMobileTotalBytes(){
		return tracker.getMobileTotalBytes();
	}
	
	public long getWifiTotalBytes(){
		return tracker.getWifiTotalBytes();
	}
	public long getMobileRxBytes(){
		return tracker.getMobileRxBytes();
	}
	
	public long getMobileTxBytes(){
		return tracker.getMobileTxBytes();
	}
	public long getWifiRxBytes(){
		return tracker.getWifiRxBytes();
	}
	public long getWifiTxBytes(){
		return tracker.getWifiTxBytes();
	}
}
