package com.renterix.android.shareassist.api;

import android.content.Context;
import android.content.Intent;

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
}
