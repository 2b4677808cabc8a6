/*
 * Reads and writes single SharedPreferences entries as encrypted text, encrypting with CryptoUtil
 * on write and decrypting on read. Both run under one class-wide lock, so a read never interleaves
 * with a write.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.dinamic.parser.Parser;

import java.util.HashMap;

public class SharedPrefsHelper implements Parser {
   public SharedPrefsHelper(int i) {
   }

   public static String getString(Context ctx, String spName, String key) {
      synchronized(SharedPrefsHelper.class) {
         String ret = null;
         // A null context, or an empty file name or key, returns null without touching storage.
         if(ctx != null && !StringUtil2.isEmpty(spName) && !StringUtil2.isEmpty(key)) {
            try {
               // Mode 0 is Context.MODE_PRIVATE. A missing key reads as the empty default, so it
               // returns null before any decryption.
               String content = ctx.getSharedPreferences(spName, 0).getString(key, "");
               if(StringUtil2.isEmpty(content)) {
                  return null;
               }

               ret = CryptoUtil.decrypt(CryptoUtil.getKey(), content);
            } catch (Throwable e) {
               // a failed read or decryption yields null
            }

            return ret;
         } else {
            return null;
         }
      }
   }

   public static void putString(Context ctx, String spName, String key, String value) {
      synchronized(SharedPrefsHelper.class) {
         // Invalid arguments make the call a silent no-op; the map handed to PrefsWriter holds
         // just this one key.
         if(!StringUtil2.isEmpty(spName) && !StringUtil2.isEmpty(key) && ctx != null) {
            try {
               String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
               HashMap<String, String> maps = new HashMap<>();
               maps.put(key, encrypted);
               PrefsWriter.savePreferences(ctx, spName, maps);
            } catch (Throwable e) {
               // a failed write is ignored
            }

         }
      }
   }
}
