package com.alibaba.ariver.tools.biz;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.UrlUtils;

import java.util.Set;

/**
 * 小程序Url操作相关的工具类
 */
public final class RVToolsUrlHelper {

    /**
     * 判断某个字符串是否是小程序Url
     */
    public static boolean isAppUrl(String urlCandidate) {
        // Null or empty input fails both checks, so it always yields false.
        return isValidAppId(urlCandidate) || isAppxUrl(urlCandidate);
    }

    /**
     * 小程序Id是否合法
     */
    public static boolean isValidAppId(String urlCandidate) {
        // Validity rests only on UrlUtils.matchAppIdRaw giving a non-null result; the emptiness
        // test runs first and keeps null out of that call.
        return !TextUtils.isEmpty(urlCandidate) && UrlUtils.matchAppIdRaw(urlCandidate) != null;
    }

    /**
     * 是否是 appx 开头的小程序地址
     */
    private static boolean isAppxUrl(String urlCandidate) {
        return !TextUtils.isEmpty(urlCandidate) && urlCandidate.startsWith("https://appx");
    }

    /**
     * 去掉#后面的部分
     */
    private static String stripFragment(String urlCandidate) {
        if (!TextUtils.isEmpty(urlCandidate)) {
            int index = urlCandidate.indexOf("#");
            // A "#" at position 0 gives index 0 and is kept, so "#x" comes back unchanged; "?" in
            // stripQuery is handled the same way.
            if (index > 0) {
                return urlCandidate.substring(0, index);
            }
        }
        return urlCandidate;
    }

    /**
     * 去掉?后面的部分
     */
    private static String stripQuery(String urlCandidate) {
        if (!TextUtils.isEmpty(urlCandidate)) {
            int index = urlCandidate.indexOf("?");
            if (index > 0) {
                return urlCandidate.substring(0, index);
            }
        }
        return urlCandidate;
    }

    /**
     * 去掉query和fragment后的部分
     */
    public static String stripQueryAndFragment(String urlCandidate) {
        // The query is cut first: "p?x#y" becomes "p", and "p#y?x" loses "?x" and then "#y", also
        // giving "p".
        return stripFragment(stripQuery(urlCandidate));
    }


    /**
     * Uri匹配器
     */
    public interface RVToolsUriMatcher {

        /**
         * 判断两个Uri是否是匹配着同一个唯一资源的
         *
         * @param fromUri Uri1
         * @param toUri   Uri2
         * @return 是否匹配
         */
        boolean isMatch(Uri fromUri, Uri toUri);

    }

    /**
     * 默认的Uri 查询参数匹配器.
     * scheme、authority、path 必须完全相同, 且两边查询参数个数相同; 有参数名在另一方缺失则不匹配.
     * 值相同的查询参数占一个得分位, 参数个数不少于4个时至少75%相同才算匹配, 否则至少50%相同;
     * 没有查询参数时直接视为匹配.
     */
    private static final RVToolsUriMatcher defaultMatcher = new RVToolsUriMatcher() {
        @Override
        public boolean isMatch(Uri fromUri, Uri toUri) {
            // 域名对比, 基础部分必须完全相等
            boolean baseMatched = TextUtils.equals(getUrlBase(fromUri), getUrlBase(toUri));
            // Uris with a different scheme, authority or path never match, whatever their queries
            // hold.
            if (baseMatched) {
                Set<String> keys1 = fromUri.getQueryParameterNames();
                Set<String> keys2 = toUri.getQueryParameterNames();

                // url 参数比对, 值相同的参数占一个得分位
                if (keys1.size() == keys2.size()) {
                    if (keys1.size() == 0) {
                        // 基础部分相同且参数个数都为0, 相当于只对baseMatch进行了匹配
                        return true;
                    }

                    int totalScore = keys1.size();
                    int matchedScore = 0;
                    // With equal counts, finding every key of the first Uri in the second means
                    // both hold the same names; one missing key returns false at once.
                    for (String key : keys1) {
                        if (keys2.contains(key)) {
                            boolean valueEqual = TextUtils.equals(fromUri.getQueryParameter(key), toUri.getQueryParameter(key));
                            if (valueEqual) {
                                matchedScore++;
                            }
                        } else {
                            return false;
                        }
                    }
                    // 检查匹配成功百分比
                    int passScore = (int) Math.round(matchedScore * 100.0 / totalScore);
                    // The percent is rounded. With 4 keys and 3 equal values it is 75 and passes,
                    // while 7 keys with 5 equal gives 71 and fails; with 3 keys, 2 equal gives 67
                    // and passes.
                    if (totalScore >= 4) {
                        return passScore >= 75;
                    } else {
                        // 参数个数小于4个时, 至少一半参数值相同才算匹配
                        return passScore >= 50;
                    }
                }
            }
            return false;
        }
    };

    /**
     * 使用默认匹配策略判断两个Uri是否匹配
     */
    public static boolean isUrlMatch(Uri fromUri, Uri toUri) {
        return isUrlMatch(fromUri, toUri, null);
    }

    /**
     * 比较两个Url是否匹配
     *
     * @param fromUri     Uri1
     * @param toUri       Uri2
     * @param uriMatcher Uri对比策略, 为null时使用默认策略
     * @return 是否匹配
     */
    public static boolean isUrlMatch(Uri fromUri, Uri toUri, RVToolsUriMatcher uriMatcher) {
        // A null matcher falls back to defaultMatcher, so the two-argument overload behaves the
        // same.
        if (uriMatcher == null) {
            // 使用默认比较策略
            uriMatcher = defaultMatcher;
        }
        return uriMatcher.isMatch(fromUri, toUri);
    }

    /**
     * 获取Url的baseUrl, 即获取scheme://authority/path 部分
     */
    public static String getUrlBase(Uri uri) {
        // Built by string concatenation, so a missing part appears as the text "null"; query and
        // fragment are never included.
        return uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
    }

}
