/*
 * Turns loads of matching order URLs into the native "orderingwanda" page. A URL qualifies only
 * when it matches every pattern in the wandaOrderUrlMatching list and its remark query parameter
 * is a JSON object with a scheduleid. In that case the load is consumed. gotoNativeWandaOrdering
 * then copies orderid and the remark fields into a Bundle for PageRouter.openPage.
 */
package com.alipay.mobile.h5container.plugin.movie;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Intent;
import com.alipay.mobile.h5container.api.H5IntentFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.core.H5PageImpl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ConfigUtils;
import unnamed.Logger;
import unnamed.PageRouter;

/**
 * movie wanda plugin
 */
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
        String event = intent.getAction();
        boolean result = false;

        if ("h5PageShouldLoadUrl".equals(event)) {
            String url = null;
            if (intent.getParam() != null) {
                url = intent.getParam().getString("url");
            } else {
                return false;
            }
            // A match consumes the load only when remark carries a scheduleid; otherwise the page
            // loads normally.
            if (!TextUtils.isEmpty(url) && isWandaOrderingUrl(url) && hasScheduleId(url)) {
                gotoNativeWandaOrdering(intent, url);
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        return false;
    }

    /**
     * A missing remark (null passed to JSONObject), invalid JSON or an absent scheduleid key all
     * land in the catch and give false.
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
     * 跳转原生万达下单页
     *
     * @param intent
     */
    public void gotoNativeWandaOrdering(H5Intent intent, String url) {
        try {
            // If the target is not an H5PageImpl or a link in the chain is null, the exception is
            // logged and no page opens, although the load was already consumed.
            Activity activity = (Activity) (((H5PageImpl) intent.getTarget()).getContext().getContext());
            Bundle bundle = new Bundle();
            Uri uri = Uri.parse(url);
            String orderid = uri.getQueryParameter("orderid");
            String remark = uri.getQueryParameter("remark");
            JSONObject extrajo = new JSONObject(remark);
            String scheduleid = extrajo.getString("scheduleid");
            // Optional fields default to an empty string or 0. For example, remark
            // {"scheduleid":"s1","price":3500} yields price 3500 and an empty activityid, so
            // KEY_ORDER_HAS_ACTIVITY is false.
            String activityid = extrajo.optString("activityid");
            int price = extrajo.optInt("price");
            String fcode = extrajo.optString("fcode");
            String showVersion = extrajo.optString("showversion");
            bundle.putString("KEY_ORDER_SCHEDULEID", scheduleid);
            bundle.putString("KEY_ORDER_EXTORDERID", orderid);
            bundle.putString("KEY_SHOWVERSION", showVersion);
            if (TextUtils.isEmpty(activityid)) {
                bundle.putBoolean("KEY_ORDER_HAS_ACTIVITY", false);
            } else {
                bundle.putBoolean("KEY_ORDER_HAS_ACTIVITY", true);
            }
            bundle.putInt("KEY_ORDER_PRICE", price);
            bundle.putString("KEY_PRESALE_CODE", fcode);
            PageRouter.openPage(activity, "orderingwanda", bundle);
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }

    }

     public boolean isWandaOrderingUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        // Default patterns as a JSON array. The first requires a host of two alphanumeric labels
        // before a fixed domain, with an optional port and path. The second requires an order.html
        // path under /movie/wd or /movie/pages/redeem.
        String defualt = "[\"^(http|https)://([a-z]|[A-Z]|[0-9])+\\\\.([a-z]|[A-Z]|[0-9])+\\\\.taobao\\\\.com(:[0-9]+)?([/?#].*)?$\","
                + "\".*/movie/(wd|pages/redeem)/order\\\\.html.*\"]";
        // If the config yields an empty or non-array value, parsing fails and the result is false;
        // the default is not substituted here.
        String whiteListStr = ConfigUtils.getConfigOrDefault("wandaOrderUrlMatching", defualt);
        try {
            JSONArray whiteList = new JSONArray(whiteListStr);
            // Unlike the order whitelist, every pattern must be found in the URL; an empty array
            // lets every URL through.
            for (int i = 0; i < whiteList.length(); i++) {
                Pattern p = Pattern.compile(whiteList.getString(i));
                Matcher m = p.matcher(url);
                if (!m.find()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
