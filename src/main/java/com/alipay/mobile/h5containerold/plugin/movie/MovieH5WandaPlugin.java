/*
 * Replaces certain ordering pages with a native ordering screen. A URL about to load must match
 * every regex in a remote JSON array. It must also carry a remark query parameter whose JSON has a
 * scheduleid. When both hold, the load is stopped and gotoNativeWandaOrdering reads the order id
 * and the remark fields into a Bundle for MovieNavigator's orderingwanda action.
 */
package com.alipay.mobile.h5containerold.plugin.movie;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.core.H5PageImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.RemoteConfigUtil;
import unnamed.LogUtils;

public class MovieH5WandaPlugin implements H5Plugin {
    public static final String TAG = "MovieH5WandaPlugin";

    @Override
    public void getFilter(H5IntentFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        String action = intent.getAction();
        if ("h5PageShouldLoadUrl".equals(action)) {
            if (intent.getParam() != null) {
                String url = intent.getParam().getString("url");
                if (!TextUtils.isEmpty(url)) {
                    // 捕获wanda重要的h5页面，并用client替代
                    // Without a scheduleid in remark the page loads normally.
                    if (isWandaOrderingUrl(url) && hasScheduleId(url)) {
                        gotoNativeWandaOrdering(intent, url);
                        // Returns true even if gotoNativeWandaOrdering fails, because that method
                        // swallows its own exceptions.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        return false;
    }

    /**
     * A missing remark parameter, a remark that is not JSON or a missing scheduleid key each
     * throws, and the catch turns that into false.
     */
    private boolean hasScheduleId(String url) {
        try {
            new JSONObject(Uri.parse(url).getQueryParameter("remark")).getString("scheduleid");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Errors from the casts, the URL parsing or the JSON are logged, and the navigation is
     * skipped.
     */
    public void gotoNativeWandaOrdering(H5Intent intent, String url) {
        try {
            H5PageImpl h5Page = (H5PageImpl) intent.getTarget();
            Activity activity = (Activity) h5Page.getContext().getContext();
            Bundle params = new Bundle();
            Uri uri = Uri.parse(url);
            String orderid = uri.getQueryParameter("orderid");
            String remarkDetail = uri.getQueryParameter("remark");
            JSONObject jsonObject = new JSONObject(remarkDetail);
            // scheduleid is required. The other remark fields use opt getters, which give "" for a
            // missing string and 0 for a missing price.
            String scheduleid = jsonObject.getString("scheduleid");
            String activityid = jsonObject.optString("activityid");
            int price = jsonObject.optInt("price");
            String fcode = jsonObject.optString("fcode");
            String showVersion = jsonObject.optString("showversion");

            params.putString("KEY_ORDER_SCHEDULEID", scheduleid);
            params.putString("KEY_ORDER_EXTORDERID", orderid);
            params.putString("KEY_SHOWVERSION", showVersion);
            // Example: remark {"scheduleid":"1","activityid":"9"} sets KEY_ORDER_HAS_ACTIVITY to
            // true, and without activityid it is false.
            params.putBoolean("KEY_ORDER_HAS_ACTIVITY", TextUtils.isEmpty(activityid) == false);
            params.putInt("KEY_ORDER_PRICE", price);
            params.putString("KEY_PRESALE_CODE", fcode);
            MovieNavigator.gotoAction(activity, "orderingwanda", params);
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
    }


    /**
     * Every pattern must match, and the first one that finds nothing returns false. A malformed
     * config array, a malformed regex or an empty URL also gives false. An empty array gives true
     * for any non-empty URL.
     */
    public boolean isWandaOrderingUrl(String url) {
        boolean ret = false;
        if (!TextUtils.isEmpty(url)) {
            String regex = RemoteConfigUtil.getConfigOrDefault("wandaOrderUrlMatching",
                    "[\"^(http|https)://([a-z]|[A-Z]|[0-9])+\\\\.([a-z]|[A-Z]|[0-9])+\\\\.taobao\\\\.com(:[0-9]+)?([/?#].*)?$\",\".*/movie/(wd|pages/redeem)/order\\\\.html.*\"]");

            try {
                JSONArray ja = new JSONArray(regex);
                for (int idx = 0; idx < ja.length(); idx++) {
                    String regexItem = ja.getString(idx);
                    // Patterns are compiled on each call. find() accepts a match anywhere in the
                    // URL unless the pattern is anchored.
                    Pattern p = Pattern.compile(regexItem);
                    Matcher matcher = p.matcher(url);
                    if (!matcher.find()) {
                        return ret; // 有一个不匹配就不会进入Ordering模式
                    }
                }
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }
}
