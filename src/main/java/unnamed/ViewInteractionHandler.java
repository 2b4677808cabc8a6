/*
 * Wires an ad's container and clickable views to exposure and click reporting. bindAd installs an
 * EmptyView on the container; its show callback runs handleExposure, and its click listener calls
 * the ad listener's onAdClickBefore, then handleClick, then onAdClicked. Both paths end in
 * trackMonitors, which sends the ad's monitor entries for "imp" or "click" through ExposeMonitor.
 * The ad info is fixed at construction, while each bindAd call replaces the listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.youku.oneadsdkbase.INativeAd;
import com.youku.oneadsdkbase.entity.IClickInfo;
import com.youku.oneadsdkbase.entity.IMonitorInfo;
import com.youku.oneadsdkbase.entity.UnifyAdInfo;
import com.youku.oneadsdkbase.expose.EmptyView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ViewInteractionHandler {

    /**
     * Read when a callback fires rather than captured, so the listener from the latest bindAd call
     * also receives events from every earlier binding.
     */
    private INativeAd.AdInteractionListener adListener = null;
    private UnifyAdInfo adInfo = null;

    public ViewInteractionHandler(UnifyAdInfo adInfo) {
        this.adInfo = adInfo;

    }

    /**
     * 绑定广告
     * @param container 广告视图容器
     * @param adViews 广告可触发的视图
     * @param adListener 交互时监听
     */
    public void bindAd(ViewGroup container, List<View> adViews, INativeAd.AdInteractionListener adListener) {
        this.adListener = adListener;
        EmptyView emptyView = EmptyView.installFresh(container, 500, 50, false,
                new EmptyView.OnCallbackListener() {
                    @Override
                    public void onShow(View view) {

                        handleExposure(ViewInteractionHandler.this);
                    }

                    @Override
                    public void onVisibleChange(View view) {
                        if (adInfo != null) {
                            adInfo.onExposeVisibilityChanged();
                        }
                    }
                });

        // The same view list is registered both as click views and for the click listener below.
        emptyView.setClickViews(adViews);
        emptyView.setViewClickListener(adViews, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewInteractionHandler.this.adListener != null) {
                    ViewInteractionHandler.this.adListener.onAdClickBefore(view, adInfo);
                }

                handleClick(ViewInteractionHandler.this);

                if (ViewInteractionHandler.this.adListener != null) {
                    ViewInteractionHandler.this.adListener.onAdClicked(view, adInfo);
                }
            }
        });
    }
    static void handleExposure(ViewInteractionHandler clickHelper) {
        // With no ad info the impression still proceeds: trackMonitors logs and returns, and
        // onAdShow gets null. With ad info it proceeds only when tryMarkExposed returns true.
        if (clickHelper.adInfo == null || clickHelper.adInfo.tryMarkExposed()) {
            clickHelper.trackMonitors("imp");
            if (clickHelper.adListener != null) {
                clickHelper.adListener.onAdShow(clickHelper.adInfo);
            }
        }
    }

    static void handleClick(ViewInteractionHandler clickHelper) {

        if (clickHelper.adInfo != null) {
            // The interaction type is stored before any click info is chosen, even when none ends
            // up matching.
            clickHelper.adInfo.setLastInteractType("1");
            IClickInfo clickInfo = null;
            List<IClickInfo> clickInfoList = clickHelper.adInfo.getClickList();
            if (clickInfoList != null && !clickInfoList.isEmpty()) {
                // The primary click info is the first non-null entry, in getClickList order, whose
                // type appears in the configured list; a null or empty config leaves it null and
                // skips ClickProcessor.
                List<Integer> clickInfoTypeList = (List<Integer>)AdConfigHolder.getInstance().getConfig().getSerializer().getClickInfoTypes();
                if (clickInfoTypeList != null && !clickInfoTypeList.isEmpty()) {
                    Iterator it = clickInfoList.iterator();

                    while(it.hasNext()) {
                        IClickInfo info = (IClickInfo)it.next();
                        if (info != null && clickInfoTypeList.contains(info.getType())) {
                            clickInfo = info;
                            break;
                        }
                    }
                }
            }

            if (clickInfo != null) {
                IClickInfo fallbackClickInfo = null;
                List<IClickInfo> clickInfoList2 = clickHelper.adInfo.getClickList();
                if (clickInfoList2 != null && !clickInfoList2.isEmpty()) {
                    // The fallback is the first non-null entry typed 0, 1 or 5, searched from the
                    // start, so it can be the same entry chosen above.
                    List<Integer> deepLinkFallbackTypes = new ArrayList<>();
                    deepLinkFallbackTypes.add(0);
                    deepLinkFallbackTypes.add(1);
                    deepLinkFallbackTypes.add(5);
                    Iterator it = clickInfoList2.iterator();

                    IClickInfo info;
                    while(it.hasNext()) {
                        info = (IClickInfo)it.next();
                        if (info != null && deepLinkFallbackTypes.contains(info.getType())) {
                            fallbackClickInfo = info;
                            break;
                        }
                    }
                }

                // fallbackClickInfo may be null when no entry has one of those types.
                ClickProcessor.process(clickInfo, fallbackClickInfo);
            }

            // The click monitor fires for every click that has ad info, whether or not
            // ClickProcessor ran.
            clickHelper.trackMonitors("click");

        }
    }

    private void trackMonitors(String mType) {
        if (adInfo == null) {
            AdLogger.log("ViewInteractionHandler", "onExposure ... unifyAdInfo is null");
            return;
        }
        Map<String, List<IMonitorInfo>> monitorMap = adInfo.getMonitorMap();
        Map<String, String> iBusinessInfo = adInfo.getInfoExtend();
        // Only the list under this exact key is sent; each entry goes to ExposeMonitor with the
        // same extend-info map, and a null or empty list sends nothing.
        if (monitorMap != null && monitorMap.containsKey(mType)) {
            List<IMonitorInfo> monitorInfos = monitorMap.get(mType);
            if (monitorInfos != null && !monitorInfos.isEmpty()) {
                Iterator it = monitorInfos.iterator();

                while(it.hasNext()) {
                    IMonitorInfo iMonitor = (IMonitorInfo)it.next();
                    ExposeMonitor.getInstance().sendExpose(mType, iMonitor, iBusinessInfo);
                    iMonitor.getUtTrackInfo();
                    AdUtils2.onMonitorTracked();
                }
            }
        }
    }

}
