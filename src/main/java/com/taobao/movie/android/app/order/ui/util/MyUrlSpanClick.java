/*
 * A clickable text span that records a tracking click based on its type, then opens its stored URL
 * through the app navigator, and draws the link without an underline.
 */
package com.taobao.movie.android.app.order.ui.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.appinfo.MovieAppInfo;

public class MyUrlSpanClick extends ClickableSpan {
    private final String url;
    private int clickType = 0;

    public MyUrlSpanClick(String url) {
        super();
        this.url = url;
    }

    public MyUrlSpanClick(String url, int type) {
        super();
        this.url = url;
        this.clickType = type;
    }

    @Override
    public void onClick(View widget) {
        // Types 1 and 2 each log their own click event. Type 0, which the one-argument constructor
        // leaves in place, and any other value skip tracking but still navigate.
        if (clickType == 1) {
            //协议埋点
            UTFacade.trackClick("PactClick");
        } else if (clickType == 2) {
            //规则提醒点击埋点
            UTFacade.trackClick("RulesReminderClick");
        }
        // Navigation is given the application context, not the clicked widget's context.
        MovieNavigator.navigateByUrl(MovieAppInfo.requireInstance().getApplication(), url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The superclass sets the link colour and the underline, and this line then turns only the
        // underline back off.
        ds.setUnderlineText(false);
    }
}
