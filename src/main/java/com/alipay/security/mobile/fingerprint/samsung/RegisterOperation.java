/*
 * Runs one registration through the base class agent call and answers with a single callback
 * carrying operation code 8. Policy-only requests and failures send the errorDetails text and the
 * synced registration tokens. A real success sends the full response message and the TokenID cut
 * from it.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorUtils;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.garletra.android.framework.agent.Fido;
import com.garletra.android.framework.agent.api.ResultType;

import java.util.ArrayList;
import java.util.List;

public class RegisterOperation extends SamsungFingerPrintsOperation {

	public RegisterOperation(AuthenticatorMessage authenticatorMessage, AuthenticatorCallback authenticatorCallback) {
		super(authenticatorMessage, authenticatorCallback);
	}

	@Override
	public void run() {
		//发送OSTP消息
		Fido.Response response = sendOstpMessage(mAuthenticatorMessage.getData(), mAuthenticatorMessage.isCheckPolicyOnly());
		ResultUtils$TaskResult result = getResult(response);
		// In policy-only mode the status is reported as is, even when it is SUCCESS, and no
		// TokenID is extracted.
		if(mAuthenticatorMessage.isCheckPolicyOnly()){
			// 返回统一的注册结果
			AuthenticatorUtils.sendAuthenticatorMessage(mAuthenticatorCallback, 8,
					ResultUtils.getResult(result.getResultStatus()),
					mAuthenticatorMessage.isCheckPolicyOnly(),
					result.getMfacErrorMessage(), result.getSyncedRegTokens());
		}else{
			// 返回统一的注册结果
			if(result.getResultStatus() == ResultType.SUCCESS){
				List<String> tokenIds = new ArrayList<String>();
				// Reached only with a non-null response, since a null one becomes FAILURE.
				// getItemValue returns null when the TokenID tag is absent, and that null is still
				// added to the list.
				String tokenId = ResultUtils.getItemValue(response.message(), "TokenID");
				tokenIds.add(tokenId);
				AuthenticatorUtils.sendAuthenticatorMessage(mAuthenticatorCallback,
						8,
						ResultUtils.getResult(result.getResultStatus()),
						mAuthenticatorMessage.isCheckPolicyOnly(),
						response.message(), tokenIds);
			}else{

				AuthenticatorUtils.sendAuthenticatorMessage(mAuthenticatorCallback, 8,
						ResultUtils.getResult(result.getResultStatus()),
						mAuthenticatorMessage.isCheckPolicyOnly(),
						result.getMfacErrorMessage(), result.getSyncedRegTokens());
			}
		}

	}

	/**
	 * Unlike authentication, this keeps the synced registration tokens from the response so the
	 * failure and policy-only callbacks can forward them.
	 */
	public ResultUtils$TaskResult getResult(Fido.Response response) {
		return response == null ? new ResultUtils$TaskResult(ResultType.FAILURE)
				: new ResultUtils$TaskResult(response.status(),
						response.getResponseParams(),
						response.syncedRegTokens());
	}
}
