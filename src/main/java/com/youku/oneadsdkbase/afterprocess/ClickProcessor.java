/*
 * Carries out an ad click once a click entry has been chosen. Web-type entries open an in-app web
 * page activity. A deep-link entry is tried as an external intent, and when it cannot be launched
 * the web-type entry is opened instead. Both paths start activities from the application context
 * held by AdSdkManager, so each intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.youku.oneadsdkbase.afterprocess;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.youku.oneadsdkbase.AdSdkManager;
import com.youku.oneadsdkbase.entity.IClickInfo;

import java.net.URISyntaxException;

public class ClickProcessor {

    /**
     * selectClickinfo decides the action by its type. clickinfo is used only as the fallback for
     * type 12 and may be null, in which case a failed deep link does nothing. Types other than 0,
     * 1, 5 and 12 match no case, so no action is taken.
     */
    public static void processClick(IClickInfo selectClickinfo, IClickInfo clickinfo) {

        boolean success = false;

        switch (selectClickinfo.getType()) {

            // 网页类点击，直接打开落地页
            case 0:
            case 1:
            case 5:
                launchWebView(selectClickinfo);
                break;

            // 深度链接，失败时回退到落地页
            case 12:
                String clickUrl = selectClickinfo.getUrl();
                Context context = AdSdkManager.getInstance().getApplication();
                if (!TextUtils.isEmpty(clickUrl)) {
                    Intent intent = null;
                    try {
                        intent = Intent.parseUri(clickUrl, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component and selector leaves the parsed intent to be
                        // matched only by its action, data and categories, rather than by a target
                        // it names itself.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // setFlags replaces any flags parsed from the URI. The new-task flag is
                        // required because the context is the application rather than an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } catch (URISyntaxException e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                    // A null from resolveActivity means nothing on the device handles the link, so
                    // success stays false and the web fallback runs. The same fallback runs for an
                    // empty URL or a URI that fails to parse.
                    if (intent != null && context.getPackageManager().resolveActivity(intent, 0) != null) {
                        try {
                            context.startActivity(intent);
                            success = true;
                        } catch (ActivityNotFoundException | SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!success && clickinfo != null) {
                    launchWebView(clickinfo);
                }
                break;
        }
    }

    /**
     * Opens the web page activity by explicit component, passing the entry's URL and the launch
     * time in milliseconds as extras.
     */
    private static void launchWebView(IClickInfo clickinfo) {
        Bundle bundle = new Bundle();
        bundle.putString("url", clickinfo.getUrl());
        bundle.putLong("launchTime", System.currentTimeMillis());

        Intent intent = new Intent();
        intent.setData(Uri.parse("insight://webview"));
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = AdSdkManager.getInstance().getApplication();
        intent.setComponent(new ComponentName(context, "com.youku.insightvision.sdk.openadsdk.ui.activity.WebViewActivity"));

        context.startActivity(intent);
    }
}
