/*
 * Holds one pair of sent and received byte counts, used both as a raw reading from
 * UidTrafficReader and as an accumulated total in TrafficTracker.
 */
package com.taobao.statistic.librarys.traffic;

public class TrafficCounter {
	private long txBytes = 0;
	private long rxBytes = 0;
	
	public long getTxBytes() {
		return txBytes;
	}
	public void setTxBytes(long txBytes) {
		this.txBytes = txBytes;
	}
	public long getRxBytes() {
		return rxBytes;
	}
	public void setRxBytes(long rxBytes) {
		this.rxBytes = rxBytes;
	}
	
	public long getTotalBytes(){
		return this.rxBytes + txBytes;		
	}
}
