/*
 * Starts a share through a new ShareAssistApp after optionally adding the chosen channel to the
 * content's URL, and keeps listeners that callers register. One shared instance comes from
 * getInstance. The listener fields are plain instance state, set and read through the paired
 * accessors. Several overrides have empty bodies. setAppName writes the static
 * ShareConstant.APP_NAME, so the value is visible to every reader of that constant.
 */
package com.renterix.mobile.framework.service.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.movie.appinfo.util.LogUtil;
import com.renterix.android.shareassist.ShareAssistApp;
import com.renterix.mobile.common.share.AuthWeiboListener;
import com.renterix.mobile.common.share.GetWeiboUserPicListener;
import com.renterix.mobile.common.share.GetWeixinUserPicListener;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.ShareException;
import com.renterix.mobile.framework.service.ShareService;

public class ShareServiceImpl extends ShareService {

	private static ShareServiceImpl instance = null;
	
	private String TAG = "ShareServiceImpl";
	
    /**
     * Null until setShareActionListener stores one, so readers of getShareActionListener must
     * allow for null.
     */
    private ShareActionListener shareActionListener = null;
    
    private AuthWeiboListener  authWeiboListener = null;
    
    private GetWeixinUserPicListener weixinUserPicListener = null;
	
	@Override
	public void silentShare(Context con, ShareContent content,
			ShareChannel shareChannel, String appid) {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		
		if(content == null) {
			throw new ShareException("share content is null");
		}
		
		// Any failure while checking the extras, such as an IS_APPEND_CHANNEL value that is not a
		// Boolean, is only logged, and the share goes on with the URL unchanged.
		try {
			//append shareChannel To url param
			if (content.getExtraInfo() != null
					&& content.getExtraInfo()
							.get(ShareConstant.IS_APPEND_CHANNEL) != null
					&& (Boolean) content.getExtraInfo().get(
							ShareConstant.IS_APPEND_CHANNEL)) {
				String url = content.getUrl();
				// A null or empty URL ends the whole call here, so no share starts when appending
				// is requested but there is no URL.
				if(TextUtils.isEmpty(url)) {
					return;
				}
				
				url += "&" + "sharetype" + "=" + shareChannel;
				// The content object is changed in place, so the caller's object keeps the
				// parameter, and sharing the same object again appends it a second time.
				content.setUrl(url);
			}
		} catch(Exception e) {
			LogUtil.e(TAG, e.toString());
		}
		
		Bundle bundle = new Bundle();
		bundle.putInt("share_type", shareChannel.value);
		bundle.putString("", appid);
		bundle.putSerializable("share_content", content);
		
		// Errors from starting the share are logged, not thrown, so the caller gets no sign that
		// it failed.
		try {			
			ShareAssistApp shareAssistApp = new ShareAssistApp();
			shareAssistApp.startShare(con, shareChannel, content, appid);
		} catch(Exception e) {
			LogUtil.e(TAG, e.toString());
		}
			
	}
	
	@Override
	public void setShareActionListener(ShareActionListener actionListener) {
		this.shareActionListener = actionListener;
	}
	
    @Override
	public ShareActionListener getShareActionListener() {
		return shareActionListener;
	}
    
    @Override
	public AuthWeiboListener getAuthWeiboListener() {
		return authWeiboListener;
	}
    
	@Override
	public void getWeiboUserPic(String access_token, String uid,
			int imageSize, GetWeiboUserPicListener listener) {
	}
	
	@Override
	public void getWeixinUserPic(String picPath) {
	}

	@Override
	public GetWeixinUserPicListener getWeixinUserPicListener() {
		return weixinUserPicListener;
	}


	@Override
	public void setWeixinUserPicListener(
			GetWeixinUserPicListener weixinUserPicListener) {
		this.weixinUserPicListener = weixinUserPicListener;
	}

	@Override
	public void initWeixin(String appId, String appSecret) {
	}

	@Override
	public void initLaiwang(String appId, String appSecret) {
	}

	@Override
	public void initWeiBo(String consumerKey, String consumerSecret) {
	}

	@Override
	public void setAppName(String appName) {
		ShareConstant.APP_NAME = appName;
	}
	
	/**
	 * Lazily creates the shared instance; synchronized so two concurrent first calls cannot each
	 * create one.
	 */
	public static synchronized ShareService getInstance() {
		
		if(instance == null) {
			instance = new ShareServiceImpl();
		}
		return instance;
	}
	
}
