/*
 * Static entry points for the Agoo push client, built on BaseRegistrar. The register methods check
 * their arguments, register the three receivers, set the group and UT version, then call
 * baseRegister; each option channel (GCM, CMNS, XiaomiRegistrar) registers only when its support
 * check passes. Notification preferences go into the shared "Agoo_AppStore" preferences. Tags,
 * subscriptions and message content go out as asynchronous MtopProxyRequest calls. Alias bind and
 * unbind are Mtop calls over HTTPSECURE: a successful bind stores the returned push_user_token in
 * AgooSettings, and a successful unbind clears the token and alias there.
 */
package com.taobao.agoo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.gcm.GCMRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

import org.android.Config;
import org.android.agoo.AgooSettings;
import org.android.agoo.client.BaseRegistrar;
import org.android.agoo.client.MtopProxyRequest;
import org.android.agoo.client.MtopProxyResponseHandler;
import org.android.agoo.client.UT;
import org.android.agoo.common.MtopPushDeviceBindUserRequest;
import org.android.agoo.common.MtopPushDeviceUnbindUserRequest;
import org.android.agoo.intent.IntentUtil;
import org.android.agoo.message.MessageService;
import org.json.JSONObject;

import unnamed.AgooLogger;
import unnamed.AgooTrace;
import unnamed.CmnsRegistrar;
import unnamed.MessageContentHandler;
import unnamed.ReceiverRegistrar;
import unnamed.SubscribeHandler;
import unnamed.UpdateSubscribeHandler;
import unnamed.XiaomiRegistrar;

/**
 * Agoo注册接口
 */
public final class TaobaoRegister extends BaseRegistrar {


	/**
	 * 判断错误码是否属于设备相关的错误
	 */
    public static boolean isDeviceError(final Context context, final String errorId) {
        // The context is not read; the result depends only on whether errorId equals one of the
        // four codes listed in isDeviceErrorCode.
        return isDeviceErrorCode(context, errorId);
    }

	/**
	 * 收到消息后状态栏通知的图标
	 */
    public static void setNotificationIcon(final Context context, final int iconId) {
		// The three notification setters write to the same "Agoo_AppStore" file, each under its
		// own key. MODE_MULTI_PROCESS is used, and commit() writes synchronously; its boolean
		// result is ignored.
		android.content.SharedPreferences pre =context.getSharedPreferences("Agoo_AppStore", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor edit=pre.edit();
		edit.putInt("app_notification_icon", iconId);
		edit.commit();
    }

	/**
	 * 收到消息后是否播放声音
	 */
	public static void setNotificationSound(final Context context, final boolean isSound) {
		android.content.SharedPreferences pre =context.getSharedPreferences("Agoo_AppStore", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor edit=pre.edit();
		edit.putBoolean("app_notification_sound", isSound);
		edit.commit();
	}

	/**
	 * 收到消息后是否震动手机
	 */
	public static void setNotificationVibrate(final Context context, final boolean isVibrate) {
		android.content.SharedPreferences pre =context.getSharedPreferences("Agoo_AppStore", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor edit=pre.edit();
		edit.putBoolean("app_notification_vibrate", isVibrate);
		edit.commit();
	}

	/**
	 * 注册GCM
	 */
	public static void registerGCM(final Context context, final String... senderIds) {
		// Registration happens only when the device passes checkDevice and is not already
		// registered, so repeated calls do not register again.
		if (GCMRegistrar.checkDevice(context)){
			if (!GCMRegistrar.isRegistered(context)){
				GCMRegistrar.register(context, senderIds);
			}
		}
	}

	/**
	 * 注册CMNS推送通道
	 */
	public static void registerCMNS(final Context context) {
		// On an unsupported device this silently does nothing, and the caller is not told.
		if(CmnsRegistrar.isSupported(context)){
			CmnsRegistrar.register(context);
		}
	}

	/**
	 * 注册小米推送通道
	 */
	public static void registerXIAOMI(final Context context, String appId, String appKey) {
		if(XiaomiRegistrar.isSupported(context)){
			XiaomiRegistrar.register(context, appId, appKey);
		}
	}

	/**
	 * 更新Agoo分组
	 *
	 * @param tags 分组列表
	 */
	public static void updateTag(final Context context, Set<String> tags) {
		// A null or empty set sends nothing. Each tag is wrapped in double quotes and the list's
		// toString is sent, so tags a and b become ["a", "b"], in the set's iteration order.
		if (tags!=null &&!tags.isEmpty()){
			List<String> params = new ArrayList<String>(tags.size());
			Iterator<String> it = tags.iterator();

			while (it.hasNext()) {
				params.add("\""+it.next()+"\"");
			}			
			MtopProxyRequest request = new MtopProxyRequest();
			request.setApi("mtop.push.device.updateTag");
			request.setV("4.0");
			request.putParams("tags", params.toString());
			// The request is built either way, but it is only sent once the device is registered;
			// with no callback, an unregistered device gets no report.
			if (isRegistered(context)) {
				sendAsynMtop(context, request);
			}
		}
	}

	/**
	 * 用户自定义通知图标和颜色的注册接口，异常会被忽略
	 */
	public static void register(Context context, String appkey, String appSecret, int notificationIcon, int notificationColor) {
		// Every Throwable is swallowed here, including the NullPointerExceptions this method
		// throws for a null context or an empty appkey or appSecret, so bad input only means
		// nothing gets registered.
		try {
			if (context == null) {
				throw new NullPointerException("Context==null");
			}
			if (TextUtils.isEmpty(appkey)) {
				throw new NullPointerException("appkey==null");
			}
			if (TextUtils.isEmpty(appSecret)) {
				throw new NullPointerException("ttId==null");
			}
			ReceiverRegistrar.registerReceivers(context, SystemReceiver.class, RegistrationReceiver.class, MessageReceiver.class);
			setAgooGroup(context, "taobao");
			setUTVersion(context, UT.USERTRUCE);
			// targetID is passed as null here, while the four-argument overload requires a
			// non-empty one.
			baseRegister(context, appkey, null, appSecret, false, notificationIcon, notificationColor);
		} catch (Throwable t) {}
	}

	/**
	 * Agoo注册接口，无自定义通知图标和颜色
	 */
	public static void register(final Context context, final String appkey, final String targetID, final String appSecret) {
		// Unlike the five-argument overload, these NullPointerExceptions reach the caller; the
		// exception messages do not always match the parameter checked.
		if (context == null) {
			throw new NullPointerException("context==null");
		}
		if (TextUtils.isEmpty(appkey)) {
			throw new NullPointerException("appkey==null");
		}
		if (TextUtils.isEmpty(targetID)) {
			throw new NullPointerException("appSecret==null");
		}
		if (TextUtils.isEmpty(appSecret)) {
			throw new NullPointerException("ttId==null");
		}

		ReceiverRegistrar.registerReceivers(context, SystemReceiver.class, RegistrationReceiver.class, MessageReceiver.class);
		setAgooGroup(context, "taobao");
		setUTVersion(context, UT.USERTRUCE);

		// -1 is passed for both icon and color when no custom notification styling is given.
		baseRegister(context, appkey, targetID, appSecret, false, -1, -1);
	}
	public static void setAlias(Context context, final String alias) {
		// The null callback means the outcome is only visible in the trace log.
		setAlias(context,alias,null);
	}
	public static void removeAlias(Context context){
		removeAlias(context,null);
	}
	public static void setAlias(Context context,final String alias, IBindAlias callback) {
		if (context == null) {
			if(callback!=null){
				// The failure code "504.1" is used both for a null context and for an empty alias.
				callback.onFailure("504.1", "context == null");
			}
			return;
		}


		if (TextUtils.isEmpty(alias)) {
			if(callback!=null){
				callback.onFailure("504.1", "push_user_token == null");
			}
			return;
		}

		// The alias is stored in Config before the request is sent. sendBindRequest reads it back
		// from Config first, so the intent extra is only a fallback.
		Config.setAlias(context, alias);

		Intent intent = new Intent();
		intent.putExtra("agoo_alias",alias);
		sendBindRequest(context, intent, "6.0",callback);
	}
	/**
	 * The checks run in order, and only the first missing value is reported. For example, an empty
	 * appkey broadcasts ERROR_APPKEY_NULL even if ttId is also empty. An empty app secret counts
	 * only when AgooSettings says it is not optional. The error intent is broadcast to this app's
	 * own package, and only on failure.
	 */
	private static final boolean isConfigValid(Context context) {
		boolean success = false;
		String appkey = AgooSettings.getAppKey(context);
		String targetID = AgooSettings.getTtId(context);
		Intent intent = IntentUtil.createComandIntent(context, "error");
		intent.setPackage(context.getPackageName());
		if (TextUtils.isEmpty(appkey)) {
			intent.putExtra("error", "ERROR_APPKEY_NULL");
		} else if (TextUtils.isEmpty(targetID)) {
			intent.putExtra("error", "ERROR_TTID_NULL");
		} else if (TextUtils.isEmpty(AgooSettings.getAppSecret(context)) && !AgooSettings.isAppSecretOptional(context)) {
			intent.putExtra("error", "ERROR_APPSECRET_NULL");
		} else {
			success = true;
		}
		if (!success) {
			context.sendBroadcast(intent);
		}

		return success;
	}
	private static final void sendBindRequest(final Context context, Intent intent, String v,final IBindAlias callback) {
		// If binding is disabled or the config is invalid, this returns without invoking the
		// callback.
		if (!AgooSettings.isBindEnabled(context) || !isConfigValid(context)) {
			return;
		}
		String s_token = null;
		String targetID = AgooSettings.getTtId(context);
		final Mtop mtop = Mtop.instance(context, targetID);
		// For "6.0" the token is the alias stored in Config, falling back to the intent's
		// "agoo_alias" extra. For "4.0" it comes from the intent's "sToken" extra. Any other
		// version leaves it null, so no request is sent.
		if ("6.0".equals(v)) {
			s_token = Config.getAlias(context);
		}
		if (TextUtils.isEmpty(s_token)) {
			if ("6.0".equals(v)) {
				Bundle msgBundle = intent.getExtras();
				s_token = msgBundle.getString("agoo_alias");
			} else if ("4.0".equals(v)) {

				Bundle msgBundle = intent.getExtras();
				s_token = msgBundle.getString("sToken");
			}

		}

		// This return also skips the callback, so callers of setAlias get no reply in this case.
		if (TextUtils.isEmpty(s_token)) {
			//alias字段都没有不绑用户
			return;
		}

		MtopPushDeviceBindUserRequest mtopPushDeviceBindUserRequest = new MtopPushDeviceBindUserRequest();
		mtopPushDeviceBindUserRequest.API_NAME = "mtop.push.device.bindUser";
		mtopPushDeviceBindUserRequest.s_token = s_token;
		mtopPushDeviceBindUserRequest.push_token = "ajflajdflajflajflajlfajldfjalfdj";
		MtopBuilder builder = mtop.build(mtopPushDeviceBindUserRequest, targetID);
		builder.protocol(ProtocolEnum.HTTPSECURE);
		// The anonymous subclass replaces BindMtopListener.onFinished entirely, so that class's
		// own logging does not run for this request.
		builder.addListener(new BindMtopListener() {
			@Override
			public void onFinished(MtopFinishEvent event, Object obj) {
				MtopResponse mtopResponse = event.getMtopResponse();
				if(mtopResponse.isApiSuccess()){

					if(callback!=null){
						// The callback learns of success before the push_user_token is parsed and
						// stored; a missing or unreadable token is only traced, and the stored
						// token is left as it was.
						callback.onSuccess();
					}

					JSONObject jsonDatas = mtopResponse.getDataJsonObject();
					String pushUserToken =null;
					try {
						pushUserToken = jsonDatas.getString("push_user_token");
					}catch (Throwable e) {
						AgooTrace.error("TaobaoRegister","bind mtop pushUserToken error,e="+e);
					}
					if(!TextUtils.isEmpty(pushUserToken)){
						AgooSettings.setPushUserToken(context,pushUserToken);
					}

					AgooTrace.info("TaobaoRegister","bind mtop success........");
				}else{
					if(callback!=null){
						callback.onFailure(mtopResponse.getRetCode(),mtopResponse.getRetMsg());
					}
					AgooTrace.error("TaobaoRegister","bind mtop error,response ret ="+mtopResponse.getRetCode()+",retMsg="+mtopResponse.getRetMsg());
				}
			}
		}).asyncRequest();
	}

	public static void removeAlias(Context mContext, IBindAlias callback) {
		if (mContext == null) {
			if(callback!=null){
				callback.onFailure("504.1", "context == null");
			}
			return;
		}

		// The token is read from Config, and UnBindMtopListener clears it through AgooSettings
		// only after the server reports success.
		String ut = Config.getPushUserToken(mContext);
		if (TextUtils.isEmpty(ut)) {
			if(callback!=null){
				callback.onFailure("504.1", "push_user_token == null");
			}
			return;
		}

		String targetID = AgooSettings.getTtId(mContext);
		Mtop mtop = Mtop.instance(mContext,targetID);
		MtopPushDeviceUnbindUserRequest mtopPushDeviceBindUserRequest = new MtopPushDeviceUnbindUserRequest();
		mtopPushDeviceBindUserRequest.API_NAME = "mtop.push.device.unBindUser";
		mtopPushDeviceBindUserRequest.push_user_token = ut;
		mtopPushDeviceBindUserRequest.push_token = "ajflajdflajflajflajlfajldfjalfdj";

		// The callback and context are assigned to public fields after construction; both must be
		// set before asyncRequest, because onFinished reads them.
		UnBindMtopListener mtopListener = new UnBindMtopListener();
		mtopListener.callback=callback;
		mtopListener.mContext=mContext;
		MtopBuilder builder = mtop.build(mtopPushDeviceBindUserRequest, targetID);
		builder.protocol(ProtocolEnum.HTTPSECURE);
		builder.addListener(mtopListener).asyncRequest();
	}

	/**
	 * On success this reports to the callback first, then clears both the push user token and the
	 * alias. On failure both stay stored, so the unbind can be retried.
	 */
	static class UnBindMtopListener implements MtopCallback.MtopFinishListener {
		public IBindAlias callback;
		public Context mContext;
		@Override
		public void onFinished(MtopFinishEvent event, Object arg1) {
			MtopResponse mtopResponse = event.getMtopResponse();
			if(mtopResponse.isApiSuccess()){
				if(callback!=null){
					callback.onSuccess();
				}

				AgooSettings.clearPushUserToken(mContext);
				AgooSettings.clearAlias(mContext);
				AgooTrace.info("TaobaoRegister","unbind mtop success........");
			}else{
				if(callback!=null){
					callback.onFailure(mtopResponse.getRetCode(),mtopResponse.getRetMsg());
				}
				AgooTrace.error("TaobaoRegister","unbind mtop error,response ret ="+mtopResponse.getRetCode()+",retMsg="+mtopResponse.getRetMsg());
			}
		}
	}


	static class BindMtopListener implements MtopCallback.MtopFinishListener {

		@Override
		public void onFinished(MtopFinishEvent event, Object arg1) {
			MtopResponse mtopResponse = event.getMtopResponse();
			if(mtopResponse.isApiSuccess()){

				AgooTrace.info("TaobaoRegister","setAlias mtop success........");
			}else{

				AgooTrace.error("TaobaoRegister","setAlias mtop error,response ret ="+mtopResponse.getRetCode()+",retMsg="+mtopResponse.getRetMsg());
			}
		}
	}


	private static boolean isDeviceErrorCode(final Context context, final String errorId) {
		// TextUtils.equals is null-safe, so a null errorId simply yields false.
		return TextUtils.equals(errorId, "ER_DEVICE_NOT_FOUND") //
				|| TextUtils.equals(errorId, "ER_PARAM_DEVICE_ID") //
				|| TextUtils.equals(errorId, "ER_DEVICE_DEV_ID_NOT_MATCH") //
				|| TextUtils.equals(errorId, "ER_DEVICE_APP_NOT_MATCH");
	}

	/**
	 * 获取订阅消息
	 *
	 * @param context  上下文
	 * @param port  订阅列表类型
	 * @param subHandler  回调
	 */
	public static void getSubscribe(Context context, String port, ISubscribe subHandler) {
		// A null serviceID means no service ID is set on the request.
		getSubscribe(context,null,port, subHandler);
	}
	/**
	 * 获取订阅消息
	 *
	 * @param context  上下文
	 * @param serviceID 自有应用服务ID
	 * @param port  订阅列表类型
	 * @param subHandler  回调方法
	 */
	public static void getSubscribe(Context context, String serviceID, String port, ISubscribe subHandler) {
		MtopProxyRequest request = new MtopProxyRequest();
		request.setApi("mtop.push.subscribe.get");
		request.setV("4.0");

		// An empty serviceID or port leaves that field out rather than sending an empty value.
		if (!TextUtils.isEmpty(serviceID)) {
			request.setSId(serviceID);
		}

		if (!TextUtils.isEmpty(port)) {
			request.putParams("subscribe_list_type", port);
		}

		sendRegisteredRequest(context, request, new SubscribeHandler(context, subHandler));
	}
	/**
	 * 更新订阅信息
	 * @param context  上下文
	 * @param status  订阅状态
	 * @param msgTypes  订阅信息
	 * @param subHandler  回调方法
	 */
	public static void updateSubscribe(Context context, String status, List<MsgType> msgTypes, ISubscribe subHandler) {
		updateSubscribe(context,null,status,msgTypes, subHandler);
	}

	/**
	 * 更新订阅信息
	 * @param context  上下文
	 * @param serviceID 自有应用服务ID
	 * @param status  订阅状态
	 * @param msgTypes  订阅信息
	 * @param subHandler  回调方法
	 */
	public static void updateSubscribe(Context context, String serviceID, String status, List<MsgType> msgTypes, ISubscribe subHandler) {
		MtopProxyRequest request = new MtopProxyRequest();
		request.setApi("mtop.push.subscribe.update");
		request.setV("4.0");

		// subHandler is called directly here, so it must be non-null when status is empty.
		if (TextUtils.isEmpty(status)) {
			subHandler.onFailure("504.2", "status==null");
			return;
		} else {
			request.putParams("status", status);
		}

		if (!TextUtils.isEmpty(serviceID)) {
			request.setSId(serviceID);
		}

		StringBuilder sb = null;
		// Entries use single quotes. For example, types a (subscribed) and b (not subscribed) give
		// [{'regType':'a','subscribe':true},{'regType':'b','subscribe':false}]. A null or empty
		// list omits msg_types entirely.
		if (msgTypes != null && msgTypes.size() > 0) {
			sb = new StringBuilder();
			sb.append("[");
			for (int i = 0; i < msgTypes.size(); i++) {
				MsgType mt = msgTypes.get(i);
				sb.append("{'regType':'" + mt.getRegType() + "'");
				sb.append(",");
				sb.append("'subscribe':" + mt.isSubscribe()+"}");
				if (i < msgTypes.size() - 1) {
					sb.append(",");
				}
			}

			sb.append("]");
			request.putParams("msg_types", sb.toString());

		}

		sendRegisteredRequest(context, request, new UpdateSubscribeHandler(context, subHandler));
	}
	/**
	 * This is shared by getSubscribe and updateSubscribe: an unregistered device gets failure
	 * "504" on the handler, and no request is sent. Otherwise the push_token parameter is added
	 * before sending.
	 */
	private static void sendRegisteredRequest(Context context, MtopProxyRequest request, MtopProxyResponseHandler handler) {
		if (!isRegistered(context)) {
//			请检查您已经注册成功
			handler.onFailure("504", "deviceToken == null");
			return;
		}
		request.putParams("push_token", "ajflajdflajflajflajlfajldfjalfdj");
		sendAsynMtop(context, request, handler);
	}
	public static void setAvailableTime(Context context,int startHour,int startMin,int endHour,int endMin){
		// Hours must be 0 to 23 and minutes 0 to 59, or a RuntimeException is thrown. Start and
		// end are not ordered against each other, so a start later than the end is stored as
		// given.
		if(startHour<0||startHour>=24){
			throw new RuntimeException("startHourt<0 or startHourt >=4");
		}
		if(endHour<0||endHour>=24){
			throw new RuntimeException("endHourt<0 or endHourt >=24");
		}
		if(startMin<0||startMin>=60){
			throw new RuntimeException("startMin<0 or startMin >=60");
		}
		if(endMin<0||endMin>=60){
			throw new RuntimeException("endMin<0 or endMin >=60");
		}
		Config.setAvailableTime(context, startHour, startMin, endHour, endMin);
	}
	
	public static void dismissMessage(Context context,String messageId,String appInfo){
		// dismissMessage sends code "9" and clickMessage sends code "8"; both go through
		// notifyMessage.
		notifyMessage(context, messageId, appInfo, "9");
	}

	public static void clickMessage(Context context,String messageId,String appInfo){
		notifyMessage(context, messageId, appInfo, "8");
	}
	private static void notifyMessage(Context paramContext, String messageId, String appInfo,String code){
		// An empty messageId or an unregistered device makes this a silent no-op. The boolean
		// result from MessageService is only logged.
		if (!TextUtils.isEmpty(messageId) && isRegistered(paramContext)) {
			boolean is=MessageService.getInstance(paramContext).notifyMessage(messageId,  appInfo, code);
			AgooLogger.debug("TaobaoRegister", "notifyMessage is="+is);
		}
	}
	/**
	 * mtop接口拉取消息内容
	 *
	 * @param handler 回调
	 */
	@Deprecated
	public static void getMessageContent(final Context context, final String[] messageIds, final IMessageHandler handler) {
		StringBuffer mids = new StringBuffer();

		// handler is called directly on these failure paths, so it must be non-null.
		if (messageIds == null) {
//			消息ID数目不能为空
			handler.onFailure("504.6", "messageIds == null");
			return;
		} else {
			int size = messageIds.length;

			if (size == 0) {
//				消息ID数目不能为0
				handler.onFailure("504.6", "messageIds.length == 0");
				return;
			} else {
				// Empty ids are skipped. A comma goes only between non-empty ids, e.g. {"m1","m2"}
				// gives "m1,m2".
				for (int i = 0; i < size; i++) {

					if (!TextUtils.isEmpty(messageIds[i])) {
						if (mids.length() > 0) {
							mids.append(",");
						}

						mids.append(messageIds[i]);

					}

				}

			}
		}

		// If every id is empty, message_ids is sent as an empty string, because the registration
		// check is the only remaining gate.
		if (isRegistered(context)) {
			MtopProxyRequest proxyRequest = new MtopProxyRequest();
			proxyRequest.setApi("mtop.push.msg.get");
			proxyRequest.setV("4.0");
			proxyRequest.putParams("message_ids", mids.toString());
			sendAsynMtop(context, proxyRequest, new MessageContentHandler(handler));
		} else {
//			请检查您已经注册成功
			handler.onFailure("504", "deviceToken == null");
		}
	}


	private TaobaoRegister() {
		// Throwing here blocks instantiation even through reflection; the class is only used
		// through its static methods.
		throw new java.lang.UnsupportedOperationException();
	}


	public static void unregister(final Context context) {
        // CMNS unregistration runs unconditionally, XiaomiRegistrar unregistration only when it
        // reports being registered, and the base unregistration runs last.
        CmnsRegistrar.unregister(context);
        if(XiaomiRegistrar.isRegistered(context)){
        	XiaomiRegistrar.unregister(context);
        }
        BaseRegistrar.unregister(context);
	}

}
