/*
 * Builds an AddUserWeiboInfoRequest from its arguments, wraps it in a RequestTask typed to
 * AddUserWeiboInfoResponse, and runs it on the given Requester. The task's callback relays start,
 * success and failure to an optional MtopResultListener.
 */
package com.renterix.mobile.common.share.biz.service.biz;

import android.support.annotation.NonNull;

import com.pnf.dex2jar4;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.renterix.mobile.common.share.biz.mtop.AddUserWeiboInfoRequest;
import com.renterix.mobile.common.share.biz.mtop.AddUserWeiboInfoResponse;

import unnamed.Requester;
import unnamed.RequestTask;
import unnamed.ResultCallback;
import unnamed.Result;

public class ShareBizService{
	
	
	/**
	 * requestCode is carried into the RequestTask; listener may be null, in which case the call
	 * still runs but no result is reported.
	 */
	public void addUserWeiboInfo(final int requestCode, Requester requester, String accessToken,String refreshToken,long expireIn,
			String weiboUserId,String remindIn,final MtopResultListener<Boolean> listener) {
		AddUserWeiboInfoRequest addUserWeiboInfoRequest = new AddUserWeiboInfoRequest();
		addUserWeiboInfoRequest.accessToken = accessToken;
		addUserWeiboInfoRequest.refreshToken = refreshToken;
		addUserWeiboInfoRequest.expireIn = expireIn;
		addUserWeiboInfoRequest.weiboUserId = weiboUserId;
		addUserWeiboInfoRequest.remindIn = remindIn;
		RequestTask addUserWeiboInfotask = new RequestTask(addUserWeiboInfoRequest, AddUserWeiboInfoResponse.class, true, requestCode, new ResultCallback<AddUserWeiboInfoResponse>() {

			@Override
			public void onPreExecute() {
				if(listener != null){
					listener.onPreExecute();
		       }
			}

			// Cache hits are ignored, so the listener hears only from onSuccess or onFail.
			@Override
			public void hitCache(boolean isImmediately,
					@NonNull Result<AddUserWeiboInfoResponse> result) {
			}

			@Override
			public void onSuccess(@NonNull Result<AddUserWeiboInfoResponse> result) {
				dex2jar4.b(dex2jar4.a() ? 1 : 0);
				if(listener != null){
					// Only the boolean returnValue of the response body reaches the listener.
					listener.onSuccess(result.data.returnValue);
		       }
				}

			@Override
			public void onFail(@NonNull Result<AddUserWeiboInfoResponse> result) {
				dex2jar4.b(dex2jar4.a() ? 1 : 0);
				if(listener != null){
					// Failure passes the code, message and throwable from the Result through
					// unchanged.
					listener.onFail(result.code, result.message, result.throwable);
			   }
			}
		});
		requester.execute(addUserWeiboInfotask);
	}
	
}
