/*
 * Builds and edits navigation urls and moves uri query parameters into Bundles for MovieNavigator
 * routes. Builder composes tbmovie urls on the taobao.com authority. The addParam family rebuilds
 * a url to add or replace parameters. The H5 helper chains those calls to add coordinates, an sqm
 * value and the pending spm from DogCat, which it marks consumed, and stores the result under the
 * "url" key of the arguments. Other helpers strip parameters or BOM characters, check a url
 * against a configured list, keep a request code in a Bundle, and open screens by route name with
 * per-screen bundle keys.
 */
package com.taobao.movie.android.common.scheme;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.commonui.utils.SqmKeeper;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.TppMovieMo;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.PlayVodVideoJumpUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BundleBuilder2;

public class NavigatorUtil {
    public static class Builder {
        Uri.Builder uriBuilder;
        /**
         * Records whether withPath got a non-empty path, so build knows to fall back to a
         * placeholder path.
         */
        boolean pathSet = false;

        public Builder() {
            uriBuilder = new Uri.Builder();
            uriBuilder.scheme("tbmovie").authority("taobao.com");
        }

        public static Builder withPath(String path) {
            Builder builder = new Builder();
            if (!TextUtils.isEmpty(path)) {
                builder.uriBuilder.path(path);
                builder.pathSet = true;
            }
            return builder;
        }

        public Builder appendParam(String key, String value) {
            uriBuilder.appendQueryParameter(key, value);
            return this;
        }

        /**
         * Without a path, build sets the literal segment null. This is re-applied on every call,
         * and query parameters appended so far are kept.
         */
        public String build() {
            if (!pathSet) {
                uriBuilder.path("null");
            }
            return uriBuilder.build().toString();
        }
    }

    public static Bundle uriToBundle(@NonNull Uri uri) {
        return uriQueryToBundle(uri, null);
    }

    /**
     * Fills and returns the given bundle, or a new one if it is null; a null uri returns the
     * bundle as passed, which may be null. Empty values are skipped, and a repeated name keeps its
     * first value, so ?a=1&b=&a=2 yields only a="1".
     */
    public static Bundle uriQueryToBundle(@Nullable Uri uri, @Nullable Bundle bundle) {
        if (null == uri) return bundle;

        if (null == bundle) {
            bundle = new Bundle();
        }
        Set<String> queryParamNameSet = getQueryParameterNames(uri);
        if (null != queryParamNameSet && queryParamNameSet.size() > 0) {
            for (String nameKey : queryParamNameSet) {
                String value = uri.getQueryParameter(nameKey);
                if (!TextUtils.isEmpty(value)) {
                    bundle.putString(nameKey, value);
                }
            }
        }
        return bundle;
    }

    /** A new bundle with the extras and, over them, the query parameters of the uri. */
    public static Bundle mergeUriParams(@Nullable Uri uri, @Nullable Bundle bundle) {
        // With a null uri the result is just the copy of the extras, or an empty bundle.
        return uriQueryToBundle(uri, bundle == null ? new Bundle() : new Bundle(bundle));
    }

    /**
     * 与Uri.getQueryParameterNames相同，但对不透明的uri返回空集合而不抛异常
     */
    private static Set<String> getQueryParameterNames(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptySet();
        }
        Set<String> names = new LinkedHashSet<>();
        int start = 0;
        // Walks the raw query one &-separated piece at a time and decodes the text before the
        // first = in that piece. For "a=1&b" it adds "a" (end 3, separator 1), then "b" (end and
        // separator both 5). An empty query still adds one empty name. Names keep their first-seen
        // order, and repeated names collapse.
        do {
            int end = query.indexOf('&', start);
            if (end == -1) {
                end = query.length();
            }
            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }
            names.add(Uri.decode(query.substring(start, separator)));
            start = end + 1;
        } while (start < query.length());
        return Collections.unmodifiableSet(names);
    }

    public static boolean isNoAlert(String url, Bundle args) {
        // Both checks are plain text matches: the url only has to contain the substring anywhere,
        // while the bundle value must equal "false" exactly.
        return (url != null && url.contains("needAlert=false"))
                || (args != null && TextUtils.equals(args.getString("needAlert"), "false"));
    }

    public static String addNeedAlertFalse(String originUrl) {
        return addParams(originUrl, "needAlert", "false");
    }

    /** Adds name=value unless the url already has that name, as addParams does. */
    public static String appendQueryParam(String originUrl, String name, String value) {
        return addParams(originUrl, name, value);
    }

    public static String appendQueryParams(String originUrl, String... params) {
        return addParams(originUrl, params);
    }

    public static String addParams(String originUrl, String... params) {
        return addParam(originUrl, false, params);
    }

    /**
     * An empty url, an empty array or an odd count returns the url unchanged. Pairs go into a
     * HashMap, so a repeated key keeps its last value, and new keys come out in no fixed order.
     */
    public static String addParam(String originUrl, boolean replace, String... params) {
        LogUtil.logDetail("NavigatorUtil", "addParam:" + originUrl + "," + replace + "," + params);
        if (TextUtils.isEmpty(originUrl) || DataUtil.isEmptyArray(params) || params.length % 2 != 0) {
            return originUrl;
        }
        Map<String, String> map = new HashMap<>();
        try {
            for (int i = 0; i < params.length; i = i + 2) {
                map.put(params[i], params[i + 1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addParam(originUrl, map, replace);
    }

    private static String addParam(String originUrl, Map<String, String> params, boolean replace) {
        LogUtil.logDetail("NavigatorUtil", "addParam:" + originUrl + "," + replace + "," + params);
        if (TextUtils.isEmpty(originUrl) || DataUtil.isEmptyMap(params)) {
            return originUrl;
        }
        Uri 	originUri 		= Uri.parse(originUrl);
        Uri.Builder uriBuilder 	= new Uri.Builder();
        uriBuilder.scheme(originUri.getScheme())
                .encodedAuthority(originUri.getEncodedAuthority())
                .encodedPath(originUri.getEncodedPath())
                .encodedFragment(originUri.getEncodedFragment());

        // Uri.getQueryParameterNames throws UnsupportedOperationException for an opaque uri, so
        // the url has to be hierarchical here.
        Set<String> originParamsSet = originUri.getQueryParameterNames();
        try {
            for (String key : params.keySet()) {
                if (!originParamsSet.contains(key)) {
                    uriBuilder.appendQueryParameter(key, params.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (String originKey : originParamsSet) {
            // With replace, an original key whose new value is null is dropped from the result.
            if (params.containsKey(originKey) && params.get(originKey) == null && replace) {
                continue;
            }
            String originValue = originUri.getQueryParameter(originKey);
            if (params.containsKey(originKey)) {
                if (!TextUtils.equals(params.get(originKey), originValue)) {
                    if (replace) {
                        originValue = params.get(originKey);
                    }
                }
            }
            uriBuilder.appendQueryParameter(originKey, originValue);
        }

        LogUtil.logDetail("NavigatorUtil", "addParam:" + uriBuilder.build().toString());
        return uriBuilder.build().toString();
    }

    /**
     * 按需补充经纬度参数，再拼接sqm和可用的spm，结果写回args的url
     */
    private static String fixAddFillH5UrlParameters(String originUrl, Bundle args) {
        if (!TextUtils.isEmpty(originUrl)) {
            Uri uri = Uri.parse(originUrl);
            String needCoordinate = uri.getQueryParameter("needCoordinate");
            // Coordinates are added only when needCoordinate is true or yes in any letter case and
            // a location is available. They go through addParams, so a longitude or latitude
            // already in the url stays.
            if (!TextUtils.isEmpty(needCoordinate)) {
                LocationInfoPic location = LocationPicFactory.INSTANCE.createLocator().getDangerousLocationPic();
                if (location != null) {
                    needCoordinate = needCoordinate.toLowerCase();
                    if (needCoordinate.equals("true") || needCoordinate.equals("yes")) {
                        originUrl = NavigatorUtil.addParams(originUrl, "longitude", "" + location.longitude, "latitude", "" + location.latitude);
                    }
                }
            }
        }
        String sqm = SqmKeeper.getInstance().buildSqm(args.getString("sqm"), false);
        // Passes replace as true, so any sqm already in the url is overwritten by the freshly
        // built one.
        originUrl = NavigatorUtil.addParam(originUrl, true, "sqm", sqm);
        DogCat ut = DogCat.INSTANCE;
        // The pending spm is added at most once: it is marked consumed after use, so later calls
        // skip it. addParams keeps any spm the url already has.
        if (ut.getPendingSpm() != null) {
            if (!ut.getPendingSpm().isConsumed()) {
                originUrl = NavigatorUtil.addParams(originUrl, "spm", ut.getPendingSpm().getSpm());
                LogUtil.logDetail("NavigatorUtil", "可用的SPM：" + ut.getPendingSpm().getSpm());
                ut.getPendingSpm().setConsumed(true);
            }
        }
        args.putString("url", originUrl);
        LogUtil.logDebug("NavigatorUtil", "fixAddFillH5UrlParameters:url=" + originUrl);
        return originUrl;
    }

    public static void addFillH5UrlParameters(@NonNull Context context, @NonNull Bundle args,
                                              @NonNull String originUrl) {
        // The result reaches the caller only through the "url" entry of args; a null args or empty
        // url leaves args untouched.
        if (args != null && !TextUtils.isEmpty(originUrl)) {
            fixAddFillH5UrlParameters(originUrl, args);
        }
    }

    public static String removeQueryParams(String originUrl, String... params) {
        for (String param: params){
            if (TextUtils.isEmpty(originUrl) || TextUtils.isEmpty(param)){
                continue;
            }
            // 去掉url中 param=值 这一段，连同其前面的&
            String patternStr = "(&|(?<=\\?)|^)" + Pattern.quote(param) + "=[^&]*";
           originUrl = originUrl.replaceAll(patternStr, "");
        }
        return originUrl;
    }

    /**
     * 去掉字符串开头或结尾的BOM字符
     */
    public static String removeBom(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Only a BOM at the start or end triggers the cleanup, but replace then removes every BOM
        // in the text, including ones in the middle.
        if (text.startsWith("\ufeff")) {
            text = text.replace("\ufeff", "");
        } else if (text.endsWith("\ufeff")) {
            text = text.replace("\ufeff", "");
        }
        return text;
    }

    /**
     * url-safe 检测
     *
     * @param urlStr 待检测的url
     * @return true：正常url访问；false：危险url访问；
     */
    public static boolean isUrlOpenWhiteListed(@NonNull String urlStr) {
        // The literal list of tel, sms, mailto and facetime prefixes is passed along with the
        // config key, and the value obtained is matched against the url by
        // DataUtil.matchesAnyPattern.
        String urlOpenWhiteList = ConfigUtil.getConfigCenterString("urlOpenWhiteList",
                "[\"tel:\", \"sms:\", \"mailto:\", \"facetime:\"]");
        return DataUtil.matchesAnyPattern(urlOpenWhiteList, urlStr);
    }

    /**
     * 对macaupay的url去掉sqm、spm参数
     */
    public static void removeSqmSpmFromUrl(Bundle args) {
        String url = args.getString("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        // find is used, so the host may appear anywhere in the url, not just at its start.
        Pattern pattern = Pattern.compile("https://uatopenapi.macaupay.com.mo|http://uatopenapi.macaupay.com.mo");
        Matcher matcher = pattern.matcher(url);

        if (matcher.find()) {
            // The query is cleared and rebuilt, so every value of a repeated key survives except
            // the sqm and spm entries.
            Uri.Builder builder = uri.buildUpon().clearQuery();

            Set<String> paramsKeys = uri.getQueryParameterNames();
            if (paramsKeys != null) {
                for (String currentKey : paramsKeys) {
                    if ("sqm".equals(currentKey) || "spm".equals(currentKey)) {
                        continue;
                    }

                    List<String> values = uri.getQueryParameters(currentKey);
                    if (values != null) {
                        for (String value : values) {
                            builder.appendQueryParameter(currentKey, value);
                        }
                    }
                }
            }

            url = builder.build().toString();
        }

        // The url is written back even when nothing matched, so args needs to be non-null.
        args.putString("url", url);
    }

    /**
     * 把请求码存入args，只保存大于0的请求码
     * @param bundle args参数
     * @param requestCode 请求码
     */
    public static void setPicNavRequestCode(Bundle bundle, int requestCode) {
        // Zero and negative codes are not stored, so a later read returns 0, the same as when no
        // code was set.
        if (requestCode > 0) {
            bundle.putInt("Pic_Nav_Request_Code", requestCode);
        }
    }

    /**
     * 参考{@link #setPicNavRequestCode(Bundle, int)}
     * @param bundle args
     * @return 请求码
     */
    public static int getPicNavRequestCode(Bundle bundle) {
        if (bundle == null) {
            return 0;
        }

        int requestCode = 0;
        try {
            requestCode = bundle.getInt("Pic_Nav_Request_Code", 0);
        } catch (Exception e) {
            LogUtil.logException("NavigatorUtil", e);
        }

        return requestCode;
    }

    public static void openSaleGoodsDetail(Context context, String orderId) {
        Bundle bundle = new Bundle();
        // This screen reads its order id under "orderid", while the red packet and group evaluate
        // screens below use "id".
        bundle.putString("orderid",orderId);
        MovieNavigator.navigate(context, "salegoodsdetail",bundle);
    }

    public static void openRedPacketResult(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        MovieNavigator.navigate(context, "redpacketresult", bundle);
    }

    public static void openGroupEvaluate(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        MovieNavigator.navigate(context, "groupevaluate", bundle);
    }

    /**
     * A non-null requestCode opens the screen for a result; with null it is a plain navigation
     * from the fragment. The detail, when present, is stored under its class name as the key.
     */
    public static void openRefundApply(Fragment fragment,
                                             String orderid, SaleGoodsDetailMo orderDetail, Integer requestCode) {
        Bundle bundle = BundleBuilder2.create("orderId", orderid);
        if (orderDetail != null) {
            bundle.putSerializable(SaleGoodsDetailMo.class.getName(), orderDetail);
        }
        if(requestCode != null) {
            MovieNavigator.navigateForResult(fragment, "refundapplay", bundle, requestCode);
        } else {
            MovieNavigator.navigateFromFragment(fragment, "refundapplay", bundle);
        }
    }

    /**
     * 打开点播视频
     */
    public static void openVodVideo(Context context, TppMovieMo vodMo) {
        PlayVodVideoJumpUtil.jumpToPlayVod(context, vodMo);
    }

    public static void openGoodsPayResult(Context context, SaleGoodsDetailMo orderDetail) {
        Bundle bundle = new Bundle();
        // The detail is stored under "orderDetail" even when it is null.
        bundle.putSerializable("orderDetail", orderDetail);
        MovieNavigator.navigate(context, "goodspayresult", bundle);
    }
}
