/*
 * Base class for the fingerprint operations. Subclasses call sendOstpMessage from run(), which
 * wraps the data in an OstpIn message and hands it to the agent singleton with a fixed origin.
 * Static fields shared by all instances coordinate calls: isInited gates any agent call, and a
 * busy flag with a start time limits overlap on one device branch. checkServerReply and
 * isServerMessageValid separately judge a server JSON reply by its status field.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorOperation;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.auth.message.OstpMessage;
import com.alipay.security.mobile.util.CommonUtils;
import com.garletra.android.framework.agent.Fido;
import com.garletra.android.framework.agent.api.OstpIn;
import com.garletra.android.framework.agent.api.ResultType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:ai在线器件操作基类的实现
 */
public class SamsungFingerPrintsOperation extends AuthenticatorOperation {
	public final String aTAG = SamsungFingerPrintsOperation.class.getSimpleName();
	public static boolean isInited = false;
	private static String origin = "https://i.alipayobjects.com/";
	/**
	 * Start time of the most recent call on the device-specific branch, which also serves as that
	 * call's ownership token.
	 */
	private static long mLastFidoProcessTime = 0;
	private static boolean isInFidoProcess = false;

	public SamsungFingerPrintsOperation(
			AuthenticatorMessage authenticatorMessage, AuthenticatorCallback authenticatorCallback) {
		super(authenticatorMessage, authenticatorCallback);
	}

	/**
	 * 构造Fido消息发送给agent(真正的指纹认证操作)
	 * @param data
	 *            验签所需要的数据
	 * @param isCheckPolicyOnly
	 *            是否只检查
	 */
	protected final Fido.Response sendOstpMessage(String data,
			boolean isCheckPolicyOnly) {
		// No application id is passed in this form.
		return sendOstpMessage(data, isCheckPolicyOnly, null);
	}

	/**
	 * On the S6 path the agent call itself is not locked. A call within 10 s of one still running returns null,
	 * and a later call cancels the stale process first. Other devices serialise calls on the class
	 * lock.
	 */
	protected final Fido.Response sendOstpMessage(String data,
			boolean isCheckPolicyOnly, String aid) {
		Fido.Response response = null;
		if(CommonUtils.isSamSungS6()){
			long aProcessTime;
			synchronized (SamsungFingerPrintsOperation.class) {
			// The busy check and the flag updates run under the class lock, while the agent call
			// itself runs outside it.
			if(isInFidoProcess && (System.currentTimeMillis() - mLastFidoProcessTime <= 10 * 1000)){
				// 上一次处理未超过10秒，直接返回空
				return null;
			}
			if(isInFidoProcess){
				try{
    				// Cancellation failures are ignored, and the new call proceeds regardless.
    				Fido.Instance().cancelProcess();
    			}catch (Exception e) {
				}	
			}
			aProcessTime = System.currentTimeMillis();
			mLastFidoProcessTime = aProcessTime;
			isInFidoProcess = true;
			}
			response = fidoProcess(data,isCheckPolicyOnly,aid);
			synchronized (SamsungFingerPrintsOperation.class) {
				// A later call that cancelled this one has overwritten the start time, so only the
				// call that still owns the flag clears it. Otherwise the newer call would be
				// marked idle while it is still running.
				if (mLastFidoProcessTime == aProcessTime) {
					isInFidoProcess = false;
				}
			}
		}else{
			synchronized (SamsungFingerPrintsOperation.class) {
				response = fidoProcess(data,isCheckPolicyOnly,aid);
			}
		}
		return response;
	}
	
	private Fido.Response fidoProcess(String data,
			boolean isCheckPolicyOnly, String aid) {
		Fido.Response response = null;
		String aDebugStr = "======enterPrint======"+isInited;
		OstpIn ostpIn = new OstpMessage().createMessage(data, isCheckPolicyOnly,aid);
		// Until isInited is set elsewhere, nothing reaches the agent and the result is null.
		if (isInited)
		{
			// Both agent exceptions leave response null, which the operations turn into FAILURE.
			try {
				long aStartTime = System.currentTimeMillis();
				aDebugStr = "======enterprocess======"+aStartTime+"message == null:"+(ostpIn == null);
				response = Fido.Instance().process(ostpIn, origin,
						null);
				aDebugStr = "======enterprocess end======"+aStartTime;
			} catch (Fido.ServiceException e) {
				// Do nothing.
			} catch (Fido.RequestException e) {
				// Do nothing.
			}
		}
		return response;
	}
	public static ResultUtils$TaskResult checkServerReply(String serverReply)
	{
		// A null reply stays FAILURE with no server error message.
		ResultUtils$TaskResult result = new ResultUtils$TaskResult(ResultType.FAILURE);
	    if (serverReply != null)
	    {
	      if (!isServerMessageValid(serverReply)) {
	        result.setServerErrorMessage(serverReply);
	      } else {
	        result.setResultStatus(ResultType.SUCCESS);
	      }
	    }
	    return result;
	}
	public static boolean isServerMessageValid(String serverReply)
	{
	    try
	    {
	      JSONObject jsonObj = new JSONObject(serverReply);
	      String dataString = jsonObj.get("status").toString();
	      // The match is exact and case-sensitive: status "success" passes, while "Success" or a
	      // missing status does not.
	      return (dataString != null) && (dataString.compareTo("success") == 0);
	    }
	    catch (JSONException localJSONException) {}
	    return false;
	}

	

}
