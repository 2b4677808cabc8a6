/*
 * Runs one authentication. The request data goes through the base class agent call, the raw
 * response is wrapped as a task result, and exactly one callback is sent with operation code 9.
 * The status is mapped to an int by ResultUtils.getResult. What else is passed depends on
 * policy-only mode and on success.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorUtils;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.garletra.android.framework.agent.Fido;
import com.garletra.android.framework.agent.api.ResultType;

import java.util.ArrayList;
import java.util.List;

public class AuthenticateOperation extends SamsungFingerPrintsOperation {

	public AuthenticateOperation(AuthenticatorMessage authenticatorMessage, AuthenticatorCallback authenticatorCallback) {
		super(authenticatorMessage, authenticatorCallback);
	}

	@Override
	public void run() {
		// 发送OSTP消息
		String aDebugStr = "mAuthenticatorMessage.isCheckPolicyOnly() before:"+mAuthenticatorMessage.isCheckPolicyOnly();
		// A null response is not an error here: it comes from a busy window, an agent that is not
		// initialised, or a swallowed agent exception. getResult turns it into FAILURE, so result
		// is never null below.
		Fido.Response response = sendOstpMessage(mAuthenticatorMessage.getData(), mAuthenticatorMessage.isCheckPolicyOnly());
		ResultUtils$TaskResult result = getResult(response);
		aDebugStr = "AuthenticateOperation result == null:"+(result == null);
		if(result != null){
			aDebugStr = "AuthenticateOperation getResultStatus:"+result.getResultStatus();
		}
		 aDebugStr = "mAuthenticatorMessage.isCheckPolicyOnly():"+mAuthenticatorMessage.isCheckPolicyOnly();
		// 返回统一的验证结果
		if(mAuthenticatorMessage.isCheckPolicyOnly()){

			// Policy-check-only requests report the status with the error details. This class
			// builds results without synced tokens, so the last argument is null here.
			AuthenticatorUtils.sendAuthenticatorMessage(
					mAuthenticatorCallback,
					9,
					ResultUtils.getResult(result.getResultStatus()),
					mAuthenticatorMessage.isCheckPolicyOnly(),
					result.getMfacErrorMessage(),
					result.getSyncedRegTokens());
		}
		else if(result.getResultStatus() == ResultType.SUCCESS)
		{
			// SUCCESS only arises from a non-null response, so message() can be read. The TokenID
			// value is cut from it and sent as a one-element list, and that element is null if the
			// tag is missing.
			List<String> tokenIds = new ArrayList<String>();
			String tokenId = ResultUtils.getItemValue(response.message(), "TokenID");
			tokenIds.add(tokenId);
			AuthenticatorUtils.sendAuthenticatorMessage(mAuthenticatorCallback,
					9,
					ResultUtils.getResult(result.getResultStatus()),
					mAuthenticatorMessage.isCheckPolicyOnly(),
					response.message(), tokenIds);
		}
		else
		{
			// Any other status reports the errorDetails text parsed from the response parameters,
			// or null if none was present.
			AuthenticatorUtils.sendAuthenticatorMessage(mAuthenticatorCallback,
					9,
					ResultUtils.getResult(result.getResultStatus()),
					mAuthenticatorMessage.isCheckPolicyOnly(),
					result.getMfacErrorMessage(), result.getSyncedRegTokens());
		}
	}

	/**
	 * Null maps to a bare FAILURE result. Otherwise the status and the parameter JSON are kept,
	 * with null passed for synced tokens.
	 */
	public ResultUtils$TaskResult getResult(Fido.Response response) {

		return response == null ? new ResultUtils$TaskResult(ResultType.FAILURE)
				: new ResultUtils$TaskResult(response.status(),
						response.getResponseParams(), null);
	}

}
