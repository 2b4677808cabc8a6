/*
 * Turns an encrypted ad string into a BaseInnerNativeAd: the string is decrypted with
 * AesCipherUtil, parsed as JSON, and its "ver" and "adm" fields go to InnerNativeFactory. Results
 * are kept in one static LRU cache keyed by the raw encrypted string and shared by the static
 * getters and by every InnerAdLoader instance, so a string decoded by loadNativeAds is a cache hit
 * for the getters and the other way round. Getters fall back to null, 0 or false when no ad can be
 * built; loadNativeAds reports the outcome through its listener instead.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.oneadsdkbase.INativeAd;
import com.youku.oneadsdkbase.INativeAdListener;
import com.youku.oneadsdkbase.entity.BaseInnerNativeAd;
import com.youku.oneadsdkbase.entity.InnerNativeFactory;
import com.youku.oneadsdkbase.entity.UnifyAdInfo;

import java.util.ArrayList;

public class InnerAdLoader {
    /**
     * Uses the default per-entry size of 1, so at most 8 ads are held and the least recently used
     * one is dropped first.
     */
    private static final LruCache<String, BaseInnerNativeAd> adCache = new LruCache<>(8);

    @Nullable
    private static BaseInnerNativeAd fetchInnerAd(String str) {
        JSONObject parseObject;
        // A null or empty string returns null without touching the cache.
        if (!TextUtils.isEmpty(str)) {
            LruCache<String, BaseInnerNativeAd> lruCache = adCache;
            BaseInnerNativeAd baseInnerNativeAd = lruCache.get(str);
            if (baseInnerNativeAd != null) {
                return baseInnerNativeAd;
            }
            try {
                // "adm" must be present; a missing "ver" reaches the factory as null.
                parseObject = JSON.parseObject(AesCipherUtil.decrypt(str, "AES_KEY_PLACEHOLDER"));
                if (parseObject != null && parseObject.containsKey("adm")) {
                    BaseInnerNativeAd createInnerNativeByVer = InnerNativeFactory.createInnerNativeByVer(parseObject.getString("ver"), parseObject.getString("adm"));
                    // A null result from the factory is not cached, so each later call with the
                    // same string repeats the full decrypt and parse.
                    if (createInnerNativeByVer == null) {
                        return null;
                    }
                    lruCache.put(str, createInnerNativeByVer);
                    return createInnerNativeByVer;
                }
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    /**
     * Each getter decodes through fetchInnerAd, so calling getCloseText and then getDspName on one
     * string decodes once and hits the cache the second time.
     */
    public static String getCloseText(String str) {
        BaseInnerNativeAd fetchInnerAd = fetchInnerAd(str);
        if (fetchInnerAd != null) {
            return fetchInnerAd.getCloseText();
        }
        return null;
    }

    public static String getCloseType(String str) {
        BaseInnerNativeAd fetchInnerAd = fetchInnerAd(str);
        if (fetchInnerAd != null) {
            return fetchInnerAd.getCloseType();
        }
        return null;
    }

    public static String getDspName(String str) {
        BaseInnerNativeAd fetchInnerAd = fetchInnerAd(str);
        if (fetchInnerAd != null) {
            return fetchInnerAd.getDspName();
        }
        return null;
    }

    public static String getInteractionIconUrl(String str) {
        BaseInnerNativeAd fetchInnerAd = fetchInnerAd(str);
        if (fetchInnerAd != null) {
            return fetchInnerAd.getInteractionIconUrl();
        }
        return null;
    }

    @Nullable
    public static String getShowTime(String str) {
        BaseInnerNativeAd fetchInnerAd = fetchInnerAd(str);
        if (fetchInnerAd != null) {
            return fetchInnerAd.getShowTime();
        }
        return null;
    }

    /**
     * Returns 0 when no ad can be built, which looks the same as an ad whose template id is 0.
     */
    public static int getTemplateId(String str) {
        BaseInnerNativeAd fetchInnerAd = fetchInnerAd(str);
        if (fetchInnerAd != null) {
            return fetchInnerAd.getTemplateId();
        }
        return 0;
    }

    /**
     * False both when the ad says not to hide the logo and when no ad can be built.
     */
    public static boolean isHideSiteLogo(String str) {
        BaseInnerNativeAd fetchInnerAd = fetchInnerAd(str);
        if (fetchInnerAd != null && fetchInnerAd.isHideSiteLogo()) {
            return true;
        }
        return false;
    }

    /**
     * Every outcome is reported synchronously on the calling thread, either as onNativeAdLoad with
     * a one-element list or as onError(10000, ""); a null listener makes the call silent.
     */
    public void loadNativeAds(String str, INativeAdListener iNativeAdListener) {
        BaseInnerNativeAd baseInnerNativeAd;
        ArrayList<INativeAd> arrayList;
        if (!TextUtils.isEmpty(str)) {
            LruCache<String, BaseInnerNativeAd> lruCache = adCache;
            // On a hit, a fresh UnifyAdInfo wraps the cached ad on each call.
            BaseInnerNativeAd baseInnerNativeAd2 = lruCache.get(str);
            if (baseInnerNativeAd2 != null) {
                UnifyAdInfo unifyAdInfo = new UnifyAdInfo(baseInnerNativeAd2);
                arrayList = new ArrayList<>();
                arrayList.add(unifyAdInfo);
                if (iNativeAdListener != null) {
                    iNativeAdListener.onNativeAdLoad(arrayList);
                }
                return;
            }
            try {
                JSONObject parseObject = JSON.parseObject(AesCipherUtil.decrypt(str, "AES_KEY_PLACEHOLDER"));
                // A missing "adm" gives the same code and empty message as empty input or a
                // factory failure, so a listener cannot tell them apart.
                if (parseObject == null || !parseObject.containsKey("adm")) {
                    if (iNativeAdListener != null) {
                        iNativeAdListener.onError(10000, "");
                    }
                    return;
                }
                baseInnerNativeAd = InnerNativeFactory.createInnerNativeByVer(parseObject.getString("ver"), parseObject.getString("adm"));
            } catch (Throwable th) {
                // Unlike fetchInnerAd, this path logs the failure before reporting it.
                Log.e("InnerAdLoader", "getNativeAds parse failed", th);
                baseInnerNativeAd = null;
            }
            if (baseInnerNativeAd == null) {
                if (iNativeAdListener != null) {
                    iNativeAdListener.onError(10000, "");
                }
                return;
            }
            // Only successfully built ads are cached.
            lruCache.put(str, baseInnerNativeAd);
            UnifyAdInfo unifyAdInfo2 = new UnifyAdInfo(baseInnerNativeAd);
            arrayList = new ArrayList<>();
            arrayList.add(unifyAdInfo2);
            if (iNativeAdListener != null) {
                iNativeAdListener.onNativeAdLoad(arrayList);
            }
            return;
        }
        // Reached for a null or empty string.
        if (iNativeAdListener != null) {
            iNativeAdListener.onError(10000, "");
        }
    }
}
