/*
 * Adds image blur processing to a URL. The image process query parameter and the blur segment are
 * each appended only when absent, so a URL that already has them is not duplicated. Each method
 * first hands the call to an installed surgeon dispatcher when it supports that method's key.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class OssImageUrlBuilder {
    private static transient ISurgeon $surgeonFlag;

    public static String addBlurProcessing(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{url});
        }
        // The default blur uses 50 for both sigma and step.
        return addBlurProcessing(url, 50, 50);
    }

    private static String addBlurProcessing(String url, int sigma, int step) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{url, sigma, step});
        }
        // Null or empty input yields null.
        if (TextUtils.isEmpty(url))
            return null;
        StringBuilder b = StringBuilderUtil.newBuilder(url);
        // Example: "a.jpg?w=1" has a "?", so it becomes
        // "a.jpg?w=1&x-oss-process=image/blur,r_50,s_50"; "a.jpg" gets "?" instead.
        if (!url.contains("x-oss-process=image")) {
            b.append(url.contains("?") ? "&" : "?");
            b.append("x-oss-process=image");
        }
        // When a blur segment is already present, sigma and step are ignored.
        if (!url.contains("/blur,r_")) {
            b.append("/blur,r_").append(sigma);
            b.append(",s_").append(step);
        }
        return b.toString();
    }
}
