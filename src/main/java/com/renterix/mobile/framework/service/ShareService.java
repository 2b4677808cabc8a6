package com.renterix.mobile.framework.service;

import android.content.Context;

import com.renterix.mobile.common.share.AuthWeiboListener;
import com.renterix.mobile.common.share.GetWeiboUserPicListener;
import com.renterix.mobile.common.share.GetWeixinUserPicListener;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.ShareException;

/**
 * The share service: shares a content to one channel and tells the listener set on it how that
 * went; it also keeps the channel app settings and the user picture listeners.
 */
public abstract class ShareService {

    /**
     * Told when a share to a channel completes or fails.
     */
    public interface ShareActionListener {
        void onComplete(ShareChannel channel);

        void onException(ShareChannel channel, ShareException exception);
    }

    public abstract void silentShare(Context context, ShareContent content, ShareChannel shareChannel, String appId);

    public abstract void setShareActionListener(ShareActionListener actionListener);

    public abstract ShareActionListener getShareActionListener();

    public abstract AuthWeiboListener getAuthWeiboListener();

    public abstract void getWeiboUserPic(String accessToken, String uid, int imageSize, GetWeiboUserPicListener listener);

    public abstract void getWeixinUserPic(String picPath);

    public abstract GetWeixinUserPicListener getWeixinUserPicListener();

    public abstract void setWeixinUserPicListener(GetWeixinUserPicListener weixinUserPicListener);

    public abstract void initWeixin(String appId, String appSecret);

    public abstract void initLaiwang(String appId, String appSecret);

    public abstract void initWeiBo(String consumerKey, String consumerSecret);

    public abstract void setAppName(String appName);
}
