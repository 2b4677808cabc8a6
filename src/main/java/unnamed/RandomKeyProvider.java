/*
 * Returns a per-install random key. It caches the key in a static field and persists it in private
 * shared preferences, so later calls and restarts reuse it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class RandomKeyProvider {
    static private String randomKey = "";

    public static String getRandomKey(Context context) {
        // Locking on the class makes concurrent first calls share one generated key instead of
        // each writing its own.
        synchronized (RandomKeyProvider.class) {
            if (StringUtil2.isEmpty(randomKey)) {
                randomKey = context.getSharedPreferences("alipay_vkey_random", 0).getString("random", "");
                if (StringUtil2.isEmpty(randomKey)) {
                    // A new key is made only when both the cache and the stored value are empty;
                    // it is the SHA-1 hex of a random UUID string.
                    randomKey = CryptoUtil.sha1Hex(UUID.randomUUID().toString());
                    if (randomKey != null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("alipay_vkey_random", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        if (edit != null) {
                            edit.putString("random", randomKey);
                            // commit writes synchronously, so the key is stored before the lock is
                            // released.
                            edit.commit();
                        }
                    }
                }
            }
            return randomKey;
        }
    }
}
