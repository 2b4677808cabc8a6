/*
 * Supplies the service side for the payment binder: createBinder wraps an IServiceAdapter in an
 * AlixPaySdkServiceStub, whose methods forward each incoming IAlixPay call to that adapter. The
 * adapter is held through a weak reference, so once it has been collected the calls return an
 * empty string, false or nothing instead of reaching it. getChannelInfo lazily builds a channel
 * object by reflection from a class name in GlobalConstant.
 */
package com.alipay.android.app.pay;

import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.android.app.IServiceAdapter;
import com.alipay.android.app.MspInitAssistService;
import com.alipay.android.app.pay.channel.ChannelInfo;
import com.pnf.dex2jar2;

import java.lang.ref.WeakReference;

public class MspInitAssistServiceImpl extends MspInitAssistService {
	/**
	 * Cached after the first successful reflective load; it stays null when loading fails, so
	 * later calls try again.
	 */
	private ChannelInfo channelInfo;

	@Override
	public ChannelInfo getChannelInfo(){
		dex2jar2.setActive(dex2jar2.isActive() ? 1 : 0);
		if (null == channelInfo) {
			try{
				// the channel implementation class is resolved by name at runtime
				channelInfo = (ChannelInfo) Class.forName("com.alipay.android.app.pay.channel."+GlobalConstant.channelClassName).newInstance();  
			}catch(Exception e){
				// Any exception from the lookup, the instantiation or the cast, such as an unknown
				// class name, yields null and leaves the cache empty.
				return null;
			}
		}
		return channelInfo;
	}

	@Override
	public void onInit() {
	}

	public class AlixPaySdkServiceStub extends IAlixPay.Stub {
		/**
		 * Weak so the stub does not keep the adapter alive; the forwarding methods check get() for
		 * null before each use.
		 */
		private WeakReference<IServiceAdapter> adapterRef;

		public AlixPaySdkServiceStub(IServiceAdapter adapter) {
			adapterRef = new WeakReference<IServiceAdapter>(adapter);
		}

		@Override
		public String pay(String data) throws RemoteException {
			return adapterRef.get() != null ? adapterRef.get().pay(data) : "";
		}

		@Override
		public String payWithURL(String url) throws RemoteException {
			return adapterRef.get() != null ? adapterRef.get().payWithUrl(url) : "";
		}

		@Override
		public boolean checkAccountIfExist() throws RemoteException {
			return adapterRef.get() != null ? adapterRef.get()
					.checkAccountIfExist() : false;
		}

		@Override
		public void registerCallback(IAlixPayCallback cb) throws RemoteException {
			 // Reads the reference once so the null check and the call use the same adapter; a
			 // collected adapter makes registration a no-op.
			 IServiceAdapter adapter = adapterRef.get();
			 if (adapter != null) {
				 adapter.registerCallback(cb);
			 }
		}
		
		@Override
		public void unregisterCallback(IAlixPayCallback cb) throws RemoteException {
			 IServiceAdapter adapter = adapterRef.get();
			 if (adapter != null) {
				 adapter.unregisterCallback(cb);
			 }
		}

		@Override
		public boolean manager(String data) throws RemoteException {
			IServiceAdapter adapter = this.adapterRef.get();
			return adapter != null ? adapter.manager(data) : false;
		}

		@Override
		public String loadTID() throws RemoteException {
			return this.adapterRef.get() != null ? this.adapterRef.get().loadTid() : "";
		}
	}

	@Override
	public IBinder createBinder(IServiceAdapter adapter) {
		// Each call returns a new stub bound to the given adapter.
		return new AlixPaySdkServiceStub(adapter);
	}
}
