/*
 * Holds the state of one payment trade: caller pid, business type, parameter string, pay result,
 * window adapters and status fields. Callbacks are not stored here but fetched from TradeManager
 * by business type on each call. exit sends a request to the hardware pay helper and then wakes
 * any thread waiting on the pay result's monitor.
 */
package com.alipay.android.app.base.trade;

import com.alipay.android.app.IAlipayCallback;
import com.alipay.android.app.IRemoteCallback;
import com.alipay.android.app.base.model.PayResult;
import com.alipay.android.app.base.pay.IActivityAdapter;
import com.alipay.android.app.flybird.ui.window.BraleTroWindowActivityAdapter;
import com.alipay.android.app.flybird.ui.window.BraletroLocalViewActivityAdapter;
import com.alipay.android.app.hardwarepay.HardwarePayUtil;
import com.alipay.android.app.hardwarepay.base.RequestManager;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.logic.util.ExternalinfoUtil;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.LogUtils;
import com.pnf.dex2jar0;

import java.util.Map;

public class Trade {
	private int pid;
	private int bizType;
	private String params;
	private PayResult payResult;
	private IActivityAdapter activityAdapter;
	private IActivityAdapter localViewAdapter;
	private boolean noLoading = false;
	private boolean finished = false;
	
	private int state;
	private String statusMessage = "";
	
	private long startTime = 0;
	
	private boolean pending = false;

	public Trade(int p, int bt, String s, PayResult pr) {
		pid = p;
		bizType = bt;
		params = s;
		payResult = pr;
		startTime = System.currentTimeMillis();
		
		// Only a no_loading entry that parses to exactly 1 sets noLoading. A missing key leaves it
		// false. A non-numeric value such as "yes" makes parseInt throw, the exception is
		// swallowed, and the flag also stays false.
		Map<String, String> map = ExternalinfoUtil.parseExternalInfo(s);
		if(map != null &&map.get("no_loading") != null)
		{
			String noLoading = map.get("no_loading");
			try {
				if(Integer.parseInt(noLoading) == 1)
				{
					this.noLoading = true;
				}
			} catch (Exception e) {
			}
		}
	}
	
	public void setFinished(boolean finished)
	{
		this.finished = finished;
	}
	
	public boolean getFinished()
	{
		return finished;
	}

	public IRemoteCallback getRemoteCallback() {
		dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
		// The callback is looked up fresh from TradeManager by bizType, so the result follows
		// whatever is registered for that type at the time of the call.
		return TradeManager.getInstance().getRemoteCallback(bizType);
	}

	public IAlipayCallback getAlipayCallback() {
		dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
		return TradeManager.getInstance().getAlipayCallback(bizType);
	}
	

	public int getPid() {
		return pid;
	}

	public int getBizType() {
		return bizType;
	}
	

	public String getParams() {
		return params;
	}
	

	public void exit() {
		dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);

		try {
			LogUtils.record(1,"phonecashiermsp", "Trade.exit","Trade-exit");
			JSONObject json = new JSONObject();
			
			// The JSON sent is {"type":506}; any failure while building or sending it is
			// swallowed, so the notify below still runs.
			json.put("type",506);
			
			HardwarePayUtil.getInstance().process(GlobalContext.getInstance().getContext(),
					RequestManager.DEFAULT_REQUEST, json.toString());
		} catch (Exception e) {
			
		}
		
		// release whoever is waiting on the pay result
		if (payResult != null) {
			synchronized (payResult) {
				payResult.notifyAll();
			}
		}
	}

	public PayResult getPayResult() {
		return payResult;
	}

	public IActivityAdapter getActivityAdapter() {
		// With no adapter set, a new BraleTroWindowActivityAdapter is built on every call and not
		// stored, so two calls return different objects. getLocalViewAdapter instead creates its
		// default once and keeps it.
		return activityAdapter == null ? new BraleTroWindowActivityAdapter() : activityAdapter;
	}

	public void setActivityAdapter(IActivityAdapter adapter) {
		activityAdapter = adapter;

	}

	public IActivityAdapter getLocalViewAdapter() {
		if (localViewAdapter == null) {
			localViewAdapter = new BraletroLocalViewActivityAdapter();
		}
		return localViewAdapter;
	}

	public void setLocalViewAdapter(IActivityAdapter localViewAdapter) {
		this.localViewAdapter = localViewAdapter;
	}

	public boolean getNoLoading() {
		return noLoading;
	}

	public void setState(int state) {
		this.state = state;
	}
	
	public int getState() {
		return state;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
	
	public long getStartTime() {
		dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
		return startTime;
    }
	
	
}
