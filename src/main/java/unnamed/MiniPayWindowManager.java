/*
 * Drives one payment UI flow for a business id. It listens to a FrameStack through onFrame and
 * hands each frame to processFlow. processFlow renders the frame by type: a transition that waits
 * for a page container, a timed toast, a button dialog, or a content view or template. User and
 * template actions come back as FlybirdActionType objects through dispatchAction and onEvent.
 * executeAction handles each event by posting MspMessages to MessageCenter, opening intents, or
 * starting fingerprint or bracelet checks whose broadcast receivers are kept in fields.
 * resetUiState clears those receivers and the validate dialog before new UI is shown. release
 * drops the container, context and handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.android.app.IAlipayCallback;
import com.alipay.android.app.IRemoteCallback;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.exception.NetErrorException;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager$11;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager$13;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager$14;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.hardwarepay.HardwarePayUtil;
import com.alipay.android.app.hardwarepay.base.HardwarePayValidateDialog;
import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.ui.quickpay.window.MiniPayActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗管理类
 * 
 */
public class MiniPayWindowManager implements FrameCallback, BraletroEventListener {
	/**
	 * Context
	 */
	private Context context;

	/**
	 * 主线程Handler，主要用于更新UI
	 */
	private Handler mainHandler;

	/**
	 * 弹窗，Activity容器接口
	 */
	private PayView payService;

	/**
	 * 业务ID
	 */
	private int bizId;

	/**
	 * 当前应用的包名
	 */
	private String packageName;

	/**
	 * 调用参数
	 */
	private String payParam;

	/**
	 * Frame的Stack
	 */
	private FrameStack flow;

	public static Object sLock = new Object();

	/**
	 * 构造函数
	 * 
	 * @param bizId
	 * @param param
	 */
	public MiniPayWindowManager(int bizId, String param) {
		// Takes the context from the AppContext2 singleton, so that singleton must already hold
		// one. The handler is bound to the main looper, so UI tasks run on the main thread
		// whichever thread builds this object.
		this.bizId = bizId;
		this.context = AppContext2.getInstance().getContext();
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.packageName = context.getPackageName();
		this.payParam = param;
		// The pay parameter is also stored globally in AppContext2, so the most recently built
		// manager's parameter is what AppContext2 returns.
		AppContext2.getInstance().setPayParam(this.payParam);
		this.flow = new FrameStack();
		// Registering this object as listener is what routes frames from the stack into onFrame
		// and then processFlow.
		this.flow.addListener(this);

		// Built last because it receives this object; the same dispatcher is passed to
		// renderTemplate and startScanFace so their results come back here.
		templateListener = new ActionEventDispatcher(this);
	}

	/**
	 * 有延迟时延迟分发Action，否则直接处理
	 */
	@Override
	public void dispatchAction(FlybirdActionType action) {
		// A null action is ignored. A positive c() value wraps the action in an EventNotifyTask
		// and posts it as message type 15 for this bizId, delayed by that many milliseconds. Zero
		// or a negative value runs onEvent at once on the calling thread.
		if (action != null) {
			int millis = action.c();
			if (millis > 0) {
				MspMessage m = new MspMessage();
				m.bizId = bizId;
				m.msgType = 15;
				m.obj = new EventNotifyTask(this, action);
				MessageCenter.getInstance().postDelayedMessage(m, millis);
			} else {
				onEvent(action);
			}
		}
	}

	/**
	 * PushFrame
	 * 
	 * @param lastFlow
	 * @param newFrame
	 * @param rollback
	 * @throws AppErrorException
	 */
	@Override
	public void onFrame(FrameStack lastFlow, PayFrame newFrame, boolean rollback) throws AppErrorException {
		// lastFlow and rollback are not consulted, so forward and backward frames are rendered the
		// same way.
		processFlow(newFrame);
	}

	/**
	 * 启动Mini支付
	 * 
	 * @throws AppErrorException
	 */
	private void launchMiniPayIfNeeded() throws AppErrorException {

		String className = MiniPayActivity.class.getCanonicalName();
		// A container is requested when none is attached or when the attached one is not a
		// MiniPayView. While a MiniPayView is attached, repeated calls do nothing.
		if (payService == null || (!(payService instanceof MiniPayView))) {
			dispatchToCallback(className);
		}

	}

	/**
	 * 清空页面栈并发送结果消息
	 */
	public void showPayView(String data) {
		// Clears every frame before posting the result, so a later back action has nothing to
		// return to. A null or empty data value is replaced by OrderParser's default result. The
		// text goes out as message type 16, what 2007, after resetUiState has removed receivers
		// and the dialog.
		getFlow().clearFrames();
		final String text = TextUtils.isEmpty(data) ? OrderParser.getDefaultResult() : data;
		resetUiState();
		MspMessage m = new MspMessage();
		m.bizId = bizId;
		m.msgType = 16;
		m.what = 2007;
		m.obj = text;
		MessageCenter.getInstance().postMessage(m);
	}

	/**
	 * 发送消息到调用方应用
	 * 
	 * @param clsName
	 */
	private void dispatchToCallback(String clsName) {
		// Requires CallbackRegistry to hold a request for this bizId; its request id travels with
		// the launch so the started container can be matched to it.
		PayRequest request = CallbackRegistry.getInstance().getRequest(bizId);
		int taskId = request.getRequestId();
		IAlipayCallback callback = request.getAlipayCallback();
		IRemoteCallback remoteCallback = request.getRemoteCallback();

		try {
			// The remote callback is preferred, then the plain callback, and only when both are
			// null is the activity started directly. Any exception from a callback is logged and
			// falls back to a direct start, so the container is still requested.
			if (remoteCallback != null) {
				remoteCallback.a(packageName, clsName, taskId, null);
			} else if (callback != null) {
				callback.a(packageName, clsName, taskId, null);
			} else {
				startActivityByName(clsName, taskId);
			}
		} catch (Exception e) {
			LogUtil2.printException(e);
			LogManager.logError("ex", e.getClass().getName(), e);
			startActivityByName(clsName, taskId);
		}
	}

	/**
	 * 通过调用类名启动Mini
	 * 
	 * @param clsName
	 */
	private void startActivityByName(String clsName, int taskId) {
		Context cxt = AppContext2.getInstance().getContext();
		Intent intent = new Intent();
		// The component comes from this package and the given class name. FLAG_ACTIVITY_NEW_TASK
		// is needed because the application context is not an Activity. The request id is stored
		// under the key "CallingPid".
		intent.setClassName(packageName, clsName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("CallingPid", taskId);
		cxt.startActivity(intent);
	}

	/**
	 * 设置UI层容器
	 * 
	 * @param service
	 * @throws AppErrorException
	 */
	public void setPayService(Object service) throws AppErrorException {
		// The cast fails unless the object is a PayView. processFlow holds waitLock from
		// requesting the container until it starts waiting. A container attaching from another
		// thread therefore blocks on the lock until that wait begins, so this notify cannot be
		// lost and ends the wait early.
		this.payService = (PayView) service;
		this.payService.setCallback(this);
		synchronized (waitLock) {
			waitLock.notify();
		}
	}

	/**
	 * The page container set through setPayService.
	 */
	public void attachWindow(BraletroWindow window) throws AppErrorException {
		// The window becomes the container through setPayService, so it has to be a PayView and it
		// also wakes a waiting transition frame.
		setPayService(window);
	}

	public PayView getPayService() {
		return payService;
	}

	public HardwarePayValidateDialog getValidateDialog() {
		return validateDialog;
	}

	public Context getContext() {
		return context;
	}

	public int getBizId() {
		return bizId;
	}

	/**
	 * Clears the UI state of the last frame before a new view is built.
	 */
	void prepareForRender() {
		resetUiState();
	}

	/**
	 * Delegates to sendRequest, where taskId becomes the message bizId, requestCode its what and
	 * resultCode its msgType.
	 */
	void doDisposeAndPost(int taskId, int requestCode, Object obj, int resultCode) {
		sendRequest(taskId, requestCode, obj, resultCode);
	}

	public FrameStack getFlow() {
		return flow;
	}

	public void handleException(Throwable e) throws AppErrorException {
		// The submitting flag is cleared before the no-loading check, so it is reset even when the
		// method returns without showing anything.
		AppContext2.getInstance().setSubmitting(false);
		if (CallbackRegistry.getInstance().getRequest(bizId).isNoLoading()) {
			return;
		}
		LogUtil2.info(" MiniWindowManager onException");
		if (payService == null || e == null) {
			// A missing container, or a null throwable, first asks for the container. A null
			// throwable fails the instanceof test and goes to postException.
			launchMiniPayIfNeeded();
		}

		if (e instanceof NetErrorException) {
			PayStatus.getInstance().setNetError(true);
			Context cxt = AppContext2.getInstance().getContext();
			String msg = e.getMessage();
			// With no message text, the fallback depends on PayStatus's current code. "6004"
			// selects the mini_net_error string. Any other code, including none, selects
			// mini_net_error_weak and sets the code to "6002".
			if (TextUtils.isEmpty(msg)) {// 没有包含提示信息
				String reason = PayStatus.getInstance().getCode();
				if (!TextUtils.isEmpty(reason) && reason.equals("6004")) {
					msg = cxt.getString(ResourceLookup.getStringId("mini_net_error"));
				} else {
					msg = cxt.getString(ResourceLookup.getStringId("mini_net_error_weak"));
					PayStatus.getInstance().setCode("6002");
				}
			}
			// The alert is built from the text and the exception's error code and shown later on
			// the main thread through AlertNetErrorTask.
			postErrorMessage(ErrorHelper.buildErrorMessage(msg, ((NetErrorException) e).getErrorCode()));
		} else {
			postException(e);
		}
	}

	private void postException(Throwable e) {
		AlertAppErrorTask uTask = new AlertAppErrorTask(this, e);
		this.mainHandler.sendMessage(obtainMainMessage(uTask));
	}

	private void postErrorMessage(String msg) {
		AlertNetErrorTask uTask = new AlertNetErrorTask(this, msg);
		this.mainHandler.sendMessage(obtainMainMessage(uTask));
	}

	private Message obtainMainMessage(Runnable runnable) {
		Message msg;
		// Tagging the message with this manager as obj lets disposeAndPost's
		// removeCallbacksAndMessages(this) drop pending error alerts. Runnables given to post
		// carry no token and stay queued.
		msg = Message.obtain(mainHandler, runnable);
		msg.obj = this;
		return msg;
	}

	public void processFlow(PayFrame frame) throws AppErrorException {
		AppContext2.setCurrentBizId(frame.getBizId());
		LogManager.logStop();
		// Receivers, the validate dialog and the UI status broadcast are reset before any frame
		// type is handled, so an earlier authentication cannot outlive its page.
		resetUiState();

		// 收银台页面显示逻辑
		int frameType = frame.getFrameType();
		// Frame type 0 is a transition. The container is requested under waitLock and the thread
		// then waits at most 10 * 1000 = 10000 ms for setPayService to notify. If no container
		// arrived by then, the flow ends with the default result.
		if (0 == frameType) {
			// 未接管页面，跳转收银台
			synchronized (waitLock) {
				launchMiniPayIfNeeded();

				try {
					// 等待页面容器创建
					waitLock.wait(10 * 1000l);
				} catch (InterruptedException e) {
					LogUtil2.printException(e);
					LogManager.logError("ex", "createMainContainer", e);
				}
			}

			// 接管了页面
			if (this.payService != null) {
				this.mainHandler.post(new DismissTask(this));
			} else {
				showPayView(null);
			}
		} else {
			PayRequest request = CallbackRegistry.getInstance().getRequest(bizId);
			// Unless loading is disabled for the request, a missing container ends the flow with
			// the default result before the frame is handled further.
			if (request.isNoLoading()) {// 传入禁止显示Loading画面
			} else {
				synchronized (waitLock) {
					if (this.payService == null && mainHandler != null) {
						showPayView(null);
					}
				}
			}

			// 停掉计时器
			TrackLogger.stopTimer();
			// Frame type 2 is a toast. It shows for the "time" value, or 2500 ms when that key is
			// absent. ShowTextTask is posted at once and FrameNotifyTask after that delay.
			if (2 == frameType) {
				long startTime = System.currentTimeMillis();
				JSONObject json = frame.getDataJson();
				JSONObject action = json.optJSONObject("act");

				int time = 2500;
				if (json.has("time")) {
					time = json.optInt("time");
				}

				// startTime is taken just before the JSON reads, so the recorded submit time
				// covers only those reads.
				LogManager.setSubmitTime(System.currentTimeMillis() - startTime);
				LogManager.setResponseTime(1);
				LogManager.setStartTime(1);
				LogManager.logStage("TOAST");
				String msg = json.optString("msg");
				String img = json.optString("img");

				// 发送Render事件
				mainHandler.post(new ShowTextTask(this, msg, img, frame));
				mainHandler.postDelayed(new FrameNotifyTask(this, frame), time);

				// 处理Action
				if (action != null && action.toString().length() > 2) {
					FlybirdActionType flyAction = new FlybirdActionType();
					flyAction.a(action);
					flyAction.a(frame.isLoading());
					flyAction.a(time);
					dispatchAction(flyAction);
				}

				// 处理Payload
				JSONObject payload = frame.getPayloadJson();
				if (payload != null) {
					FlybirdActionType payloadAction = new FlybirdActionType();
					payloadAction.a(payload);
					payloadAction.a(frame.isLoading());
					dispatchAction(payloadAction);
				}

			} else if (3 == frameType) {
				JSONObject json = frame.getDataJson();
				String txt = json.optString("msg");
				JSONArray btns = json.getJSONArray("btns");
				if (btns != null && btns.length() > 0) {
					// 默认取第一个按钮
					JSONObject defaultButton = (JSONObject) btns.get(0);
					String defaultButtonTxt = defaultButton.optString("txt");
					JSONObject defaultButtonAction = defaultButton.optJSONObject("act");
					FlybirdActionType defaultButtonActType = new FlybirdActionType();
					defaultButtonActType.a(defaultButtonAction);
					LogManager.setSubmitTime(1);
					LogManager.setResponseTime(1);
					LogManager.setStartTime(1);
					LogManager.logStage("FRAME_DIALOG");
					// Exactly two buttons give a two-button dialog and one button gives a
					// single-button dialog.
					if (btns.length() == 2) {
						JSONObject btn = (JSONObject) btns.get(1);
						String txt2 = btn.optString("txt");
						JSONObject act2 = btn.optJSONObject("act");
						FlybirdActionType actionType2 = new FlybirdActionType();
						actionType2.a(act2);
						payService.showDialog("", txt, defaultButtonTxt, defaultButtonActType, txt2, actionType2);
					} else if (btns.length() > 2) {
						final int CANCEL = 0;
						final int OK = 1;
						int length = btns.length();
						List<BraletroActionHolder> options = new ArrayList<BraletroActionHolder>();
						BraletroActionHolder cancelHolder = new BraletroActionHolder();
						cancelHolder.data = defaultButtonTxt;
						cancelHolder.actionType = defaultButtonActType;
						options.add(CANCEL, cancelHolder);

						for (int i = OK; i < length; i++) {
							BraletroActionHolder okHolder = new BraletroActionHolder();
							JSONObject btn = (JSONObject) btns.get(i);
							String txt1 = btn.optString("txt");
							okHolder.data = txt1;
							JSONObject act1 = btn.optJSONObject("act");
							FlybirdActionType actionType1 = new FlybirdActionType();
							actionType1.a(act1);
							okHolder.actionType = actionType1;
							options.add(i, okHolder);
						}
						payService.showOptionsDialog("", txt, options);
					} else {
						payService.showDialog("", txt, defaultButtonTxt, defaultButtonActType, null, null);
					}

				}

				// 处理Payload
				JSONObject payload = frame.getPayloadJson();
				if (payload != null) {
					FlybirdActionType payloadAction = new FlybirdActionType();
					payloadAction.a(payload);
					payloadAction.a(frame.isLoading());
					dispatchAction(payloadAction);
				}
			} else {
				// Any other frame type renders either a prepared content view or a template. A
				// content view is bound through AppContext and drawn on the main thread by
				// FrameRenderTask, and the payload is not read on this path.
				if (frame.getContentView() != null) {
					LogManager.setSubmitTime(1);
					LogManager.setResponseTime(1);
					LogManager.logStage(frame.getBizId());
					AppContext.bindContentView(null, frame.getContentView());
					mainHandler.post(new FrameRenderTask(this, frame));
				} else {
					// process payload
					JSONObject payload = frame.getPayloadJson();
					// The payload action object is created even when there is no payload, because
					// it is always passed on to ShowViewTask.
					FlybirdActionType payloadAction = new FlybirdActionType();
					if (payload != null) {
						payloadAction.a(payload);
						payloadAction.a(frame.isLoading());

						// 静默Action不在此分发
						if (!payloadAction.h()) {
							dispatchAction(payloadAction);
						}
					}

					// 首先检查Result是否是FP自动关闭
					JSONObject resultObj = frame.getResultJson();
					// An absent result JSON is rendered as an empty string. A "fingerPay" value of
					// true marks the request as done.
					String result = resultObj == null ? "" : resultObj.toString();
					if (resultObj != null) {
						boolean fingerPayAutoExit = resultObj.optBoolean("fingerPay", false);
						if (fingerPayAutoExit) {
							request.setDone(fingerPayAutoExit);
						}
					}
					// Frame数据渲染到引擎
					long nTime = System.currentTimeMillis();
					boolean bRet;
					// The arguments are evaluated inside the try, so a failure while getting the
					// activity is reported the same way as a template failure. Any exception is
					// logged and turned into an AppErrorException with code 35 through
					// ErrorHelper, and the method returns before timing is logged.
					try {
						bRet = AppContext.renderTemplate(frame.getCallbackId(), frame.getBizId(), this.payService.getActivity(), result, templateListener);
					} catch (Exception e) {
						LogManager.logErrorDetail("de", "0060012", e, "template_error:" + e.getClass().getName());
						e = new AppErrorException(ErrorHelper.buildErrorMessage("系统异常，请稍后再试", 35));
						ErrorHelper.handleError(bizId, e);
						return;
					}
					LogManager.setSubmitTime(System.currentTimeMillis() - nTime);
					LogManager.logStage(frame.getBizId());

					// 发送Render事件
					if (bRet) {
						mainHandler.post(new ShowViewTask(this, frame, request, payload, payloadAction));
					} else {
						Throwable e = new AppErrorException(ErrorHelper.buildErrorMessage("系统异常，请稍后再试", 35));
						ErrorHelper.handleError(bizId, e);
					}
				}
			}
		}

	}

	/**
	 * 用于Action返回写结果的Listener
	 */
	ActionEventDispatcher templateListener = null;

	/**
	 * 结束当前Activity
	 */
	final void finishPayActivity() {
		// Needs an attached container, because the Activity is taken from payService.
		AppContext.finishActivity(payService.getActivity());
	}

	/**
	 * 重置UI
	 */
	void resetUiState() {

		try {
			// Fingerprint receivers go first, then the bracelet receiver, then the validate
			// dialog, then a status value of 0 broadcast through the container activity when one
			// exists. Any throwable is swallowed, so showPayView and processFlow carry on whatever
			// fails here.
			unregisterFingerprintReceivers();
			// 手环
			if (braceletReceiver != null) {
				LocalBroadcastManager.getInstance(context).unregisterReceiver(braceletReceiver);
				braceletReceiver = null;
			}

			// 手环/三星指纹关闭密码提示验证框
			if (validateDialog != null) {
				validateDialog.dismiss();
				validateDialog = null;
			}
			// 广播手环、指纹UI状态
			Intent intent = new Intent("com.alipay.security.mobile.alipayauthenticatorservice.broadcast.UI_STATUS_ACTION");
			intent.putExtra("com.alipay.security.mobile.alipayauthenticatorservice.broadcast.UI_STATUS_VALUE", 0);
			if (payService != null)
				payService.getActivity().sendBroadcast(intent);
		} catch (Throwable t) {

		}

	}

	/**
	 * 执行Action
	 * 
	 * @param eventType
	 * @param event
	 * @param lastFrame
	 * @param biz
	 * @return
	 */
	private boolean executeAction(FlybirdActionType eventType, FlybirdActionType.a_2 event, PayFrame lastFrame, String biz) {
		// An event with no type only returns true. Otherwise the click is logged under the page
		// label from onEvent. The method returns true on every path.
		if (event.a != null) {
			// 用户行为日志
			LogManager.logClick(biz, event.a.getmAction());
		} else {
			return true;
		}

		switch (event.a) {
		case Exit:
			// Exit ends the flow with the last frame's result string, or the default result when
			// the stack is empty.
			if (lastFrame != null) {
				String result = lastFrame.buildResultString();
				showPayView(result);
			} else {
				showPayView(null);
			}
			break;
		case Back:
			// Back makes the container clickable again before going back. When goBack returns true
			// the flow ends with the default result. AppErrorException is only logged.
			if (flow != null) {
				try {
					// 恢复可点击状态
					payService.restoreState();
					if (flow.goBack()) {
						showPayView(null);
					}
				} catch (AppErrorException e) {
					LogManager.logError("ex", e.getClass().getName(), e);
				}
			}
			break;
		case Submit:
			JSONObject payParams = new JSONObject();
			this.lastSubmitTime = System.currentTimeMillis();

			JSONObject action = new JSONObject();
			try {
				// Submit reads "param" before "params". A nested "action" object has its "params"
				// merged into payParams and then replaces action, so "l2rmode" and "loadtxt" are
				// read from the inner object. With {"param":{"a":1},"action":{"params":{"b":2}}},
				// payParams is mergeJson of {"a":1} and {"b":2}. A parse error leaves action
				// empty.
				action = new JSONObject(eventType.b());
				if (action.has("param") || action.has("params")) {
					payParams = action.optJSONObject(action.has("param") ? "param" : "params");
				}

				if (action.has("action")) {
					JSONObject jaction = action.optJSONObject("action");
					if (jaction.has("params")) {
						JSONObject jparams = jaction.optJSONObject("params");
						payParams = PayRequestUtils.mergeJson(payParams, jparams);
					}
					action = action.optJSONObject("action");
				}
			} catch (JSONException e1) {
				action = new JSONObject();
			}
			if (action.has("l2rmode")) {
				payService.setViewState(action.optInt("l2rmode"));
			}

			// When e() is false, a non-empty "loadtxt" is appended to the log view and a missing
			// "loadtxt" shows the loading view. An empty "loadtxt" shows neither. restoreState
			// follows in both cases.
			if (!eventType.e()) {
				if (action.has("loadtxt")) {
					String loadtxt = action.optString("loadtxt");
					if (!TextUtils.isEmpty(loadtxt))
						payService.appendLog(new String[] { loadtxt });
				} else {
					payService.showLoading();
				}
				payService.restoreState();
			}
			// The submitting flag is set and the status code is taken from g() before posting. The
			// message is type 11, what 2003, with [params, action], the same form sendAuthResult
			// uses.
			AppContext2.getInstance().setSubmitting(true);
			String userId = eventType.g();
			PayStatus.getInstance().setCode(userId);
			PayStatus.getInstance().setNetError(false);
			MspMessage msg = new MspMessage();
			msg.bizId = bizId;
			msg.obj = new String[] { payParams.toString(), action.toString() };
			msg.msgType = 11;
			msg.what = 2003;
			MessageCenter.getInstance().postMessage(msg);
			break;
		case Auth:
			String[] strParams = eventType.f();
			try {
				// Auth needs at least one parameter, and both branches read strParams[2], so three
				// are needed. Any exception, including decoding or index errors, is only logged
				// and nothing starts.
				if (strParams != null && strParams.length > 0) {
					// 判断本地验证是否为true
					String payData = eventType.b();
					JSONObject jsonData = new JSONObject(payData);
					boolean isNtiveValidate = false;
					if (jsonData.has("param")) {
						JSONObject param = jsonData.optJSONObject("param");
						if (param.has("nativeValidate")) {
							isNtiveValidate = param.optBoolean("nativeValidate");
						}
					}
					if (TextUtils.equals(strParams[0], "fp")) {

						// The third parameter is URL-decoded as UTF-8 and wrapped by
						// HardwarePayUtil with the three protocol numbers. An "fpProtocolType" of
						// 1 in the last frame's result sets the last argument of
						// startFingerprintAuth.
						String requestMsg = URLDecoder.decode(strParams[2], "UTF-8");
						final int sensorProtocolVersion = 1;
						final int sensorPayProtocolVersion = 3;
						final int protocolVersion = 2;
						String header = HardwarePayUtil.getInstance().createRequestJson(sensorProtocolVersion, sensorPayProtocolVersion, protocolVersion, requestMsg);
						boolean isSamsungFPPay = false;
						JSONObject jsonObject = lastFrame.getResultJson();
						if (jsonObject.has("fpProtocolType")) {
							isSamsungFPPay = jsonObject.optInt("fpProtocolType") == 1;
						}
						startFingerprintAuth(strParams, context, header, jsonData.has("param") ? jsonData.optJSONObject("param") : new JSONObject(), isNtiveValidate, isSamsungFPPay);
					} else if (TextUtils.equals(strParams[0], "bl")) {
						if (strParams != null && strParams.length > 0) {
							// The bracelet request sends type 3, version 2 and the decoded third
							// parameter as data.
							JSONObject extInfo = new JSONObject();
							extInfo.put("type", 3);
							extInfo.put("version", 2);
							String sn = URLDecoder.decode(strParams[2], "UTF-8");
							extInfo.put("data", sn);
							startBraceletAuth(strParams, extInfo, isNtiveValidate, jsonData.has("param") ? jsonData.optJSONObject("param") : new JSONObject());
						}
					}

				}
			} catch (Exception e1) {
				LogUtil2.printException(e1);
			}
			break;
		case ScanCard:
			AppContext.startScanCard(this, payService.getActivity());
			break;
		case Scan:
			LogUtil2.debug("msp", "start scan fp or bl");
			strParams = eventType.f();
			// Scan needs at least four parameters. The fingerprint JSON adds "token" from the
			// fifth, "scanType" from the sixth, and "tipsMsg" from the seventh only when a sixth
			// exists; six parameters give token and scanType but no tipsMsg.
			if (strParams != null && strParams.length >= 4) {
				if (TextUtils.equals(strParams[0], "fp")) {
					JSONObject jsonData = new JSONObject();
					jsonData.put("bizId", bizId);
					jsonData.put("type", 602);
					jsonData.put("actionType", strParams[1]);
					jsonData.put("data", strParams[2]);
					jsonData.put("responseMsg", strParams[3]);
					if (strParams.length > 4)
						jsonData.put("token", strParams[4]);
					if (strParams.length > 5) {
						jsonData.put("scanType", strParams[5]);
						if (strParams.length > 6)
							jsonData.put("tipsMsg", strParams[6]);
					}
					HardwarePayUtil.getInstance().execute(payService.getActivity(), 1, jsonData.toString(), payService);
				} else if (TextUtils.equals(strParams[0], "bl")) {
					Intent intent = new Intent();
					intent.setClassName(context, "com.alipay.android.app.hardwarepay.bracelet.activity.HardwareHandleActivity");
					strParams = eventType.f();
					if (strParams != null && strParams.length > 3) {
						intent.putExtra("protocol", "new");
						intent.putExtra("type", strParams[0]);
						intent.putExtra("action", strParams[1]);
						intent.putExtra("reqMsg", strParams[2]);
						intent.putExtra("submitMsgName", strParams[3]);
						intent.putExtra("bizId", bizId);
					}

					// 拉起手环界面
					payService.resetLayout();
					// The bracelet activity is started for result with request code 3000, so the
					// container activity must handle that code.
					payService.getActivity().startActivityForResult(intent, 3000);
				}
			}
			break;
		case Bncb:
			// Bncb with event parameters quotes each one and joins them with commas, so ["a","b"]
			// becomes 'a','b'. Without them, the text between the first "(" and the first ")" of
			// b() is used, so "f(x,y)" gives x,y. Text without both brackets invokes nothing.
			if (event.a() != null) {
				int size = event.a().length;
				StringBuilder result = new StringBuilder();
				int i = 0;
				for (String content : event.a()) {
					result.append("'").append(content).append("'");
					if (i < size - 1) {
						result.append(",");
					}
					i++;
				}
				LogUtil2.info("msp", "type[" + event + "] type.getParams():" + result);

				AppContext.invokeCallback(result.toString());
			} else {
				String pageParams = eventType.b();
				if (pageParams != null && pageParams.contains("(") && pageParams.contains(")")) {
					pageParams = pageParams.substring(pageParams.indexOf("(") + 1, pageParams.indexOf(")"));
					AppContext.invokeCallback(pageParams);
					LogUtil2.info("msp", pageParams);
				}
			}
			break;
		case Bnvb:
			payService.restoreState();
			String pageParams = eventType.b();

			JSONObject params = new JSONObject(pageParams);
			// Only a "param" key posts message type 16, what 2005, carrying that value as a
			// string; the container is made clickable again in any case.
			if (params.has("param")) {
				MspMessage msg1 = new MspMessage();
				msg1.bizId = bizId;
				msg1.msgType = 16;
				msg1.what = 2005;
				msg1.obj = params.optString("param");
				MessageCenter.getInstance().postMessage(msg1);
			}
			break;
		case WapPay:
			new WapPayWaitThread(this, eventType).start();
			break;
		case OpenWeb:
			new WapPayThread(this, eventType).start();
			break;
		case OpenUrl:
			strParams = event.a();
			// The first parameter is opened as a browsable VIEW intent when PhoneInfo.canOpenUrl
			// allows it, and a fixed help page otherwise. A second parameter equal to "1" then
			// ends the flow with the default result.
			if (strParams != null && strParams.length > 0) {
				if (PhoneInfo.canOpenUrl(context)) {
					String urlStr = strParams[0];
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(Uri.parse(urlStr.toString()));
					intent.addCategory("android.intent.category.BROWSABLE");
					payService.openIntent(intent);
				} else {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(Uri.parse("https://help.example/help/guide.htm?page=forgotpwd"));
					payService.openIntent(intent);
				}
			}
			if (strParams != null && strParams.length > 1) {
				String _isFinish = strParams[1];
				if (_isFinish != null && _isFinish.equals("1"))
					showPayView(null);
			}
			break;
		case Redo:// 点击重试
			MspMessage msg1 = new MspMessage();
			// Redo shows loading before posting message type 11, what 1002, for this bizId.
			payService.showLoading();
			msg1.msgType = 11;
			msg1.what = 1002;
			msg1.bizId = bizId;
			MessageCenter.getInstance().postMessage(msg1);
			break;
		case ReturnData:
			try {
				// The parsed frame from d() goes straight to processFlow; a parse or render
				// AppErrorException is only logged.
				PayFrame nextFrame = PayFrame.parseResult(eventType.d());
				processFlow(nextFrame);
			} catch (AppErrorException e) {
				LogManager.logError("ex", e.getClass().getName(), e);
			}
			break;
		case ScanFace:
			AppContext.startScanFace(eventType.b(), templateListener);
			break;
		case FullPay:
			MspMessage msg11 = new MspMessage();
			msg11.msgType = 16;
			msg11.what = 1004;
			msg11.bizId = bizId;
			MessageCenter.getInstance().postMessage(msg11);
			break;
		case ReadPhoneNum:
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				String phonenum = tm.getLine1Number();
				// A leading "+86" is stripped. Any exception, such as a null number or a refused
				// permission, is swallowed and no callback is made.
				if (phonenum.startsWith("+86")) {
					phonenum = phonenum.substring(3);
				}
				AppContext.invokeCallback("'phonenum=" + phonenum + "'");
			} catch (Exception e) {
			}
			break;
		case None:
			payService.dismissProgressDialog();
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * 事件分发
	 */
	@Override
	public boolean onEvent(FlybirdActionType eventType) {
		// The label logged for clicks is "transition", "toast" or "dialog" for frame types 0, 2
		// and 3, the frame's bizId for any other type, and empty when the stack is empty.
		PayFrame lastFrame = this.getFlow().peekFrame();
		String biz = "";

		if (lastFrame != null) {
			int lastFrameType = lastFrame.getFrameType();
			biz = lastFrameType == 0 ? "transition" : lastFrameType == 2 ? "toast" : lastFrameType == 3 ? "dialog" : lastFrame.getBizId();
		}
		// 首先检查需要执行的事件
		FlybirdActionType.a_2[] events = eventType.a();
		if (events != null) {
			// Events run one after another in array order, and their results are ignored; this
			// method returns false on every path.
			for (FlybirdActionType.a_2 event : events) {
				executeAction(eventType, event, lastFrame, biz);
			}
		}
		return false;
	}

	// 上一次Submit的时间
	private long lastSubmitTime = -1;

	/**
	 * 手环相关处理
	 * 
	 * @param strParams
	 * @param _jsonData
	 * @param isNtiveValidate
	 * @param params
	 */
	private void startBraceletAuth(String[] strParams, JSONObject _jsonData, boolean isNtiveValidate, final JSONObject params) {
		// The bracelet card name is the fifth parameter when present; the fingerprint path reads
		// the fourth instead.
		String sn = strParams.length > 4 ? strParams[4] : null;
		LogUtil2.debug("BraletroWindowManager发起支付手环校验请求");

		// Each new check restarts the failure count and forgets any earlier validate dialog.
		retryCount = 0;
		validateDialog = null;
		// 添加校验结果的广播接收器
		if (braceletReceiver != null) {
			// A receiver from an earlier check is removed first, and failures are ignored, so only
			// one bracelet receiver stays registered.
			try {
				LocalBroadcastManager.getInstance(context).unregisterReceiver(braceletReceiver);
			} catch (Throwable e) {
			}
		}
		braceletReceiver = new FlybirdWindowManager$11(this, strParams, params);

		// 需要本地验证
		if (isNtiveValidate) {
			final String cardName = sn;
			payService.getActivity().runOnUiThread(new BlValidateTask(this, cardName));
		}

		// The result receiver is registered before HardwarePayUtil starts the check, so a fast
		// result broadcast is not missed.
		IntentFilter filter = new IntentFilter();
		filter.addAction("bracelet_authenticate_result");
		LocalBroadcastManager.getInstance(context).registerReceiver(braceletReceiver, filter);
		// 硬件组件发起校验请求
		HardwarePayUtil.getInstance().execute(context, 2, _jsonData);
	}

	/**
	 * 指纹支付支付处理
	 * 
	 * @param strParams
	 * @param context
	 * @param header
	 * @param params
	 * @param isNtiveValidate
	 * @param isSamsungFPPay
	 */
	private void startFingerprintAuth(String[] strParams, Context context, String header, final JSONObject params, boolean isNtiveValidate, boolean isSamsungFPPay) {
		String actionType = strParams[1];
		// The action type is the second parameter and the card name is the fourth when present.
		String sn = strParams.length > 3 ? strParams[3] : null;

		LogUtil2.debug("指纹支付 isNativeValidate:" + isNtiveValidate + " isSamsungFPPay:" + isSamsungFPPay + " params:" + params);

		retryCount = 0;
		validateDialog = null;

		// Kept in a field so later handling can tell the fpProtocolType 1 variant apart.
		this.samsungFpPay = isSamsungFPPay;

		// 先清理Receiver
		unregisterFingerprintReceivers();

		// 监听指纹传感器状态广播
		fingerprintStatusReceiver = new FlybirdWindowManager$13(this);

		IntentFilter statusFilter = new IntentFilter("com.alipay.security.mobile.alipayauthenticatorservice.broadcast.FINGERPRINTSENSOR_STATUS_ACTION");
		// The sensor-status receiver uses Context.registerReceiver while the result receiver uses
		// LocalBroadcastManager; unregisterFingerprintReceivers removes each through the same API
		// that registered it.
		context.registerReceiver(fingerprintStatusReceiver, statusFilter);

		// 添加校验结果的广播接收器
		fingerprintReceiver = new FlybirdWindowManager$14(this, actionType, params, sn, isSamsungFPPay);

		// 需要本地验证
		if (isNtiveValidate) {
			final String cardName = sn;
			// When native validation is asked for, the validate dialog task runs on the UI thread
			// before the hardware request starts.
			payService.getActivity().runOnUiThread(new FpValidateTask(this, isSamsungFPPay, cardName));
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("fingerprint_authenticate_result");
		LocalBroadcastManager.getInstance(context).registerReceiver(fingerprintReceiver, filter);

		// 硬件组件发起校验请求
		HardwarePayUtil.getInstance().execute(context, 1, header);

	}

	public void unregisterFingerprintReceivers() {
		try {
			LogUtil2.debug("msp", "toUnregisterReceiver");
			if (fingerprintStatusReceiver != null) {
				// Each receiver is removed through the API it was registered with, and its field
				// is nulled, so a second call does nothing.
				context.unregisterReceiver(fingerprintStatusReceiver);
			}
			fingerprintStatusReceiver = null;
			if (fingerprintReceiver != null) {
				LocalBroadcastManager.getInstance(context).unregisterReceiver(fingerprintReceiver);
			}
			fingerprintReceiver = null;
		} catch (Throwable e) {
		}

	}

	/**
	 * 发送事件通知 业务调用此方法，发送事件给hal层
	 * 
	 * @param bizId
	 * @param eventType
	 * @param data
	 */
	public void fireEvent(String bizId, FlybirdActionType.Type eventType, String data) {
		// The bizId parameter shadows the field and is used only in this log line.
		LogUtil2.debug("msp", "biz:" + bizId + " EventType:" + eventType + " EventData:" + data);

		FlybirdActionType actionType = new FlybirdActionType(eventType);
		actionType.a(data);
		// The data is set on the new action before the type's params are cleared, and the action
		// then runs through onEvent like a template event.
		eventType.setParams(null);

		onEvent(actionType);

	}

	/**
	 * 手环、指纹返回结果发送给后台，并取消广播接收器
	 * 
	 * @param resultStr
	 * @param params
	 * @param receiver
	 */
	public void sendAuthResult(String resultStr, JSONObject params, BroadcastReceiver receiver) {
		// The result is sent as {"name": resultStr} together with params, using the same message
		// type 11, what 2003, as Submit. params must not be null. Only a receiver registered with
		// LocalBroadcastManager can be removed here.
		JSONObject action = new JSONObject();
		action.put("name", resultStr);

		MspMessage msg = new MspMessage();
		msg.bizId = bizId;
		msg.obj = new String[] { params.toString(), action.toString() };
		msg.msgType = 11;
		msg.what = 2003;

		MessageCenter.getInstance().postMessage(msg);

		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

	}

	/**
	 * 手环校验结果广播接收器
	 */
	BroadcastReceiver braceletReceiver;

	/**
	 * 销毁
	 */
	final void release() {
		try {
			// The container's layout is reset before it is destroyed. Nulling context, mainHandler
			// and payService afterwards means methods that use them, such as disposeAndPost, must
			// not run after release.
			if (payService != null) {
				payService.resetLayout();

				payService.destroy();
			}
			PayStatus.getInstance().reset();

			this.context = null;
			this.mainHandler = null;
			this.payService = null;
		} catch (Exception e) {
			LogUtil2.printException(e);
		}
	}

	/**
	 * 释放不需要的Message，然后执行新的Message
	 * 
	 * @param taskId
	 * @param bizId
	 * @param obj
	 * @param resultCode
	 */
	public void disposeAndPost(int taskId, int bizId, Object obj, int resultCode) {
		LogUtil2.info(this.getClass().getSimpleName() + " dispose " + " handler " + this.mainHandler);
		// Only messages tagged with this manager, which are the pending error alerts from
		// obtainMainMessage, are removed. The retry task is then posted on the main thread.
		this.mainHandler.removeCallbacksAndMessages(this);
		this.mainHandler.post(new FrameRetryTask(this, taskId, bizId, obj, resultCode));
	}

	/**
	 * 发送Request
	 */
	final void sendRequest(int taskId, int requestCode, Object obj, int resultCode) {
		MspMessage msg = new MspMessage();
		// The first argument fills the message's bizId, requestCode fills what and resultCode
		// fills msgType.
		msg.bizId = taskId;

		msg.msgType = resultCode;
		msg.what = requestCode;
		msg.obj = obj;

		MessageCenter.getInstance().postMessage(msg);
	}

	/**
	 * 上一次手环或指纹校验失败的次数
	 */
	private int retryCount = 0;
	/**
	 * 验证支付密码提示框
	 */
	private HardwarePayValidateDialog validateDialog = null;
	/**
	 * 是否三星指纹支付
	 */
	private boolean samsungFpPay = false;
	/**
	 * 等待页面容器创建的锁
	 */
	private Object waitLock = new Object();

	/**
	 * 指纹校验结果广播接收器
	 */
	BroadcastReceiver fingerprintReceiver;

	/**
	 * Registered on the context rather than locally, so it has to be removed with
	 * context.unregisterReceiver.
	 */
	private BroadcastReceiver fingerprintStatusReceiver;
}
