/*
 * Static helpers that edit URL query strings, copy query parameters into a Bundle, add location
 * and tracking parameters to web-page URLs, and open app pages through MovieNavigator with Bundle
 * arguments. addParams, addNoAlertParam and the varargs addParam turn name/value pairs into a map
 * and pass it to the private map-based addParam. That method rebuilds the URI and decides whether
 * existing names keep their values or take new ones. fixAddFillH5Url chains needCoordinate, a
 * forced sqm and a one-use click spm, then stores the result under the bundle key "url".
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.piclocation.LocationInfoPic;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.TppMovieMo;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class UrlHelper {
    /**
     * Builds URLs with scheme "tbmovie" and authority "taobao.com" (the host the navigator takes as
     * its own). A builder with no page path gets the literal path "null" at build time.
     */
    public static class TbMovieUrlBuilder {
        Uri.Builder builder;
        /**
         * Set only when the constructor gets a non-empty page path. build() reads it to decide
         * whether a path must be supplied.
         */
        boolean hasPath;
        private static transient ISurgeon $surgeonFlag;

        public TbMovieUrlBuilder() {
            this.builder = new Uri.Builder();
            this.hasPath = false;
            this.builder.scheme("tbmovie").authority("taobao.com");
        }

        public static TbMovieUrlBuilder of(String pagePath) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return (TbMovieUrlBuilder) iSurgeon.surgeon$dispatch("1", new Object[]{pagePath});
            }
            return new TbMovieUrlBuilder(pagePath);
        }

        public TbMovieUrlBuilder appendParam(String name, String value) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                return (TbMovieUrlBuilder) iSurgeon.surgeon$dispatch("3", new Object[]{this, name, value});
            }
            // Uri.Builder encodes the name and value. Appending the same name twice adds a second
            // entry instead of replacing the first.
            this.builder.appendQueryParameter(name, value);
            return this;
        }

        public String build() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                return (String) iSurgeon.surgeon$dispatch("4", new Object[]{this});
            }
            if (!this.hasPath) {
                this.builder.path("null");
            }
            // The same Uri.Builder is reused, so build can be called again, and parameters
            // appended in between show up in the later string.
            return this.builder.build().toString();
        }

        public TbMovieUrlBuilder(String pagePath) {
            this.builder = new Uri.Builder();
            this.hasPath = false;
            this.builder.scheme("tbmovie").authority("taobao.com");
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, pagePath});
            } else {
                // A null or empty page path leaves the path unset and hasPath false.
                if (!TextUtils.isEmpty(pagePath)) {
                    this.builder.path(pagePath);
                    this.hasPath = true;
                }
            }
        }
    }

    private static transient ISurgeon $surgeonFlag;

    public static boolean isUrlInWhiteList(@NonNull String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{url})).booleanValue();
        }
        // The second argument is the fallback used when the config center has no urlOpenWhiteList
        // entry. Either way, the JSON array text is passed with the url to
        // CollectionUtils6.startsWithAny.
        String configJson = ConfigUtil.getConfigCenterString("urlOpenWhiteList", "[\"tel:\", \"sms:\", \"mailto:\", \"facetime:\"]");
        return CollectionUtils6.startsWithAny(configJson, url);
    }

    public static String addNoAlertParam(String openUrl) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (String) iSurgeon.surgeon$dispatch("9", new Object[]{openUrl});
        }
        return addParams(openUrl, new String[]{"needAlert", "false"});
    }

    public static boolean isNeedAlert(String url, Bundle params) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{url, params})).booleanValue();
        }
        // The url check is a plain substring test, so needAlert=false anywhere in the text counts.
        // A null url or a null bundle only skips its own check.
        if (url != null && url.contains("needAlert=false")) {
            return true;
        }
        if (params != null && TextUtils.equals(params.getString("needAlert"), "false")) {
            return true;
        }
        return false;
    }

    public static String addParams(String originalUrl, String... params) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[]{originalUrl, params});
        }
        // isForce is false, so a name already present in the URL keeps its current value.
        return addParam(originalUrl, false, params);
    }

    /** The same as addParams. */
    public static String appendQueryParams(String originalUrl, String... params) {
        return addParams(originalUrl, params);
    }

    public static String addParam(String originalUrl, boolean isForce, String... params) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (String) iSurgeon.surgeon$dispatch("11", new Object[]{originalUrl, Boolean.valueOf(isForce), params});
        }
        Logger4.info("q22", "addParam:" + originalUrl + "," + isForce + "," + params);
        // The input is returned unchanged for an empty url, no params, or an odd count, since
        // params must be name, value pairs. For example (url, "a") returns url as is.
        if (TextUtils.isEmpty(originalUrl) || CollectionUtils6.isEmptyArray(params) || params.length % 2 != 0) {
            return originalUrl;
        }
        // A repeated name keeps its last value, because a later put overwrites an earlier one.
        // HashMap iteration order decides the order in which new names are appended.
        Map<String, String> paramsMap = new HashMap();
        try {
            int i = 0;
            while (i < params.length) {
                paramsMap.put(params[i], params[i + 1]);
                i += 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addParam(originalUrl, paramsMap, isForce);
    }

    public static String removeParams(String url, String... paramName) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "30")) {
            return (String) iSurgeon.surgeon$dispatch("30", new Object[]{url, paramName});
        }
        // Null or empty names are skipped, and so is every name once url is empty.
        for (String s : paramName) {
            if (!TextUtils.isEmpty(url)) {
                if (!TextUtils.isEmpty(s)) {
                    url = url.replaceAll("(&|(?<=\\?)|^)" + Pattern.quote(s) + "=[^&]*", "");
                }
            }
        }
        return url;
    }

    private static String addParam(String openUrl, Map<String, String> params, boolean updateIfNameExist) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{openUrl, params, Boolean.valueOf(updateIfNameExist)});
        }
        Logger4.info("q22", "addParam:" + openUrl + "," + updateIfNameExist + "," + params);
        if (TextUtils.isEmpty(openUrl) || CollectionUtils6.isEmptyMap(params)) {
            return openUrl;
        }
        Uri uri = Uri.parse(openUrl);
        Uri.Builder builder = new Uri.Builder();
        // The query is left out here and rebuilt below. The encoded getters keep the
        // percent-escapes of authority, path and fragment as they were.
        builder.scheme(uri.getScheme()).encodedAuthority(uri.getEncodedAuthority()).encodedPath(uri.getEncodedPath()).encodedFragment(uri.getEncodedFragment());
        // Each distinct name appears once here, and getQueryParameter returns a name's first
        // value, so a repeated a=1&a=2 comes out as a single a=1.
        Set<String> queryParamNames = uri.getQueryParameterNames();
        try {
            for (String name : params.keySet()) {
                // Only names not already in the URL are added at this point. Existing names are
                // written by the loop below, after all new ones.
                if (!queryParamNames.contains(name)) {
                    builder.appendQueryParameter(name, (String) params.get(name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String name2 : queryParamNames) {
            // When updateIfNameExist is false, a null map value falls through and the existing
            // value is kept.
            if (params.containsKey(name2) && params.get(name2) == null) {
                if (updateIfNameExist) {
                    // a null value drops the existing parameter
                    continue;
                }
            }
            String value = uri.getQueryParameter(name2);
            // With updateIfNameExist true, url ?sqm=a and map {sqm=b} give ?sqm=b. With it false,
            // the result stays ?sqm=a.
            if (params.containsKey(name2) && !TextUtils.equals((CharSequence) params.get(name2), value)) {
                if (updateIfNameExist) {
                    value = (String) params.get(name2);
                }
            }
            builder.appendQueryParameter(name2, value);
        }
        Logger4.info("q22", "addParam:" + builder.build().toString());
        return builder.build().toString();
    }

    public static void stripTrackingParams(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{bundle});
        } else {
            // bundle must not be null. An empty or absent url leaves the bundle untouched.
            String url = bundle.getString("url");
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                // The pattern is searched anywhere in the url, not only at its start. Other URLs
                // are written back unchanged.
                if (Pattern.compile("https://uatopenapi.macaupay.com.mo|http://uatopenapi.macaupay.com.mo").matcher(url).find()) {
                    // The query is cleared and rebuilt without sqm and spm. Every value of a
                    // repeated name is kept, in its original order.
                    Uri.Builder newUriBuilder = uri.buildUpon().clearQuery();
                    Set<String> queryParamNames = uri.getQueryParameterNames();
                    if (queryParamNames != null) {
                        for (String queryName : queryParamNames) {
                            if (!("sqm".equals(queryName) || "spm".equals(queryName))) {
                                List<String> values = uri.getQueryParameters(queryName);
                                if (values != null) {
                                    for (String value : values) {
                                        newUriBuilder.appendQueryParameter(queryName, value);
                                    }
                                }
                            }
                        }
                    }
                    url = newUriBuilder.build().toString();
                }
                bundle.putString("url", url);
            }
        }
    }

    public static Bundle toBundle(@NonNull Uri uri) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (Bundle) iSurgeon.surgeon$dispatch("2", new Object[]{uri});
        }
        // Passing null makes fillBundleFromQuery create a new Bundle, so a non-null uri always
        // yields a fresh Bundle.
        return fillBundleFromQuery(uri, null);
    }

    public static Bundle fillBundleFromQuery(@Nullable Uri uri, @Nullable Bundle bundle1) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Bundle) iSurgeon.surgeon$dispatch("3", new Object[]{uri, bundle1});
        }
        // A null uri returns the given bundle as is, which may itself be null.
        if (uri == null) {
            return bundle1;
        }
        Bundle bundle;
        if (bundle1 == null) {
            bundle = new Bundle();
        } else {
            bundle = bundle1;
        }
        // Names are read from the raw encoded query by the helper below, and each value is decoded
        // by getQueryParameter, which returns a name's first value.
        Set<String> names = getQueryParameterNames(uri);
        if (names != null && names.size() > 0) {
            for (String name : names) {
                String value = uri.getQueryParameter(name);
                // Empty values are skipped, so that name is not written, and any value already
                // under it in bundle1 stays.
                if (!TextUtils.isEmpty(value)) {
                    bundle.putString(name, value);
                }
            }
        }
        return bundle;
    }

    private static Set<String> getQueryParameterNames(@NonNull Uri uri) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Set) iSurgeon.surgeon$dispatch("1", new Object[]{uri});
        }
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptySet();
        }
        Set<String> names = new LinkedHashSet();
        int start = 0;
        do {
            // 38 is the character '&' and 61 is '='. Each pass reads one segment up to the next
            // '&'. An '=' that lies beyond that '&', or no '=' at all, makes the whole segment the
            // name.
            int next = query.indexOf(38, start);
            if (next == -1) {
                next = query.length();
            }
            int separator = query.indexOf(61, start);
            if (separator > next || separator == -1) {
                separator = next;
            }
            // Trace for a=1&b&c=3. Start 0 gives "a". Start 4 finds '=' only at 7, past the '&' at
            // 5, so the name is "b". Start 6 gives "c". Start 10 ends the loop. An empty query
            // gives one empty name.
            names.add(Uri.decode(query.substring(start, separator)));
            start = next + 1;
        } while (start < query.length());
        // LinkedHashSet keeps first-seen order and drops repeated names. The returned set cannot
        // be modified.
        return Collections.unmodifiableSet(names);
    }

    public static void fixAddFillH5Url(@NonNull Context context, @NonNull Bundle bundle, @NonNull String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{context, bundle, url});
        } else {
            if (!(bundle == null || TextUtils.isEmpty(url))) {
                // Location parameters are added first, and only when the url asks for them.
                url = needCoordinate(url);
                // Forced, so an sqm already in the url is replaced by the normalized bundle value.
                // If that value is null, an existing sqm is dropped.
                String finalUrl = addParam(url, true, "sqm", SqmKeeper.getInstance().normalizeSpm(bundle.getString("sqm"), false));
                UtTracker tracker = UtTracker.instance;
                // The click spm is added only while its info is not consumed. Marking it consumed
                // right after makes later calls skip it. It is not forced, so an spm already in
                // the url wins.
                if (tracker.getClickTrackInfo() != null && !tracker.getClickTrackInfo().isConsumed()) {
                    finalUrl = addParams(finalUrl, "spm", tracker.getClickTrackInfo().getSpm());
                    Logger4.info("q22", "可用的SPM：" + tracker.getClickTrackInfo().getSpm());
                    tracker.getClickTrackInfo().setConsumed(true);
                }
                bundle.putString("url", finalUrl);
                Logger4.debug("q22", "fixAddFillH5UrlParameters:url=" + finalUrl);
            }
        }
    }

    public static String removeBom(String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return (String) iSurgeon.surgeon$dispatch("15", new Object[]{url});
        } else if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            if (url.startsWith("\ufeff")) {
                return url.replace("\ufeff", "");
            }
            if (url.endsWith("\ufeff")) {
                return url.replace("\ufeff", "");
            }
            return url;
        }
    }

    private static String needCoordinate(String urlStr) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return (String) iSurgeon.surgeon$dispatch("14", new Object[]{urlStr});
        } else if (TextUtils.isEmpty(urlStr)) {
            return urlStr;
        } else {
            String needCoordinate = Uri.parse(urlStr).getQueryParameter("needCoordinate");
            if (TextUtils.isEmpty(needCoordinate)) {
                return urlStr;
            }
            // The location client is asked only after the url carries a non-empty needCoordinate.
            // With no location, the url is returned unchanged.
            LocationInfoPic locationInfo = LocationSdk.INSTANCE.getLocationClient().getDangerousLocationPic();
            if (locationInfo == null) {
                return urlStr;
            }
            // Compared after lowercasing, so TRUE or Yes qualify. Any other value returns the url
            // unchanged.
            String status = needCoordinate.toLowerCase();
            if (!status.equals("true") && !status.equals("yes")) {
                return urlStr;
            }
            // Not forced, so a longitude or latitude already in the url keeps its value. Each
            // coordinate is added in its string form.
            urlStr = addParams(urlStr, "longitude", new StringBuilder().append(locationInfo.longitude).toString(), "latitude", new StringBuilder().append(locationInfo.latitude).toString());
            return urlStr;
        }
    }

    public static int getPicNavRequestCode(Bundle b) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return ((Integer) iSurgeon.surgeon$dispatch("16", new Object[]{b})).intValue();
        } else if (b == null) {
            return 0;
        } else {
            // A null bundle, a missing key, or a read that throws all give 0. So 0 means no
            // request code.
            try {
                return b.getInt("Pic_Nav_Request_Code", 0);
            } catch (Exception ex) {
                Logger4.error("q22", ex);
                return 0;
            }
        }
    }

    public static void putPicNavRequestCode(Bundle b, int requestCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{b, Integer.valueOf(requestCode)});
        } else {
            // Zero and negative codes are not stored, which matches the 0 that
            // getPicNavRequestCode returns when the key is missing. b must be non-null when the
            // code is positive.
            if (requestCode > 0) {
                b.putInt("Pic_Nav_Request_Code", requestCode);
            }
        }
    }

    public static void openTppMovie(Context context, TppMovieMo movieMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{context, movieMo});
        } else {
            LongVideoLauncherKt.launchLongVideo(context, movieMo);
        }
    }

    public static void openGoodsPayResult(Context context, SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{context, saleGoodsDetailMo});
            return;
        }
        Bundle bundle = new Bundle();
        // The whole detail object travels as a Serializable under orderDetail.
        bundle.putSerializable("orderDetail", saleGoodsDetailMo);
        MovieNavigator.gotoActionAuto(context, "goodspayresult", bundle);
    }

    public static void openRefundApply(Fragment fragment, String orderId, SaleGoodsDetailMo saleGoodsDetailMo, Integer requestCode) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{fragment, orderId, saleGoodsDetailMo, requestCode});
            return;
        }
        // The detail is keyed by SaleGoodsDetailMo's fully qualified class name, so the receiving
        // page must read it under that key.
        Bundle bundle = BundleUtils.of("orderId", orderId);
        if (saleGoodsDetailMo != null) {
            bundle.putSerializable(SaleGoodsDetailMo.class.getName(), saleGoodsDetailMo);
        }
        // A null requestCode opens the page without expecting a result back.
        if (requestCode != null) {
            MovieNavigator.gotoActionForResultFromFragment(fragment, "refundapplay", bundle, requestCode.intValue());
        } else {
            MovieNavigator.gotoActionFromFragment(fragment, "refundapplay", bundle);
        }
    }

    public static void openGroupEvaluate(Context context, String id) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            iSurgeon.surgeon$dispatch("25", new Object[]{context, id});
            return;
        }
        Bundle bundle = new Bundle();
        // Both this method and openRedPacketResult pass their identifier under the key id.
        bundle.putString("id", id);
        MovieNavigator.gotoActionAuto(context, "groupevaluate", bundle);
    }

    public static void openRedPacketResult(Context context, String id) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{context, id});
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        MovieNavigator.gotoActionAuto(context, "redpacketresult", bundle);
    }

    public static void openSaleGoodsDetail(Context context, String orderId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            iSurgeon.surgeon$dispatch("28", new Object[]{context, orderId});
            return;
        }
        Bundle bundle = new Bundle();
        // The key here is lowercase orderid, unlike the orderId key that openRefundApply uses.
        bundle.putString("orderid", orderId);
        MovieNavigator.gotoActionAuto(context, "salegoodsdetail", bundle);
    }
}
