/*
 * Helpers for building pay requests. mergeJson combines two JSON objects into a new one.
 * encryptPayload packs the data, encrypted two ways, into one length-prefixed string.
 */
package unnamed;

import com.alipay.android.app.encrypt.Rsa;
import com.alipay.android.app.encrypt.TriDes;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;

import pnf.this_.object.does.not.Exist;

public class PayRequestUtils {
    /**
     * Copies the keys of the first object and then those of the second into a fresh object, so a
     * key present in both ends up with the second object's value. A null argument is skipped, and
     * two nulls give an empty object. If a JSONException is thrown, it is logged and the partly
     * filled object is returned.
     */
    public static JSONObject mergeJson(JSONObject paramJSONObject1, JSONObject paramJSONObject2) {
        int i = 0;
        Exist.b(Exist.a() ? 1 : 0);
        JSONObject localJSONObject1 = new JSONObject();
        JSONObject[] arrayOfJSONObject;
        int j;
        try{
            JSONObject[] array1 = new JSONObject[2];
            array1[0] = paramJSONObject1;
            array1[1] = paramJSONObject2;
            arrayOfJSONObject = array1;
            j = arrayOfJSONObject.length;
            for (; i< j; ++i)
            {
                JSONObject obj = arrayOfJSONObject[i];
                if (obj != null) {
                    Iterator localIterator = obj.keys();
                    while(localIterator.hasNext()) {
                        JSONObject localJSONObject3 = obj;
                        String str = (String) localIterator.next();
                        Object localObject = localJSONObject3.get(str);
                        JSONObject localJSONObject2 = localJSONObject1;
                        localJSONObject2.put(str, localObject);
                    }
                }
            }
        }catch (JSONException e) {
            LogUtil2.printException(e);
        }
        return localJSONObject1;
    }

    // Output: hex length + RSA-encrypted part, hex length + TriDES-encrypted part
    public static String encryptPayload(String paramString1, String paramString2) {
        Exist.b(Exist.a() ? 1 : 0);
        String str1 = Rsa.encrypt(paramString1, AppContext2.getInstance().getConfig().getRsaPublicKey());
        String str2 = TriDes.encrypt(paramString1, paramString2);
        // Each length is written as eight zero-padded uppercase hex digits, so a 172-character RSA
        // part makes the output start with "000000AC". A reader splits the string by taking 8
        // characters, then that many characters, and doing the same again for the second part.
        return String.format(Locale.getDefault(), "%08X%s%08X%s", new Object[] { Integer.valueOf(str1.length()), str1, Integer.valueOf(str2.length()), str2 });
    }
}
