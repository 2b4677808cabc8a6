/*
 * Diverts matching order pages from the H5 container to a native ordering flow. On each
 * h5PageShouldLoadUrl intent it checks the URL against a list of regular expressions read from
 * remote config, and it also requires a remark query parameter holding JSON with a scheduleid.
 * When both hold, it copies the order fields into a Bundle, hands it to OrderingExtService and
 * returns true. Any other URL returns false. The remark JSON is parsed twice, once to test it and
 * once to read it.
 */
package com.alipay.mobile.h5container.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Intent;
import com.alipay.mobile.h5container.api.H5IntentFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.order.service.OrderingExtService;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.OrderingBackCallback;

public class MovieH5WandaPlugin implements H5Plugin {

    public static final String TAG = "H5containerAppMovieH5WandaPlugin";


    @Override
    public void getFilter(H5IntentFilter filter) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        filter.addAction("h5PageShouldLoadUrl");
    }

    @Override
    public void onRelease() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean shouldStopLoadingUrl = false;
        if ("h5PageShouldLoadUrl".equals(intent.getAction()) && intent.getParam() != null) {
            String url = intent.getParam().getString("url");
            if (!TextUtils.isEmpty(url)) {
                // Without a scheduleid in remark the page loads normally.
                if (isWandaOrderingUrl(url) && hasScheduleId(url)) {
                    gotoNativeWandaOrdering(intent, url);
                    // Returns true even when gotoNativeWandaOrdering fails, because that method
                    // catches and prints its own exceptions.
                    return true;
                }

            }
        }
        return shouldStopLoadingUrl;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return false;
    }

    /**
     * Any failure counts as absent: a missing remark makes the JSONObject constructor throw, as do
     * malformed JSON and a missing scheduleid key; remark={"scheduleid":1001} gives true,
     * remark={"price":30} gives false.
     */
    private boolean hasScheduleId(String url) {
        try {
            new JSONObject(Uri.parse(url).getQueryParameter("remark")).getLong("scheduleid");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void gotoNativeWandaOrdering(H5Intent intent, String url) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        try {
            //获取 orderid
            Bundle data = new Bundle();
            Uri uri = Uri.parse(url);
            String orderId = uri.getQueryParameter("orderid");
            String remark = uri.getQueryParameter("remark");
            JSONObject extInfo = new JSONObject(remark);
            // 获取 scheduleid
            long scheduleId = extInfo.getLong("scheduleid");
            // 获取 activityid
            String activityId = extInfo.optString("activityid");
            // 获取 price
            int price = extInfo.optInt("price");
            // 获取 fcode
            String fcode = extInfo.optString("fcode");
            data.putLong("KEY_ORDER_SCHEDULEID", scheduleId);
            data.putString("KEY_ORDER_EXTORDERID",
                    orderId);
            // optString gives an empty string for a missing activityid, so this flag is true only
            // for a non-empty value; likewise a missing price becomes 0, and orderid may be stored
            // as null.
            data.putBoolean("KEY_ORDER_HAS_ACTIVITY",
                    !TextUtils.isEmpty(activityId));
            data.putInt("KEY_ORDER_PRICE", price);
            data.putString("KEY_PRESALE_CODE", fcode);

            OrderingExtService orderingExtService = (OrderingExtService) MovieApplication.getInstance()
                    .getMicroApplicationContext().findService(OrderingExtService.class.getName());
            // If the service lookup returns null this call throws, and the catch below only prints
            // it, so no ordering starts.
            orderingExtService.ordering(data, 1, new OrderingBackCallback(this));

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是走新的原生通道的淘宝万达原生下单的地址
     * @param url
     * @return
     */
    public boolean isWandaOrderingUrl(String url) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean isWandaOrderingUrl = false;
        if (!TextUtils.isEmpty(url)) {
            ConfigContainerAdapter configService = ConfigContainerAdapter.getInstance();
            String appKey = CommonConstants.CONFIG_APP_KEY;
            String configGroup = CommonConstants.GROUP_NAME_MOVIE;
            String wandaUrlMatchingRegular = "^(http|https):\\\\/\\\\/([a-z]|[A-Z]|[0-9])+\\\\.([a-z]|[A-Z]|[0-9])+\\\\.taobao\\\\.com(:[0-9]+)?([/?#].*)?$";
            // The literal is a JSON array of two regex strings, so each regex backslash is written
            // four times: Java reduces \\\\ to \\, and JSON parsing reduces that to one backslash
            // before Pattern sees it.
            String config = configService.getConfig(appKey, configGroup, "wandaOrderUrlMatching", "[\"" + wandaUrlMatchingRegular + "\",\".*/movie/(wd|pages/redeem)/order\\\\.html.*\"]");
            try {
                JSONArray jsonArray = new JSONArray(config);
                // every configured pattern has to match
                for (int i = 0; i < jsonArray.length(); i++) {
                    String tempRegular = jsonArray.getString(i);
                    Pattern pattern = Pattern.compile(tempRegular);
                    Matcher matcher = pattern.matcher(url);
                    // find() accepts a match anywhere in the URL, so anchoring depends on each
                    // pattern: the first literal pattern uses ^ and $, the second is wrapped in
                    // .*; an empty array rejects nothing and yields true.
                    if (!matcher.find()) {
                        return false;
                    }
                }
                isWandaOrderingUrl = true;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isWandaOrderingUrl;
    }
}
