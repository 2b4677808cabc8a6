/*
 * Tests URLs against lists of regular expressions from remote config, falling back to built-in
 * lists when the config is missing or empty, and reads the codes query parameter.
 */
package unnamed;

import android.net.Uri;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.integration.CommonConstants;

import java.util.regex.Pattern;

public class UrlMatcher {
   private static String defaultValue = "none";
   private static final String TAG = UrlMatcher.class.getSimpleName();

   public static boolean isUrlWhitelisted(String url) {
      if (url != null) {
         String[] patterns = RemoteConfigUtil.getConfigArray("urlWhiteList");
         if (patterns == null || patterns.length <= 0) {
            patterns = CommonConstants.DEFAULT_SCAN_WHITE_LIST;
         }

         String[] patternList = patterns;
         int count = patterns.length;

         for(int i = 0; i < count; ++i) {
            String pattern = patternList[i];
            // find() matches anywhere in the URL, so a pattern needs ^ and $ to match the whole
            // URL; the first match returns true.
            if (Pattern.compile(pattern).matcher(url).find()) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * True only when a pattern matches and the URL has a non-empty codes query parameter; a null
    * URL gives false.
    */
   public static boolean isUrlBypassed(String url) {
      if (url != null) {
         String[] patterns = RemoteConfigUtil.getConfigArray("urlBypassList");
         if (patterns == null || patterns.length <= 0) {
            patterns = CommonConstants.DEFAULT_BYPASS_LIST;
         }

         String[] patternList = patterns;
         int count = patterns.length;

         for(int i = 0; i < count; ++i) {
            String pattern = patternList[i];
            if (Pattern.compile(pattern).matcher(url).find()) {
               Uri uri = Uri.parse(url);
               if (!StringUtils.isEmpty(uri.getQueryParameter("codes"))) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   public static String getCodesParam(String url) {
      // A null URL, or a codes parameter that is missing or empty, gives an empty string.
      Uri uri = url == null ? null : Uri.parse(url);
      String codes = "";
      if (url != null && uri != null) {
         codes = uri.getQueryParameter("codes");
         if (StringUtils.isEmpty(codes)) {
            codes = "";
         }
      }

      return codes;
   }
}
