package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Url parameters of the H5 pages: the page's spm added to a url, and percent-decoding of a url
 * or title that may have been encoded several times.
 */
public final class StringParamUtils {

    /** The app's spm-a code that heads the spm of its pages. */
    private static final String SPM_A = "a2115o";

    private StringParamUtils() {
    }

    /** The url with "spm" set; a bare spm-b code gets the app's spm-a in front. Empty stays empty. */
    public static String appendSpm(String url, String spm) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(spm)) {
            return url;
        }
        String full = spm.contains(".") ? spm : SPM_A + "." + spm;
        return UrlHelper.addParam(url, true, "spm", full);
    }

    public static String appendParam(String url, String spm) {
        return appendSpm(url, spm);
    }

    public static String getOrDefault(String url, String spm) {
        return appendSpm(url, spm);
    }

    /** Percent-decodes the text up to times times, stopping when it no longer changes. */
    public static String decode(int times, String text) {
        String s = text == null ? "" : text;
        for (int i = 0; i < times; i++) {
            String d;
            try {
                d = URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                break;
            }
            if (d.equals(s)) {
                break;
            }
            s = d;
        }
        return s;
    }

    public static String convert(int times, String text) {
        return decode(times, text);
    }
}
