/*
 * Joins and splits '##'-separated key and variation pairs, and builds a bucket key from a routing
 * id and strKey, ordered by salt.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.ut.abtest.internal.a_2;
import com.alibaba.ut.abtest.internal.bucketing.ExperimentRoutingType;

public final class ExperimentKeyUtil {
    public static String joinKeyPair(String key, String variation) {
        return StringJoiner.join(key, "##", variation);
    }

    /**
     * Returns null for empty input or for any split that does not give exactly two parts; for
     * example "a##b" gives [a, b] but "a##b##c" gives null.
     */
    public static String[] splitKeyPair(String ret) {
        String[] testPair;
        if (TextUtils.isEmpty(ret)) return null;

        testPair = TextUtils.split(ret, "##");

        if (testPair == null) return null;
        if (testPair.length != 2) return null;
        return testPair;
    }

    /**
     * The id comes from a_2 for UserId routing and from RoutingIdProvider otherwise; an empty id
     * gives null rather than a key.
     */
    public static String buildBucketKey(ExperimentRoutingType routingType, String strKey, String salt) {
        String userId = "";
        if (routingType == ExperimentRoutingType.UserId) {
            userId = a_2.i().n();
            if (!TextUtils.isEmpty(userId)) {
                return applyKeyOrder(userId, strKey, salt);
            }
        } else {
            userId = RoutingIdProvider.getInstance().getRoutingId();

            if (!TextUtils.isEmpty(userId)) {
                return applyKeyOrder(userId, strKey, salt);
            }
        }
        return null;
    }

    /**
     * Only the salt "motu_md5" puts strKey before the id; any other value, including null, puts
     * the id first.
     */
    private static String applyKeyOrder(String userId, String strKey, String keyOrder) {
        if ("motu_md5".equals(keyOrder)) {
            return StringConcatUtils.concat(strKey, userId);
        }

        return StringConcatUtils.concat(userId, strKey);
    }
}
