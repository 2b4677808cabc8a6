/*
 * Adapts a parsed YKAdvItem to the BaseInnerNativeAd contract, so callers read click targets,
 * monitor URLs and shake settings through the shared ad interfaces. Each accessor reads the
 * wrapped item on demand and builds fresh objects on every call; nothing is cached. The working
 * accessors catch any Throwable and log it, returning an empty collection or null instead of
 * failing, while the other overrides return fixed null or 0 values and the bidding hooks do
 * nothing.
 */
package com.youku.oneadsdkbase.entity.yk.impl;

import android.util.Log;

import androidx.annotation.Nullable;

import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;
import com.youku.oneadsdkbase.IFilterWord;
import com.youku.oneadsdkbase.IImageInfo;
import com.youku.oneadsdkbase.entity.BaseInnerNativeAd;
import com.youku.oneadsdkbase.entity.IClickInfo;
import com.youku.oneadsdkbase.entity.IMonitorInfo;
import com.youku.oneadsdkbase.entity.yk.YKAdvItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ShakeSensitivity;
import unnamed.UtTrackInfo;

public class YKAdImpl extends BaseInnerNativeAd {
    private static final int ACTION_SHAKE = 1;
    private static final String TAG = "YKAdImpl";
    private final YKAdvItem mAdvItem;

    public YKAdImpl(YKAdvItem advItem) {
        mAdvItem = advItem;
    }

    /**
     * Walks event monitor, then its close info, returning null as soon as either level is absent,
     * so the caller needs no nested checks.
     */
    @Nullable
    private List<YKAdvItem.Monitor> getCloseMonitors() {
        YKAdvItem.EventMonitor eventMonitor = mAdvItem.getEventMonitor();
        if (eventMonitor == null) {
            return null;
        }
        YKAdvItem.EventMonitorInfo eventMonitorInfo = eventMonitor.getCloseMonitorInfo();
        return eventMonitorInfo == null ? null : eventMonitorInfo.getMonitorList();
    }

    /**
     * Builds a click target carrying only a type and URL; its extra info and tracking info are
     * always null.
     */
    private static IClickInfo newClickInfo(int type, String url) {
        return new IClickInfo() {
            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public Map<String, String> getExtInfo() {
                return null;
            }

            public UtTrackInfo getUtTrackInfo() {
                return null;
            }
        };
    }

    /**
     * Adds the list under key only if at least one entry has a non-empty URL, so the map never
     * holds an empty list and a key is simply absent when nothing is reportable. Each kept entry
     * reports time 0 and no tracking info, and reads its sdk and url live from the Monitor.
     */
    private static void putMonitors(Map<String, List<IMonitorInfo>> out,
                                    String key,
                                    List<YKAdvItem.Monitor> advList) {
        if (advList == null || advList.isEmpty()) {
            return;
        }
        ArrayList<IMonitorInfo> parsed = new ArrayList<IMonitorInfo>();
        for (YKAdvItem.Monitor monitor : advList) {
            if (monitor == null || monitor.getUrl() == null || monitor.getUrl().isEmpty()) {
                continue;
            }
            parsed.add(new IMonitorInfo() {
                public String getSdk() {
                    return monitor.getSdk();
                }

                public String getUrl() {
                    return monitor.getUrl();
                }

                public int getTime() {
                    return 0;
                }

                public UtTrackInfo getUtTrackInfo() {
                    return null;
                }
            });
        }
        if (!parsed.isEmpty()) {
            out.put(key, parsed);
        }
    }

    public List<IImageInfo> getImageList() {
        return null;
    }

    public List<IFilterWord> getFilterWords() {
        return null;
    }

    public int getTemplateId() {
        return 0;
    }

    public int getImageMode() {
        return 0;
    }

    public int getInteractionType() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public IImageInfo getIcon() {
        return null;
    }

    public String getAdLogoUrl() {
        return null;
    }

    public void win(Double auctionPrice) {
    }

    public void loss(Double price, String lossReason, String winBidder) {
    }

    public void setPrice(Double price) {
    }

    public Map<String, Object> getExtraInfo() {
        return null;
    }

    public List<IClickInfo> getClickInfoList() {
        ArrayList<IClickInfo> clickInfoList = new ArrayList<IClickInfo>();
        try {
            int navType = mAdvItem.getNavType();
            String navUrl = mAdvItem.getNavUrl();
            String navUrlEx = mAdvItem.getNavUrlEx();
            // Up to two targets come out: navType 12 with CU "a" and CUU "b" gives [(12, b), (1,
            // a)], the extra URL first and the plain URL retyped to 1; navType 3 with only CU "a"
            // gives [(3, a)]; no URLs gives an empty list.
            if (navType == 12 && navUrlEx != null && !navUrlEx.isEmpty()) {
                clickInfoList.add(newClickInfo(12, navUrlEx));
            }
            if (navUrl != null && !navUrl.isEmpty()) {
                clickInfoList.add(newClickInfo(navType == 12 ? 1 : navType, navUrl));
            }
        } catch (Throwable e) {
            android.util.Log.e(TAG, "getClickInfoList failed", e);
        }
        return clickInfoList;
    }

    public Map<String, List<IMonitorInfo>> getMonitorMap() {
        HashMap<String, List<IMonitorInfo>> monitorMap = new HashMap<String, List<IMonitorInfo>>();
        try {
            // Keys are the fixed strings imp, click and close; a failure partway keeps whatever
            // keys were already added.
            putMonitors(monitorMap, "imp", mAdvItem.getExposeMonitors());
            putMonitors(monitorMap, "click", mAdvItem.getClickMonitors());
            putMonitors(monitorMap, "close", getCloseMonitors());
        } catch (Throwable t) {
            android.util.Log.e(TAG, "getMonitorMap failed", t);
        }
        return monitorMap;
    }

    @Nullable
    public InteractType getInteractType() {
        try {
            List<YKAdvItem.Action> actions = mAdvItem.getActionList();
            if (actions == null) {
                return null;
            }
            for (YKAdvItem.Action action : actions) {
                // An action of type 1 anywhere in the list maps to SHAKE; other types are ignored,
                // and a missing or shake-free list yields null.
                if (action != null && action.getType() == 1) {
                    return InteractType.SHAKE;
                }
            }
        } catch (Throwable t) {
            android.util.Log.e(TAG, "getInteractType failed", t);
        }
        return null;
    }

    public SensitivityProfile getInteractionShakeSensitivity() {
        try {
            YKAdvItem.EndTypeBehavior behavior = mAdvItem.getEndTypeBehavior();
            if (behavior == null) {
                // A missing shake block still yields a profile, built by passing zeros, whereas a
                // thrown error yields null, so callers must handle both.
                return ShakeSensitivity.create(0, 0, 0, false);
            }
            // Each value goes through the tolerant parser, so a malformed string arrives here as 0
            // instead of throwing.
            int sensitivity = behavior.getShakeSensitivity();
            int angle = behavior.getShakeAngle();
            int direction = behavior.getShakeDirection();
            return ShakeSensitivity.create(sensitivity, angle, direction, false);
        } catch (Throwable t) {
            android.util.Log.e(TAG, "[DBG-SHAKE] parse ENDTYPE_BEH failed", t);
            return null;
        }
    }
}
