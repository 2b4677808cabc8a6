/*
 * Classifies URLs against four fixed lists of Alipay gateway addresses. The static initializer
 * fills the lists once, and each public is...Url method walks one list, asking matchUrl whether
 * the given URL falls under any entry. A match needs the same host, compared without regard to
 * case, and a path that begins with the entry's path; scheme, query and fragment play no part. The
 * initializer and every method first offer the call to the surgeon flag, and return the result of
 * surgeon$dispatch instead when InstrumentAPI.support accepts the given key.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AlipayUrlWhitelist {
    /**
     * Checked through InstrumentAPI.support at the start of every method and of the static
     * initializer before their own code runs.
     */
    private static transient ISurgeon $surgeonFlag;

    private static JSONArray exterfaceUrls;
    private static JSONArray batchPaymentUrls;
    private static JSONArray tradePayUrls;
    private static JSONArray restUrls;

    static {
        ISurgeon surgeon = $surgeonFlag;
        // If dispatch takes over here, the four lists are not filled by this block, and each
        // is...Url check then returns false on its null test.
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[0]);
        } else {
            exterfaceUrls = new JSONArray();
            exterfaceUrls.add("https://wappaygw.alipay.com/home/exterfaceAssign.htm");

            batchPaymentUrls = new JSONArray();
            batchPaymentUrls.add("https://maliprod.alipay.com/batch_payment.do");
            batchPaymentUrls.add("https://mali.alipay.com/batch_payment.do");

            tradePayUrls = new JSONArray();
            tradePayUrls.add("https://maliprod.alipay.com/w/trade_pay.do");
            tradePayUrls.add("https://mali.alipay.com/w/trade_pay.do");

            restUrls = new JSONArray();
            restUrls.add("https://wappaygw.alipay.com/service/rest.htm");
        }
    }

    public static boolean isExterfaceUrl(String dataUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{dataUrl});
        }
        if (exterfaceUrls != null) {
            if (!exterfaceUrls.isEmpty()) {
                for (int i = 0; i < exterfaceUrls.size(); i++) {
                    if (matchUrl(dataUrl, exterfaceUrls.getString(i))) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * whileUrl is the list entry being tested against. Either string failing to parse through
     * UrlUtils2.parseUri gives false.
     */
    private static boolean matchUrl(String url, String whileUrl) {
        ISurgeon surgeon = $surgeonFlag;
        boolean matched = false;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{url, whileUrl});
        }
        Uri uri = UrlUtils2.parseUri(url);
        Uri whiteUri = UrlUtils2.parseUri(whileUrl);
        // A URL that UrlUtils2.parseUri cannot parse never matches.
        if (uri == null || whiteUri == null) {
            return false;
        }
        String host = uri.getHost();
        String path = uri.getPath();
        // An empty host or path on the given URL never matches. The host test ignores case, so
        // "MALI.alipay.com" matches the "mali.alipay.com" entry. The path test is a plain prefix
        // test, so "/w/trade_pay.do/extra" matches "/w/trade_pay.do".
        if (!TextUtils.isEmpty(host) && host.equalsIgnoreCase(whiteUri.getHost()) && !TextUtils.isEmpty(path) && path.startsWith(whiteUri.getPath())) {
            matched = true;
        }
        return matched;
    }

    public static boolean isBatchPaymentUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{url});
        }
        if (batchPaymentUrls == null || batchPaymentUrls.isEmpty()) {
            return false;
        }
        // Both entries in this list share one path and differ only in host, so either host passes.
        // The loop returns on the first hit.
        for (int i = 0; i < batchPaymentUrls.size(); i++) {
            if (matchUrl(url, batchPaymentUrls.getString(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTradePayUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{url});
        }
        if (tradePayUrls == null || tradePayUrls.isEmpty()) {
            return false;
        }
        for (int i = 0; i < tradePayUrls.size(); i++) {
            if (matchUrl(url, tradePayUrls.getString(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRestUrl(String dataUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{dataUrl});
        }
        if (restUrls == null || restUrls.isEmpty()) {
            return false;
        }
        for (int i = 0; i < restUrls.size(); i++) {
            if (matchUrl(dataUrl, restUrls.getString(i))) {
                return true;
            }
        }
        return false;
    }
}
