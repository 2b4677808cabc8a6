/*
 * Implements ShareExtService by delegating addUserWeiboInfo to its own ShareBizService, obtaining
 * the Requester from prepareShawshank with the caller's request code.
 */
package com.renterix.mobile.common.share.biz.service.impl;

import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.share.service.ShareExtService;
import com.renterix.mobile.common.share.biz.service.biz.ShareBizService;

public class ShareExtServiceImpl extends ShareExtService{
	
	private ShareBizService shareBizService = new ShareBizService();

	@Override
	public void addUserWeiboInfo(int requestCode, String accessToken,
			String refreshToken, long expireIn, String weiboUserId,
			String remindIn, String cinemaId,
			final MtopResultListener<Boolean> listener)
			throws IllegalArgumentException {
		// The caller's requestCode goes only to prepareShawshank to pick the Requester; the task
		// itself is built with request code 1.
		shareBizService.addUserWeiboInfo(1, prepareShawshank(requestCode), accessToken, refreshToken, expireIn, weiboUserId, remindIn, listener);
	}


	
}
