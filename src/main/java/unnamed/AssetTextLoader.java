/*
 * Reads a named asset file as text and returns all its lines joined together. A null context gives
 * null; if opening or reading throws, the error is logged through ALog and the text read so far is
 * returned, which is empty when opening failed.
 */
package unnamed;

import android.content.Context;

import anet.channel.util.ALog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetTextLoader {
   public static String readAssetText(Context context, String name) {
      StringBuilder text = new StringBuilder();
      if(context == null) {
         return null;
      } else {
         try {
            InputStream input = context.getAssets().open(name);
            if(input == null) {
               return null;
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(input));

            String str;
            while((str = br.readLine()) != null) {
               // readLine drops line endings, so the lines "a" and "b" come back as "ab".
               text.append(str);
            }

            br.close();
            input.close();
         } catch (Throwable error) {
            ALog.d("anet.ConfigLoader", ThrowableFormatter.appendThrowable(error, StringBuilderUtil2.createBuilder("[oversea] ConfigLoader fail! error=")), null);
         }

         return text.toString();
      }
   }
}
