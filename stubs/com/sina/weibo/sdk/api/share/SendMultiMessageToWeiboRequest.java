// Stand-in for the Weibo share/sign-in SDK (no package registry serves it): the Weibo app is reported as not installed, sign-in never completes, nothing is sent.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;
}
