/*
 * Runs one deregistration through the base class agent call and reports it with operation code 10.
 * Only the mapped status reaches the callback, and no message or token list is passed, whatever
 * the agent returned.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorUtils;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.garletra.android.framework.agent.Fido;
import com.garletra.android.framework.agent.api.ResultType;

public class DeRegisterOperation extends SamsungFingerPrintsOperation {

	public DeRegisterOperation(AuthenticatorMessage authenticatorMessage, AuthenticatorCallback authenticatorCallback) {
		super(authenticatorMessage, authenticatorCallback);
	}

	@Override
	public void run() {
		//发送OSTP消息
		Fido.Response response = sendOstpMessage(mAuthenticatorMessage.getData(), mAuthenticatorMessage.isCheckPolicyOnly());
		ResultUtils$TaskResult result = getResult(response);

		// 返回统一的撤销结果
		AuthenticatorUtils.sendAuthenticatorMessage(mAuthenticatorCallback, 10,
				ResultUtils.getResult(result.getResultStatus()), mAuthenticatorMessage.isCheckPolicyOnly(), null);
	}

	/**
	 * Uses the same null-to-FAILURE wrapping as the other operations, and also keeps the synced
	 * registration tokens from the response.
	 */
	public ResultUtils$TaskResult getResult(Fido.Response response) {
		return response == null ? new ResultUtils$TaskResult(ResultType.FAILURE)
				: new ResultUtils$TaskResult(response.status(),
						response.getResponseParams(),
						response.syncedRegTokens());
	}
}
