/*
 * Answers login questions from the WebView cookie string for one fixed domain. It reports whether
 * a session token is present, whether the P_gck value carries a usable second field, and whether
 * that value's fourth field shows the login has aged out. Each public method first lets the
 * $surgeonFlag dispatcher answer under its own key and parses the cookies only when it does not.
 * isCookieExpired builds on the other two and also consults keys "2" and "5" for its inner checks.
 * gckField is the shared parser of P_gck fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;

public class YoukuLoginCookies {
   private static transient ISurgeon $surgeonFlag;

   public static boolean hasLoginSession() {
      ISurgeon surgeon = $surgeonFlag;
      boolean support = InstrumentAPI.support(surgeon, "3");
      boolean z = true;
      if (support) {
         return ((Boolean) surgeon.surgeon$dispatch("3", new Object[0])).booleanValue();
      }
      String cookie = CookieManager.getInstance().getCookie("youku.com");
      // A plain substring test: the name tb_open_sid anywhere in the cookie string counts, even
      // inside another cookie's value.
      if (TextUtils.isEmpty(cookie) || !cookie.contains("tb_open_sid")) {
         z = false;
      }
      return z;
   }

   public static boolean hasValidGck() {
      String gckValue;
      ISurgeon surgeon = $surgeonFlag;
      boolean support = InstrumentAPI.support(surgeon, "1");
      if (support) {
         return ((Boolean) surgeon.surgeon$dispatch("1", new Object[0])).booleanValue();
      }
      // The cookie is URL-decoded before parsing, so an encoded '|' inside P_gck still splits the
      // fields.
      String decode = Uri.decode(CookieManager.getInstance().getCookie("youku.com"));
      if (TextUtils.isEmpty(decode) || !decode.contains("P_gck")) {
         gckValue = "";
      } else {
         gckValue = gckField(decode, 1);
      }
      // For example, "P_gck=x|abc|y|1000" gives "abc" and returns true. "P_gck=x|NA" or "P_gck=x"
      // gives "NA" or "" and returns false.
      return (TextUtils.isEmpty(decode) || !decode.contains("P_gck") || TextUtils.isEmpty(gckValue) || gckValue.equals("NA")) ? false : true;
   }

   public static boolean isCookieExpired() {
      ISurgeon surgeon = $surgeonFlag;
      boolean support = InstrumentAPI.support(surgeon, "4");
      boolean z = true;
      // Stays false unless a session exists, the z3 cookie state is absent, there is no valid gck,
      // and the timestamp check fails.
      boolean z2 = false;
      if (support) {
         return ((Boolean) surgeon.surgeon$dispatch("4", new Object[0])).booleanValue();
      }
      if (hasLoginSession()) {
         boolean z3 = true;
         ISurgeon surgeon2 = $surgeonFlag;
         if (InstrumentAPI.support(surgeon2, "2")) {
            z3 = ((Boolean) surgeon2.surgeon$dispatch("2", new Object[0])).booleanValue();
         } else {
            String cookie = CookieManager.getInstance().getCookie("youku.com");
            // z3 holds only when the cookie has tb_open_sid and P_ck_ctl but no P_gck. In that
            // state the login is never reported expired.
            if (TextUtils.isEmpty(cookie) || !cookie.contains("tb_open_sid") || !cookie.contains("P_ck_ctl") || cookie.contains("P_gck")) {
               z3 = false;
            }
         }
         if (!z3 && !hasValidGck()) {
            boolean z4 = true;
            ISurgeon surgeon3 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon3, "5")) {
               z4 = ((Boolean) surgeon3.surgeon$dispatch("5", new Object[0])).booleanValue();
            } else {
               // The limit comes from the config center, with the given string as the default. A
               // non-numeric config value makes parseLong throw.
               long parseLong = Long.parseLong(ConfigUtil.getConfigCenterString("youkuCookieValidTime", "2592000000"));
               String decode = Uri.decode(CookieManager.getInstance().getCookie("youku.com"));
               if (TextUtils.isEmpty(decode) || !decode.contains("tb_open_sid") || !decode.contains("P_gck")) {
                   z4 = false;
               } else {
                   String str = gckField(decode, 3);
                   // z4 stays true only when the fourth '|' field is non-empty and its age,
                   // TimeSyncer.h.i() minus it, stays below the valid time.
                   if (TextUtils.isEmpty(str) || TimeSyncer.h.i() - Long.parseLong(str) >= parseLong) {
                       z4 = false;
                   }
               }
            }
            // An expired result is returned only when z4 is false. For example, with a fourth
            // field of "1000" and TimeSyncer.h.i() returning 5000, the age of 4000 is below the
            // default limit, so z4 stays true and the method returns false.
            if (z4) {
               z = false;
            }
            z2 = z;
         }
      }
      return z2;
   }

   // The index-th '|' field of the first P_gck value, or "" when the cookie has fewer fields.
   private static String gckField(String cookie, int index) {
      // The limit of -1 keeps empty trailing fields. For "a=1; P_gck=x|abc|y|1000; b=2", parts[1]
      // is cut at the first ';' to "x|abc|y|1000", so index 1 gives "abc" and index 3 gives
      // "1000".
      String[] parts = cookie.split("P_gck=", -1);
      if (parts.length < 2) {
         return "";
      }
      String[] fields = parts[1].split(";", -1)[0].split("\\|", -1);
      return fields.length > index ? fields[index] : "";
   }
}
