/*
 * Times MtopRequest calls for the APIs that a whitelist listener approves. startTiming stores a
 * PlaybackTimeStats entry for the request. recordRequestSent, recordResponseReceived and
 * finishTiming then stamp clock readings onto that entry. finishTiming hands the stats to
 * MtopMonitor's listener and then removes the entry. init must run first, because it creates the
 * shared map and sets the approving listener.
 */
package com.taobao.movie.shawshank.monitor;

import android.os.SystemClock;

import java.util.WeakHashMap;

import mtopsdk.mtop.domain.MtopRequest;

import unnamed.PlaybackTimeStats;

public class MtopTimeMonitor {
	
	/**
	 * Keys are held weakly, so an entry disappears once its MtopRequest is garbage collected, even
	 * if finishTiming never runs. Lookups use the request's equals and hashCode.
	 */
	private static WeakHashMap<MtopRequest, PlaybackTimeStats> requestTimes;
	public static MtopWhileListener whileListener;
	
	/**
	 * Until this runs, requestTimes is null and every timing method does nothing. Calling it again
	 * discards all timings in progress.
	 */
	public static void init(MtopWhileListener listener){
		requestTimes = new WeakHashMap<MtopRequest, PlaybackTimeStats>();
		whileListener = listener;
	}

	/**
	 * Returns false while no listener is set, so monitoring stays off until init supplies a
	 * listener that approves the request.
	 */
	public static boolean isApiMonitor2(MtopRequest request){
		return whileListener != null && whileListener.isApiMonitor(request);
	}
	
	public static void startTiming(MtopRequest request){
		if(isApiMonitor2(request) && requestTimes != null && request != null) {
			PlaybackTimeStats timeStats = new PlaybackTimeStats();
			// elapsedRealtime is monotonic and keeps counting during deep sleep, so changes to the
			// wall clock do not skew the timings.
			timeStats.startTime = SystemClock.elapsedRealtime();
			requestTimes.put(request, timeStats);
		}
	}
	
	public static void recordRequestSent(MtopRequest request){
		if(isApiMonitor2(request) && requestTimes != null && request != null && requestTimes.containsKey(request)) {
			PlaybackTimeStats timeStats = requestTimes.get(request);
			// This stores a raw clock reading, not a duration. For example, a start of 1000 and a
			// send at 1120 give 120 ms.
			if(timeStats != null )timeStats.endTime = SystemClock.elapsedRealtime();
		}

	}
	
	public static void recordResponseReceived(MtopRequest request){
		if(isApiMonitor2(request) && requestTimes != null && request != null && requestTimes.containsKey(request)) {
			PlaybackTimeStats timeStats = requestTimes.get(request);
			if(timeStats != null)timeStats.pauseTime = SystemClock.elapsedRealtime();
		}	
	}
	
	public static void finishTiming(MtopRequest request){
		if(isApiMonitor2(request) && requestTimes != null){
			if(request != null && requestTimes.containsKey(request)){
				PlaybackTimeStats timeStats = requestTimes.get(request);
				if(timeStats != null){
					// Like the other fields, this holds a clock reading, here the moment the
					// request finished.
					timeStats.totalTime = SystemClock.elapsedRealtime();
					String apiName=request.getApiName();
					String version=request.getVersion();
					if(MtopMonitor.listener!=null)MtopMonitor.listener.mtopRequestTime(apiName, version, timeStats);
				}
			}
			// This runs even when no stats were found, so the entry is always dropped once an
			// approved request finishes.
			removeRequestTime(request);
		}
	}

	public static void removeRequestTime(MtopRequest request) {
		if(request != null && requestTimes != null){
			requestTimes.remove(request);
		}
	}
	
	public static interface MtopWhileListener{
		public boolean isApiMonitor(MtopRequest request);
	}
}
