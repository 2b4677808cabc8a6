package com.renterix.android.shareassist.api;

import android.content.Context;
import android.content.Intent;

import com.renterix.android.shareassist.misc.Oauth2AccessToken;
import com.renterix.android.shareassist.misc.WeiboException;
import com.taobao.movie.android.weiboshare.WeiboShareActivity;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;

public class WeiboApi {

    public static final String REDIRECT_URL = "http://film.example/";

    public void share(Context context, ShareContent content, ShareChannel channel) {
        Intent intent = new Intent(context, WeiboShareActivity.class);
        // The content travels as the "ShareParams" extra; the receiving activity must read that
        // same key.
        intent.putExtra("ShareParams", content);
        context.startActivity(intent);
    }

    /** The answer of a Weibo open-API call: the response text, or the exception that ended it. */
    public interface RequestListener {
        void onComplete(String response);

        void onException(Exception e);
    }

    /**
     * Posts the content as a status of the token's user. The Weibo service is not reachable here
     * (no share is sent), so the listener is told that the call failed.
     */
    public void share(Context context, ShareContent content, Oauth2AccessToken token, RequestListener listener) {
        listener.onException(new WeiboException("Weibo is not available"));
    }

    /** One page of the user's friends; not reachable here, so the call fails. */
    public void friends(long uid, int count, int cursor, Oauth2AccessToken token, RequestListener listener) {
        listener.onException(new WeiboException("Weibo is not available"));
    }

    /** Users whose names match the text, for a mention; not reachable here, so the call fails. */
    public void atUsers(String name, int count, RequestListener listener) {
        listener.onException(new WeiboException("Weibo is not available"));
    }
}
