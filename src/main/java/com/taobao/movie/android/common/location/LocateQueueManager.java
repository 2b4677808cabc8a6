/*
 * Queues callers waiting for a GPS fix or for a city lookup, each with an optional timeout, and
 * stops the location backend once nothing is left to wait for. The backend feeds each fix into
 * dispatchLocation. That method stamps the time, serves the GPS listeners, and starts one region
 * request if region listeners are queued. The region response writes cityId and cityName into the
 * same LocationInfo and runs notifyListeners again, which then serves the region listeners.
 * Timeouts are delayed Handler messages whose what is the listener's hashCode, and success or
 * cancel removes them. setLocationInterface must be called before finishIfIdle can stop anything.
 */
package com.taobao.movie.android.common.location;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.location.listener.LocateGpsListener;
import com.taobao.movie.android.common.location.listener.LocateRegionListener;
import com.taobao.movie.android.common.location.mtop.RegionRequest;
import com.taobao.movie.android.common.location.mtop.RegionResponse;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 
 * 这里是管理多个定位的请求和分发
 *  1.每个定位接收者可设置超时时间，超时后通知该接收者并将其移除；
 *  2.定位接收者都处理完后停止定位服务；
 * */
public class LocateQueueManager{
	public static boolean DEBUG = true;
	private static LocateQueueManager manager;

	
	/**
	 * True while a region request is in flight, so requestRegionIfNeeded sends no second one, and
	 * finishIfIdle may stop the backend while region listeners wait on the network rather than on
	 * a fix.
	 */
	AtomicBoolean regionRequesting = new AtomicBoolean(false);
	private LocationInterface locationInterface;
	public void setLocationInterface(LocationInterface locationInterface) {
		this.locationInterface = locationInterface;
	}
	
	private LocateQueueManager(){
		
	}
	
	/**
	 * Lazy singleton; synchronized so concurrent first calls share one instance.
	 */
	public synchronized static LocateQueueManager getInstance(){
		if (manager == null){
			manager = new LocateQueueManager();
		}
		return manager;
	}
	
	//最后一次定位的时间值
	private long lastLocateTime = 0;
	/**
	 * Milliseconds of the last accepted fix, or 0 after cancelLocate; AmapLocateImpl reuses a
	 * cached fix only when this is under five minutes old.
	 */
	public long getLastLocateTime() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		return lastLocateTime;
	}
	
	//GPS定位待分发的listener list
	List<LocateGpsListener> gpsListeners = new ArrayList<>(4);
	
	//区域定位待分发的listener list
	List<LocateRegionListener> regionListeners = new ArrayList<>(4);
	
	//处理接收者的超时消息
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dex2jar2.b(dex2jar2.a() ? 1 : 0);
			// Each branch returns early on a mismatched message, which also skips finishIfIdle.
			if( msg.obj instanceof LocateGpsListener ){
				LocateGpsListener listener = (LocateGpsListener) msg.obj;
				if( listener == null || msg.what != listener.hashCode()){
					return;
				}
				// true tells the listener this failure is a timeout; cancelLocate passes false.
				listener.onFailed(true);
				gpsListeners.remove(listener);
			}
			if( msg.obj instanceof LocateRegionListener ){
				LocateRegionListener listener = (LocateRegionListener) msg.obj;
				if( listener == null || msg.what != listener.hashCode()){
					return;
				}
				listener.onFailed(true);
				regionListeners.remove(listener);
			}
			finishIfIdle();
		}
	};
	
	/**
	 * A negative timeout queues the listener with no deadline; it does not start locating, the
	 * caller does.
	 */
	public void addGpsListener( LocateGpsListener listener, long timeout){
		//timeout每一个回调都有，但是服务只有一个
		if( timeout >= 0 ){
			Message message = new Message();
			message.what = listener.hashCode();
			message.obj = listener;
			handler.sendMessageDelayed(message, timeout);
		}
		gpsListeners.add(listener);
	}
	
	public void addRegionListener( LocateRegionListener listener, long timeout){
		if( timeout >= 0 ){
			Message message = new Message();
			message.what = listener.hashCode();
			message.obj = listener;
			handler.sendMessageDelayed(message, timeout);
		}
		regionListeners.add(listener);
	}
	
	/**
	 * 将获取的location分发并请求区域
	 */
	public void dispatchLocation( LocationInfo info ){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		// Both coordinates zero counts as no fix, so queued listeners keep waiting for a later fix
		// or their timeout.
		if(info == null || (info.latitude == 0 && info.longitude == 0)){
			return;
		}
		lastLocateTime = System.currentTimeMillis();
		if( gpsListeners != null && gpsListeners.size() != 0 ){
			// A fresh fix has an empty cityId, so this call serves only GPS listeners.
			notifyListeners(info);
		}
		requestRegionIfNeeded(info);
	}
	
	/**
	 * Fails and drops GPS listeners only; region listeners stay queued, and the zeroed time
	 * disables cached-fix reuse.
	 */
	public void cancelLocate(){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		lastLocateTime = 0;
		if( gpsListeners != null && gpsListeners.size() != 0 ){
			Iterator<LocateGpsListener> listenerIterator = gpsListeners.iterator();
			while( listenerIterator.hasNext() ){
				LocateGpsListener listener = listenerIterator.next();
				if( listener != null ){
					listener.onFailed(false);
					handler.removeMessages(listener.hashCode());
					listenerIterator.remove();
				}
			}
		}
		finishIfIdle();
	}
	
	final void notifyListeners(LocationInfo info) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		if(info == null){
			return;
		}
		
		//通知位置services
		if( gpsListeners != null && gpsListeners.size() != 0 ){
			Iterator<LocateGpsListener> listenerIterator = gpsListeners.iterator();
			while( listenerIterator.hasNext() ){
				LocateGpsListener listener = listenerIterator.next();
				// Each served listener leaves the queue and loses its timeout, so one fix answers
				// it once; null entries are dropped silently.
				listenerIterator.remove();
				if( listener != null ){
					listener.onLocationSuccess(info);
					handler.removeMessages(listener.hashCode());
				}
			}
		}
		
		//通知区域services
		if( regionListeners != null && regionListeners.size() != 0 ){
			// Region listeners are served only after the region response has filled cityId.
			if( !TextUtils.isEmpty(info.cityId) ){
				Iterator<LocateRegionListener> listenerIterator = regionListeners.iterator();
				while( listenerIterator.hasNext() ){
					LocateRegionListener listener = listenerIterator.next();
					listenerIterator.remove();
					if( listener != null ){
						listener.onRegionSuccess(info);
						handler.removeMessages(listener.hashCode());
					}
				}
			}	
		}
		
		finishIfIdle();
	}
	
	/**
	 * Also called with coordinates -1, -1 after locate errors; sends nothing when no region
	 * listener waits or a request is already in flight.
	 */
	public void requestRegionIfNeeded(LocationInfo info) {
		if( regionListeners != null && regionListeners.size() != 0){
			if( !regionRequesting.get() ){
				requestRegion(info);
			}
		}
	}
	
	/**
	 * Example: 0 GPS listeners, 2 region listeners, request in flight → backend stopped, returns
	 * true; same with no request in flight → keeps running, returns false.
	 */
	final boolean finishIfIdle() {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		boolean finished = false;
		if( gpsListeners.size() == 0  
				&&(regionListeners.size() == 0 || regionRequesting.get() ) ){
			if(locationInterface != null){
				locationInterface.stop();
			}
			finished = true;
		}
		return finished;
	}
	
	private void requestRegion( final LocationInfo info){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		Shawshank shawshank = new Shawshank();
		ShawshankRequest<RegionResponse> request = new ShawshankRequest<RegionResponse>();
		RegionRequest coordinateRequest = new RegionRequest();
    	coordinateRequest.setLatitude(info.latitude);
    	coordinateRequest.setLongitude(info.longitude);
    	request.setType(1);
    	request.setRequest(coordinateRequest);
    	request.setClz(RegionResponse.class);
    	request.setAutoCancel(false);
    	request.setListener(new ShawshankDefaultListener<RegionResponse>() {
    		@Override
    		public void onPreExecute() {
    			super.onPreExecute();
    		}
			@Override
			public void onSuccess(@NonNull ShawshankResponse<RegionResponse> response) {
				dex2jar2.b(dex2jar2.a() ? 1 : 0);
				// Cleared before the checks so an empty response still lets the next fix send a
				// new request.
				regionRequesting.set(false);
				if( response == null || response.data == null || response.data.returnValue == null){
					return;
				}
				if (DEBUG) {
					String regionLog = "fetch region:" + response.data.returnValue;
				}
				// A nonzero returnCode or onFail leaves region listeners queued until their
				// timeout or a later fix.
				if( response.data.returnCode == 0 ){
					info.cityId = response.data.returnValue.cityCode;
		            info.cityName = response.data.returnValue.regionName;
		            notifyListeners(info);
				}
			}
			@Override
			public void onFail(@NonNull ShawshankResponse<RegionResponse> response) {
				dex2jar2.b(dex2jar2.a() ? 1 : 0);
				regionRequesting.set(false);
				super.onFail(response);
			}
    	});
    			
    	// This is where the flag is actually claimed; if another caller got there first, the built
    	// request is dropped unsent.
    	if( regionRequesting.compareAndSet(false, true) ){
    		shawshank.send( request );
    	}
	}
	
}
