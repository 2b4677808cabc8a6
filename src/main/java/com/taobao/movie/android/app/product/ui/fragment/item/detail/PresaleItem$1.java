/*
 * Handles taps on a presale item. When the item's data has an exchange URL, the tap opens that
 * URL, and on the first such tap it also stores a cache flag and starts the presale hint screen.
 * With no URL, the tap is passed on to the item's own click listener, if one is set.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.product.ui.presale.PresaleHintActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.utils.MovieCacheSet;

public class PresaleItem$1 implements View.OnClickListener {
    /**
     * Static hook. When it supports this method's key, onClick hands it the arguments and skips
     * its own body.
     */
    private static transient IpChange $ipChange;
    final PresaleItem item;

    PresaleItem$1(PresaleItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        /* url不为空则点击进入预售说明界面，为空则执行外部点击逻辑*/
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange,"-665700470")){ipChange.ipc$dispatch("-665700470",new Object[]{this,v});}else{if (!TextUtils.isEmpty(PresaleItem.PresaleData.getExchangeUrl(item.data))) {
            Context context = v.getContext();
            // The flag defaults to false and is set to true before the hint is launched, so only
            // the first tap shows the hint and later taps only open the URL.
            if (MovieCacheSet.getInstance(context).getBoolean("isHintshown", false)) {
                MovieNavigator.handleUrlWithoutTitle(context, PresaleItem.PresaleData.getExchangeUrl(item.data), false);
            } else {
                MovieCacheSet.getInstance(context).putBoolean("isHintshown", true);
                MovieNavigator.handleUrlWithoutTitle(context, PresaleItem.PresaleData.getExchangeUrl(item.data), false);
                // Started after the URL is handed to the navigator, using the same context.
                Intent intent = new Intent(context, PresaleHintActivity.class);
                context.startActivity(intent);
            }

        } else {
            // Reached when the exchange URL is null or empty. If the item has no listener, the tap
            // does nothing.
            if (PresaleItem.getClickListener(item) != null) {
                PresaleItem.getClickListener(item).onClick(v);
            }
        }}
    }
}
