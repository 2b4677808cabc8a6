/*
 * Turns absolute uid byte readings into per-network totals. Each update subtracts the previous
 * reading, adds the difference to the mobile or Wi-Fi counter and stores the new reading as the
 * snapshot. Both update methods share one snapshot, so the delta across a network switch goes to
 * whichever network the caller names.
 */
package com.taobao.statistic.librarys.traffic;

/**
 * Accumulates mobile and Wi-Fi byte deltas since the last clear. All reads and writes are
 * synchronized on this instance.
 */
public class TrafficTracker {
	private TrafficCounter mobileCounter = null;
	private TrafficCounter wifiCounter = null;
	
	/**
	 * Last absolute reading passed to either update method. It is null after construction or
	 * clear, and while it is null an update only stores the baseline.
	 */
	private TrafficCounter lastSnapshot = null;
	public TrafficTracker(){
		mobileCounter = new TrafficCounter();
		wifiCounter = new TrafficCounter();
	}
	
	public synchronized long getMobileTotalBytes(){
		return (mobileCounter != null? mobileCounter.getTotalBytes() : 0);
	}
	public synchronized long getWifiTotalBytes(){
		return (wifiCounter != null? wifiCounter.getTotalBytes() : 0);
	}

	public synchronized long getMobileRxBytes(){
		return (mobileCounter != null ? mobileCounter.getRxBytes() : 0);
	}
	public synchronized long getMobileTxBytes(){
		return (mobileCounter != null ? mobileCounter.getTxBytes() : 0);
	}
	public synchronized long getWifiRxBytes(){
		return (wifiCounter != null ? wifiCounter.getRxBytes() : 0);
	}
	public synchronized long getWifiTxBytes(){
		return (wifiCounter != null ? wifiCounter.getTxBytes() : 0);
	}
	
	
	public void updateMobile(TrafficCounter currentCounter){
		synchronized(this){
			if(currentCounter != null){
				if(lastSnapshot != null){
					long trafficRxDelta = currentCounter.getRxBytes() - lastSnapshot.getRxBytes();
					long trafficTxDelta = currentCounter.getTxBytes() - lastSnapshot.getTxBytes();
					// Both deltas must be positive, or nothing is added for that interval, though
					// the snapshot still moves forward. For example, snapshot rx 1000 and tx 200
					// with a current rx of 1500 and tx of 200 gives a tx delta of 0, so the 500
					// received bytes are not counted.
					if(trafficTxDelta > 0 && trafficRxDelta > 0){
						// This adds the delta to the stored value. For example, a snapshot
						// rx of 1000 and a current rx of 1500 adds 500.
						mobileCounter.setRxBytes(mobileCounter.getRxBytes() + trafficRxDelta);
						mobileCounter.setTxBytes(mobileCounter.getTxBytes() + trafficTxDelta);	
					}
				}
				lastSnapshot = currentCounter;
			}
		}
	}
	public void updateWifi(TrafficCounter currentCounter){
		synchronized(this){	
			if(currentCounter != null){
				if(lastSnapshot != null ){
					long trafficRxDelta = currentCounter.getRxBytes() - lastSnapshot.getRxBytes();
					long trafficTxDelta = currentCounter.getTxBytes() - lastSnapshot.getTxBytes();
					if(trafficTxDelta > 0 && trafficRxDelta > 0){
						wifiCounter.setRxBytes(wifiCounter.getRxBytes() + trafficRxDelta);
						wifiCounter.setTxBytes(wifiCounter.getTxBytes() + trafficTxDelta);
					}
				}
				lastSnapshot = currentCounter;
			}
		}
	}
	
	/**
	 * Zeroes both totals and drops the snapshot, so the next update starts a new baseline instead
	 * of adding the gap since the last reading.
	 */
	public void clear(){
		synchronized(this){
			if(mobileCounter != null){
				mobileCounter.setRxBytes(0);
				mobileCounter.setTxBytes(0);
			}
			
			if(wifiCounter != null){
				wifiCounter.setRxBytes(0);
				wifiCounter.setTxBytes(0);
			}
			
			lastSnapshot = null;
		}
	}
}
