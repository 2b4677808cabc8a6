/*
 * Tracks the two containers a trade can show, a main one and a local-view one, and which of them
 * is active. switchFrame picks or creates a container from the frame's window type. To create one,
 * it hands the activity name to a trade callback, or starts the activity itself, then blocks on
 * lock for up to 10 seconds. It wakes when onWindowLoaded records the new shower and makes it
 * active. Form events from the active shower reach eventHandler through onEvent, and closeAll
 * releases and finishes both showers.
 */
package com.alipay.android.app.base;

import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.IAlipayCallback;
import com.alipay.android.app.IRemoteCallback;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.flybird.ui.FlybirdEventListener;
import com.alipay.android.app.flybird.ui.data.FlybirdFrameChangeObserver;
import com.alipay.android.app.flybird.ui.data.FlybirdFrameStack;
import com.alipay.android.app.flybird.ui.data.FlybirdWindowFrame;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.flybird.ui.event.FlybirdEventHandler;
import com.alipay.android.app.flybird.ui.event.FlybirdOnFormEventListener;
import com.alipay.android.app.flybird.ui.window.BraleTroWindowActivityAdapter;
import com.alipay.android.app.flybird.ui.window.BraletroIFormShower;
import com.alipay.android.app.flybird.ui.window.BraletroLocalViewActivityAdapter;
import com.alipay.android.app.logic.util.ExternalinfoUtil;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.ui.quickpay.window.MiniPayActivity;
import com.alipay.android.app.ui.quickpay.window.MiniWebActivity;
import com.alipay.android.app.util.LogUtils;
import com.pnf.dex2jar2;

public class BaseWindowManager implements FlybirdFrameChangeObserver, FlybirdOnFormEventListener {

	/**
	 * This package goes into the start intent and is passed to the callbacks; tradeId selects the
	 * trade whose pid and callbacks are used.
	 */
	public String packageName;
	public int tradeId;
	private BraletroIFormShower mainFormShower;
	private BraletroIFormShower localViewFormShower;
	/**
	 * This field is set by onWindowLoaded, switchFrame and onLocalViewClosed, and the create
	 * methods test its type to decide whether a new container must be started.
	 */
	public BraletroIFormShower activeFormShower;
	public FlybirdEventListener eventListener = null;
	public FlybirdEventHandler eventHandler = null;

	/**
	 * Monitor shared by the two create methods, which wait on it, and onWindowLoaded, which
	 * notifies it.
	 */
	public Object lock = new Object();

	public FlybirdFrameStack getFrameStack() {
		return null;
	}

	@Override
	public void onFrameChanged(FlybirdFrameStack oriStack, FlybirdWindowFrame oriFrame, boolean isRemoveFrame) throws AppErrorException {

	}

	@Override
	public boolean onEvent(FlybirdActionType actionType) {
		return eventHandler.handleEvent(actionType);
	}

	@Override
	public void onAction(FlybirdActionType actionType) {

	}

	public void switchFrame(FlybirdWindowFrame windowFrame) throws AppErrorException {
		// Type 0 opens whichever container ExternalinfoUtil.useLocalView picks for the trade. Type
		// 1 closes an active local view and reuses a loaded main shower, creating one only if none
		// has loaded. Type 11 only switches back to a loaded local-view shower and starts nothing.
		// Other types change nothing.
		switch (windowFrame.getWindowType()) {
			case 0:
				if (ExternalinfoUtil.useLocalView(tradeId)) {
					createLocalViewContainer();
				} else {
					createMainContainer();
				}
				break;
			case 1:
				if (activeFormShower instanceof BraletroLocalViewActivityAdapter) {
					activeFormShower.close();
				}
				if (mainFormShower != null) {
					activeFormShower = mainFormShower;
				} else {
					createMainContainer();
				}
				break;
			case 11:
				if (!(activeFormShower instanceof BraletroLocalViewActivityAdapter) && localViewFormShower != null) {
					activeFormShower = localViewFormShower;
				}
				break;
			default:
				break;
		}
	}

	public void onResult(int actionType, int dataAnchor, Object resultObj, int reqCode) {

	}

	public void onError(Throwable exception) throws AppErrorException {

	}

	public void createMainContainer() throws AppErrorException {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);

		String activityName = MiniPayActivity.class.getCanonicalName();
		try {
			// sendToCallback runs while the lock is held, so onWindowLoaded's notifyAll, which
			// needs the same lock, cannot fire before wait has released it. wait returns after
			// 10000 ms even if no window reported, leaving activeFormShower unchanged.
			synchronized (lock) {
				// The start is skipped when a main window is already active, so repeated calls do
				// not open a second one.
				if (!(activeFormShower instanceof BraleTroWindowActivityAdapter)) {
					LogUtils.record(4, "phonecashiermsp#braletro", "BaseWindowManager.createMainContainer", activityName);

					sendToCallback(activityName);

					// wait until the window reports itself loaded, at most 10 seconds
					lock.wait(10000);
				}
			}
		} catch (InterruptedException e) {
			LogUtils.printExceptionStackTrace(e);
			StatisticManager.recordException("ex", "createMainContainer", e);
		}

	}

	public void createLocalViewContainer() throws AppErrorException {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		String activityName = MiniWebActivity.class.getCanonicalName();

		LogUtils.record(4, "phonecashiermsp#braletro", "BaseWindowManager.createLocalViewContainer", activityName);

		try {
			synchronized (lock) {
				// Same start-and-wait handshake as createMainContainer, skipped when a local view
				// is already active.
				if (!(activeFormShower instanceof BraletroLocalViewActivityAdapter)) {
					LogUtils.record(4, "phonecashiermsp#braletro", "BaseWindowManager.createLocalViewContaine.startContainer", activityName);
					sendToCallback(activityName);
					lock.wait(10000);
				}
			}
		} catch (InterruptedException e) {
			LogUtils.printExceptionStackTrace(e);
			StatisticManager.recordException("ex", "createMainContainer", e);
		}

	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets the start work even when the context from GlobalContext is not
	 * an activity; the caller's pid travels as the CallingPid extra.
	 */
	private void startActivityByClass(String activityName, int pid) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);

		Context context = GlobalContext.getInstance().getContext();
		Intent intent = new Intent();
		intent.setClassName(packageName, activityName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("CallingPid", pid);
		context.startActivity(intent);
	}

	/**
	 * Prefers the trade's remote callback, then its other callback, passing package, activity name
	 * and pid. It starts the activity directly only when both are null or the call throws.
	 * getTrade must find tradeId, since the trade is used without a null check.
	 */
	private void sendToCallback(String activityName) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		TradeManager tm = TradeManager.getInstance();

		Trade trade = tm.getTrade(tradeId);
		int pid = trade.getPid();
		IAlipayCallback alipayCallback = trade.getAlipayCallback();
		IRemoteCallback remoteCallback = trade.getRemoteCallback();

		try {
			if (remoteCallback != null) {
				remoteCallback.a(packageName, activityName, pid, null);
			} else if (alipayCallback != null) {
				alipayCallback.a(packageName, activityName, pid, null);
			} else {
				startActivityByClass(activityName, pid);
			}

		} catch (Exception e) {
			LogUtils.printExceptionStackTrace(e);
			StatisticManager.recordException("ex", e.getClass().getName(), e);
			startActivityByClass(activityName, pid);
		}

	}

	public BraletroIFormShower getActiveFormShower() {
		return activeFormShower;
	}

	/**
	 * Called once a window is ready. A local-view adapter fills localViewFormShower and anything
	 * else fills mainFormShower; the new shower then becomes active and sends its form events
	 * here. The argument must implement BraletroIFormShower or the cast throws.
	 */
	public void onWindowLoaded(Object formShower) throws AppErrorException {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		BraletroIFormShower showerAdapter = (BraletroIFormShower) formShower;
		if (formShower instanceof BraletroLocalViewActivityAdapter) {
			localViewFormShower = showerAdapter;

			LogUtils.record(4, "phonecashiermsp#braletro", "BaseWindowManager.onWindowLoaded", "mLocalViewFormShower");
		} else {
			mainFormShower = (BraletroIFormShower) formShower;
			LogUtils.record(4, "phonecashiermsp#braletro", "BaseWindowManager.onWindowLoaded", "mBraletroFormShower");
		}

		activeFormShower = (BraletroIFormShower) formShower;

		activeFormShower.setFormEventListener(this);

		// wake up the container creation waiting for this window
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	public void onPageLoaded(String url) {

	}

	/**
	 * Both showers are released and then finished, but the fields are not cleared, so they still
	 * refer to the finished showers afterwards.
	 */
	public void closeAll() {
		if (mainFormShower != null) {
			mainFormShower.release();
			mainFormShower.finish();
		}
		if (localViewFormShower != null) {
			localViewFormShower.release();
			localViewFormShower.finish();
		}
	}

	@Override
	public void onLocalViewClosed() {
		localViewFormShower = null;
		activeFormShower = mainFormShower;
	}
}
