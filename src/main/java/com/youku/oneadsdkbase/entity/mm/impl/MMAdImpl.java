/*
 * Adapts a parsed BidInfo to the getters that BaseInnerNativeAd declares. The constructor caches
 * the ad item's creative info and its main creative item. The getters then read from these three
 * fields, returning null, -1, 0, false, 1 or an empty collection when a level is missing. Most
 * getters wrap their access in a catch-all Throwable handler, so a null bid or creative info
 * yields a default instead of an exception. Click, monitor and icon data are exposed through
 * anonymous wrappers that read the underlying entities each time they are called. The interaction
 * icon and the motion sensitivity fall back to fixed values when the bid leaves them out.
 */
package com.youku.oneadsdkbase.entity.mm.impl;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;
import com.youku.oneadsdkbase.IFilterWord;
import com.youku.oneadsdkbase.IImageInfo;
import com.youku.oneadsdkbase.entity.BaseInnerNativeAd;
import com.youku.oneadsdkbase.entity.IClickInfo;
import com.youku.oneadsdkbase.entity.IMonitorInfo;
import com.youku.oneadsdkbase.entity.mm.AdCreativeInfo;
import com.youku.oneadsdkbase.entity.mm.BidInfo;
import com.youku.oneadsdkbase.entity.mm.CreativeItem;
import com.youku.oneadsdkbase.entity.mm.EndTypeBehavior;
import com.youku.oneadsdkbase.entity.mm.ExtjInfo;
import com.youku.oneadsdkbase.entity.mm.InteractionCreativeInfo;
import com.youku.oneadsdkbase.entity.mm.InteractionInfo;
import com.youku.oneadsdkbase.entity.mm.LandingInfo;
import com.youku.oneadsdkbase.entity.mm.MonitorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.MotionSensitivityProfile;
import unnamed.UtTrackInfo;

public class MMAdImpl extends BaseInnerNativeAd {
    private static final String TAG = "MMAdImpl";
    /**
     * Creative info of the bid's ad item, set once in the constructor; it is null when the bid or
     * its ad item is null, and the getters below must tolerate that.
     */
    private AdCreativeInfo mAdCreativeInfo;
    private BidInfo mBidInfo;
    /**
     * Main creative of mAdCreativeInfo, read lazily by the icon wrapper from getIcon; it is null
     * whenever mAdCreativeInfo is null.
     */
    private CreativeItem mCreativeItem;

    public MMAdImpl(BidInfo bidInfo) {
        this.mBidInfo = bidInfo;
        // Reads through this.mBidInfo, so it must run after the assignment above; the null checks
        // keep a null bid or ad item from throwing here.
        this.mAdCreativeInfo = (bidInfo == null || bidInfo.getAdItem() == null) ? null : this.mBidInfo.getAdItem().getCreativeInfo();
        AdCreativeInfo adCreativeInfo2 = this.mAdCreativeInfo;
        this.mCreativeItem = adCreativeInfo2 != null ? adCreativeInfo2.getMainCreativeInfo() : null;
    }

    // Only templates 519 (creative type 42) and 541 (creative type 100008) get a fallback icon.
    private String getDefaultInteractionIconUrl() {
        // The inner ternary yields 1 when the template and creative type pair matches and -1
        // otherwise, and only 1 returns the fixed icon URL. For example, template 519 with type
        // 100008 gives -1 and so null. Since both getters return -1 on failure, a missing bid
        // never matches.
        return ((getTemplateId() != 519 ? getTemplateId() == 541 && getInteractionCreativeType() == 100008 : getInteractionCreativeType() == 42) ? 1 : -1) != 1 ? null : "https://gw.alicdn.com/imgextra/i4/O1CN01JulKlZ1HazvKT0BGH_!!6000000000775-54-tps-400-400.apng";
    }

    @Override
    public List<IClickInfo> getClickInfoList() {
        Map<String, List<LandingInfo>> map;
        final ArrayList arrayList = new ArrayList();
        BidInfo bidInfo = this.mBidInfo;
        if (bidInfo != null && bidInfo.getAdItem() != null) {
            map = this.mBidInfo.getAdItem().getLandingInfo();
        } else {
            map = null;
        }
        // No landing data gives an empty list, never null.
        if (map == null) {
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        // Landing lists from every key are merged into one list, so the key each entry came from
        // is lost. The order follows the map's key iteration, and null lists are skipped.
        for (String str : map.keySet()) {
            List<LandingInfo> list = map.get(str);
            if (list != null) {
                arrayList2.addAll(list);
            }
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            final LandingInfo landingInfo = (LandingInfo) it.next();
            // Each wrapper calls through to its LandingInfo on every call instead of copying the
            // type and URL, and it reports no ext info and no tracking info.
            arrayList.add(new IClickInfo() {
                @Override
                public Map<String, String> getExtInfo() {
                    return null;
                }

                @Override
                public int getType() {
                    return landingInfo.getType();
                }

                @Override
                public String getUrl() {
                    return landingInfo.getUrl();
                }

                @Override
                public UtTrackInfo getUtTrackInfo() {
                    return null;
                }
            });
        }
        return arrayList;
    }

    @Override
    public String getClickZone() {
        // A null mAdCreativeInfo throws here, and the catch turns that into null; the same pattern
        // guards the later try-blocks that read mBidInfo or mAdCreativeInfo directly.
        try {
            return this.mAdCreativeInfo.getClickZone();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public String getCloseText() {
        try {
            return this.mAdCreativeInfo.getCloseText();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public String getCloseType() {
        try {
            return this.mAdCreativeInfo.getCloseType();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public String getDescription() {
        AdCreativeInfo adCreativeInfo = this.mAdCreativeInfo;
        if (adCreativeInfo != null) {
            return adCreativeInfo.getSubTitle();
        }
        return null;
    }

    @Override
    public String getDspName() {
        try {
            return this.mBidInfo.getDspName();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public List<IFilterWord> getFilterWords() {
        return null;
    }

    @Override
    public IImageInfo getIcon() {
        // A new wrapper is built on each call and reads mCreativeItem lazily. A missing creative
        // therefore gives zero size, zero duration and a null URL, while isValid still reports
        // true.
        return new IImageInfo() {
            @Override
            public double getDuration() {
                if (MMAdImpl.this.mCreativeItem != null) {
                    return MMAdImpl.this.mCreativeItem.getDuration();
                }
                return 0.0d;
            }

            @Override
            public int getHeight() {
                if (MMAdImpl.this.mCreativeItem != null) {
                    return MMAdImpl.this.mCreativeItem.getHeight();
                }
                return 0;
            }

            @Override
            public String getImageUrl() {
                if (MMAdImpl.this.mCreativeItem != null) {
                    return MMAdImpl.this.mCreativeItem.getUrl();
                }
                return null;
            }

            @Override
            public int getWidth() {
                if (MMAdImpl.this.mCreativeItem != null) {
                    return MMAdImpl.this.mCreativeItem.getWidth();
                }
                return 0;
            }

            @Override
            public boolean isValid() {
                return true;
            }
        };
    }

    @Override
    public List<IImageInfo> getImageList() {
        return null;
    }

    @Override
    public int getImageMode() {
        try {
            AdCreativeInfo adCreativeInfo = this.mAdCreativeInfo;
            // The creative type string is parsed as the image mode. Null or empty gives 1, and a
            // non-numeric value such as "abc" throws NumberFormatException, which the catch also
            // maps to 1.
            if (adCreativeInfo != null && !TextUtils.isEmpty(adCreativeInfo.getCreativeType())) {
                return Integer.parseInt(this.mAdCreativeInfo.getCreativeType());
            }
            return Integer.parseInt("1");
        } catch (Throwable unused) {
            return Integer.parseInt("1");
        }
    }

    @Override
    public Map<String, String> getInfoExtend() {
        try {
            return this.mBidInfo.getInfoExtend();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    @Nullable
    public InteractType getInteractType() {
        return null;
    }

    @Override
    public int getInteractionCreativeType() {
        try {
            // Returns -1 for a null interaction info, a null creative info or any failure;
            // getDefaultInteractionIconUrl treats that value as no match.
            InteractionInfo interactionInfo = this.mBidInfo.getInteractionInfo();
            if (interactionInfo == null) {
                return -1;
            }
            InteractionCreativeInfo creativeInfo = interactionInfo.getCreativeInfo();
            if (creativeInfo == null) {
                return -1;
            }
            return creativeInfo.getType();
        } catch (Throwable unused) {
            return -1;
        }
    }

    @Override
    public String getInteractionIconUrl() {
        try {
            // Precedence is the creative URL, then the creative path, then the template-based
            // fallback. An empty string counts as missing, and every failure path also ends at the
            // fallback, which may itself be null.
            InteractionInfo interactionInfo = this.mBidInfo.getInteractionInfo();
            if (interactionInfo != null) {
                String creativeUrl = interactionInfo.getCreativeUrl();
                if (!TextUtils.isEmpty(creativeUrl)) {
                    return creativeUrl;
                }
                String creativePath = interactionInfo.getCreativePath();
                if (!TextUtils.isEmpty(creativePath)) {
                    return creativePath;
                }
                return getDefaultInteractionIconUrl();
            }
            return getDefaultInteractionIconUrl();
        } catch (Throwable unused) {
            return getDefaultInteractionIconUrl();
        }
    }

    @Override
    public String getInteractionInteractedTitle() {
        try {
            ExtjInfo extjInfo = this.mBidInfo.getExtjInfo();
            if (extjInfo == null) {
                return null;
            }
            return extjInfo.getTiltBackTitle();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public SensitivityProfile getInteractionSensitivity() {
        try {
            EndTypeBehavior endTypeBehavior;
            // A null group info or end type behavior means no profile at all rather than a default
            // one.
            if (this.mBidInfo.getGroupInfo() != null) {
                endTypeBehavior = this.mBidInfo.getGroupInfo().getEndTypeBehavior();
            } else {
                endTypeBehavior = null;
            }
            if (endTypeBehavior == null) {
                return null;
            }
            // Non-positive overturn sensitivity and negative back sensitivity fall back to defaults.
            int overturnSensitivity = endTypeBehavior.getOverturnSensitivity();
            // For example, an overturn sensitivity of 0 becomes 35.0f while 40 stays 40.0f. A back
            // value of 0 is kept, because only negatives are replaced.
            float sensitivity = overturnSensitivity > 0 ? overturnSensitivity : 35.0f;
            int overturnBackSensitivity = endTypeBehavior.getOverturnBackSensitivity();
            float backSensitivity = overturnBackSensitivity >= 0 ? overturnBackSensitivity : 32.0f;
            // Vibration is off only for the exact string "0"; null or any other value leaves it
            // on.
            boolean vibrationOff = "0".equals(endTypeBehavior.getVibration());
            // The single overturn sensitivity fills the first three constructor arguments.
            MotionSensitivityProfile profile = new MotionSensitivityProfile(sensitivity, sensitivity, sensitivity, backSensitivity, 500L, !vibrationOff);
            // A negative back sensitivity still passes 32.0f above but disables the back movement
            // here, so -1 gives 32.0f with overturnBackEnabled false.
            profile.overturnBackEnabled = overturnBackSensitivity >= 0;
            return profile;
        } catch (Throwable e) {
            // Unlike the other getters, this one logs a failure before returning null.
            Log.e(TAG, "[DBG-SENSITIVITY] parse failed", e);
            return null;
        }
    }

    @Override
    public String getInteractionSubtitle() {
        try {
            InteractionInfo interactionInfo = this.mBidInfo.getInteractionInfo();
            if (interactionInfo == null) {
                return null;
            }
            InteractionCreativeInfo creativeInfo = interactionInfo.getCreativeInfo();
            if (creativeInfo == null) {
                return null;
            }
            return creativeInfo.getSubTitle();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public String getInteractionTitle() {
        try {
            InteractionInfo interactionInfo = this.mBidInfo.getInteractionInfo();
            if (interactionInfo == null) {
                return null;
            }
            InteractionCreativeInfo creativeInfo = interactionInfo.getCreativeInfo();
            if (creativeInfo == null) {
                return null;
            }
            return creativeInfo.getTitle();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public Map<String, List<IMonitorInfo>> getMonitorMap() {
        Map<String, List<MonitorInfo>> map;
        BidInfo bidInfo = this.mBidInfo;
        if (bidInfo != null && bidInfo.getAdItem() != null) {
            map = this.mBidInfo.getAdItem().getMonitorInfo();
        } else {
            map = null;
        }
        // The result is always a non-null map, empty when the bid has no monitor data.
        HashMap hashMap = new HashMap();
        if (map == null) {
            return hashMap;
        }
        // Keys keep their names. A key whose list is null is left out of the result, while an
        // empty list gives an empty entry.
        for (String str : map.keySet()) {
            ArrayList arrayList = new ArrayList();
            List<MonitorInfo> list = map.get(str);
            if (list != null) {
                for (final MonitorInfo monitorInfo : list) {
                    // Each wrapper reads the sdk, time and URL from its MonitorInfo when called
                    // and carries no tracking info.
                    arrayList.add(new IMonitorInfo() {
                        @Override
                        public String getSdk() {
                            return monitorInfo.getSdk();
                        }

                        @Override
                        public int getTime() {
                            return monitorInfo.getTime();
                        }

                        @Override
                        public String getUrl() {
                            return monitorInfo.getUrl();
                        }

                        @Override
                        public UtTrackInfo getUtTrackInfo() {
                            return null;
                        }
                    });
                }
                hashMap.put(str, arrayList);
            }
        }
        return hashMap;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return null;
    }

    @Override
    public String getShowTime() {
        AdCreativeInfo adCreativeInfo = this.mAdCreativeInfo;
        if (adCreativeInfo != null) {
            return adCreativeInfo.getShowTime();
        }
        return null;
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public int getTemplateId() {
        try {
            // -1 marks a missing bid, and getDefaultInteractionIconUrl relies on it never matching
            // 519 or 541.
            return this.mBidInfo.getTemplateId();
        } catch (Throwable unused) {
            return -1;
        }
    }

    @Override
    public String getTitle() {
        AdCreativeInfo adCreativeInfo = this.mAdCreativeInfo;
        if (adCreativeInfo != null) {
            return adCreativeInfo.getTitle();
        }
        return null;
    }

    @Override
    public boolean isHideSiteLogo() {
        try {
            // Any failure, including a null creative info, gives false.
            return this.mAdCreativeInfo.isHideSiteLogo();
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * The bidding callbacks loss, setPrice and win leave this object unchanged.
     */
    @Override
    public void loss(Double d, String str, String str2) {
    }

    @Override
    public void setPrice(Double d) {
    }

    @Override
    public void win(Double d) {
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }
}
