/*
 * Records click and show events for list banners and splash ads into the UT tracker. Each event
 * carries the banner id, title, position, ad code, city code and dispatch fields. Callers pass a
 * BannerMo, a SplashAdvertiseMo or a BannerView.BannerInfo, and the single-banner overloads
 * forward to the indexed or BannerInfo variants as item 1 of size 1. Every method first checks the
 * shared static surgeon flag: when InstrumentAPI reports the method's key as supported, all
 * arguments go to the dispatcher and the local body is skipped. The splash methods also pass the
 * ad's tracking URL lists to BizBuriedUtil.reportBannerShow.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo;
import com.taobao.movie.android.utils.BizBuriedUtil;

/**
 * 负责 banner 和 启动广告位 的曝光和点击 & UT 埋点
 */
public class BannerTracker {
    /**
     * Each check point reads this into a local first. The local tracking code runs only when
     * InstrumentAPI.support rejects the key for the value that was read.
     */
    private static transient ISurgeon $surgeonFlag;

    /* ********* 曝光点击    ********* */
    public static void trackBannerClick(BannerMo bannerMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{bannerMo});
            return;
        }
        // A null banner records nothing. Otherwise it is tracked as item 1 of 1, so the control
        // name becomes banner.ditem_0.
        if (bannerMo != null) {
            trackBannerClickAt(bannerMo, 1, 1);
        }
    }

    public static void trackBannerClickAt(BannerMo bannerMo, int index, int size) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{bannerMo, index, size});
            return;
        }
        if (bannerMo != null) {
            // Index and size become strings once, because the same strings are sent as event args
            // and used to build the control name.
            String utIndex = String.valueOf(index);
            String utSize = String.valueOf(size);
            String bannerType = null;
            String pageName = bannerMo.fromSource;
            ISurgeon innerSurgeon = $surgeonFlag;
            // A second check, with key 1, can take over after the values are prepared, and it
            // receives the already converted strings.
            if (InstrumentAPI.support(innerSurgeon, "1")) {
                innerSurgeon.surgeon$dispatch("1", new Object[]{bannerMo, utIndex, utSize, bannerType, pageName});
                return;
            }
            if (!TextUtils.isEmpty(bannerType)) {
                bannerType = "bannerType";
            }
            // The one-based index becomes a zero-based slot: index 3 gives banner.ditem_2. The
            // string always comes from an int here, so it parses.
            String buttinPosition = "banner.ditem_" + (Integer.valueOf(utIndex) - 1);
            // The args are flat key/value pairs, so order matters: each key is followed directly
            // by its value.
            UtTracker.INSTANCE
                   .newClick()
                    .setEventName("bannerClick")
                    .setControlName(buttinPosition)
                    .setArgs(
                            "bannerId", bannerMo.id,
                            "bannerTitle", bannerMo.title,
                            "index", utIndex,
                            "size", utSize,
                            "advCode", bannerMo.advertiseContainer,
                            "advType", String.valueOf(bannerMo.advertiseType),
                            "city", RegionInfoProxy.INSTANCE.getCityCode(),
                            bannerType, bannerType,
                            "source", pageName,
                            "resourceKey", bannerMo.resourceKey,
                            "dispatch_id", bannerMo.getDispatchId(),
                            "dispatch_system", bannerMo.comboDispatchSystem
                    )
                    .setUseSpm(true)
                    .commit();
        }
    }

    public static void trackSplashClick(SplashAdvertiseMo splashAdvertiseMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{splashAdvertiseMo});
            return;
        }
        // A null splash ad records nothing.
        if (splashAdvertiseMo != null) {
            String pageName = splashAdvertiseMo.getId();
            String title = splashAdvertiseMo.getTitle();
            // Splash ads use the fixed ad code LOADING_BANNER and the fixed slot banner.ditem_1,
            // unlike list banners, whose slot comes from their index.
            String advCode = "LOADING_BANNER";
            String city = RegionInfoProxy.INSTANCE.getCityCode();
            // fromSource is sent under both the bannerType key and the source key.
            String source = splashAdvertiseMo.getFromSource();
            String buttinPosition = "banner.ditem_1";
            UtClickHelper.buildClickCat(UtTracker.INSTANCE, "bannerClick", buttinPosition)
                    .setArgs(
                            "bannerId", pageName,
                            "bannerTitle", title,
                            "advCode", advCode,
                            "city", city,
                            "bannerType", source,
                            "source", source,
                            "dispatch_id", splashAdvertiseMo.getComboDispatchId(),
                            "dispatch_system", splashAdvertiseMo.getComboDispatchSystem()
                    )
                    .useSpm(true)
                    .commit();
            // After the click event, the ad's click tracking URL list goes to
            // BizBuriedUtil.reportBannerShow.
            BizBuriedUtil.reportBannerShow(splashAdvertiseMo.getClickTrackingUrlList());
        }
    }

    public static void trackBannerInfoClick(BannerView.BannerInfo bannerInfo, String index, String size, String bannerType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{bannerInfo, index, size, bannerType});
            return;
        }
        // BannerInfo carries no source or resource key, so both are sent as empty strings.
        String source = "";
        String resourceKey = "";
        String bannerTypeKey = null;
        String bannerTypeValue = null;
        // The bannerType pair is filled only when a non-empty type is given. Otherwise both its
        // key and its value stay null.
        if (!TextUtils.isEmpty(bannerType)) {
            bannerTypeKey = "bannerType";
            bannerTypeValue = bannerType;
        }
        // index must be a decimal string: "2" gives banner.ditem_1. A null or non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        String buttinPosition = "banner.ditem_" + (Integer.valueOf(index) - 1);
        UtTracker.INSTANCE
                .newClick()
                .setEventName("bannerClick")
                .setControlName(buttinPosition)
                .setArgs(
                        "bannerId", bannerInfo.utBannerId,
                        "bannerTitle", bannerInfo.utBannerTitle,
                        "index", index,
                        "size", size,
                        "advCode", bannerInfo.utAdvCode,
                        "advType", String.valueOf(bannerInfo.utAdvType),
                        "city", RegionInfoProxy.INSTANCE.getCityCode(),
                        bannerTypeKey, bannerTypeValue,
                        "source", source,
                        "resourceKey", resourceKey,
                        "dispatch_id", bannerInfo.dispatchId,
                        "dispatch_system", bannerInfo.comboDispatchSystem
                )
                .setUseSpm(true)
                .commit();
    }

    public static void trackBannerItemClick(View view, BannerView.BannerInfo bannerInfo, int index, String size) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{view, bannerInfo, index, size});
            return;
        }
        // A null BannerInfo is ignored, but only after the dispatch check.
        if (bannerInfo == null) {
            return;
        }
        // A null or empty spmC falls back to banner. With spmC home and index 2, the D segment is
        // home.ditem_1.
        String spmC = TextUtils.isEmpty(bannerInfo.spmC) ? "banner" : bannerInfo.spmC;
        String spmD = spmC + ".ditem_" + (index - 1);
        // The view is bound through ExposeTracker2 with banner and spmD, and expose() is called,
        // so this path records an exposure, not a click event.
        ExposeTracker2
                .bind(UtTracker.INSTANCE, view, "banner", spmD)
                       .withArgs("bannerId", bannerInfo.utBannerId,
                                "bannerTitle", bannerInfo.utBannerTitle,
                                "index", String.valueOf(index),
                                "size", size,
                                "advCode", bannerInfo.utAdvCode,
                                "advType", String.valueOf(bannerInfo.utAdvType),
                                "city", RegionInfoProxy.INSTANCE.getCityCode(),
                                "dispatch_id", bannerInfo.dispatchId,
                                "dispatch_system", bannerInfo.comboDispatchSystem)
                .expose();
    }

    public static void trackBannerViewClick(View view, BannerMo bannerMo, String comboDispatchId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{view, bannerMo, null});
            return;
        }
        // A null banner records nothing.
        if (bannerMo != null) {
            ISurgeon innerSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(innerSurgeon, "13")) {
                innerSurgeon.surgeon$dispatch("13", new Object[]{view, bannerMo, 1, 1, null});
                return;
            }
            // The BannerMo is copied into a fresh BannerInfo with appendBannerMoForUT so the
            // BannerInfo path can be reused. It is tracked as item 1 of size "1", which yields
            // slot ditem_0.
            BannerView.BannerInfo bannerInfo = new BannerView.BannerInfo();
            bannerInfo.appendBannerMoForUT(bannerMo);
            trackBannerItemClick(view, bannerInfo, 1, String.valueOf(1));
        }
    }

    public static void trackBannerShow(BannerMo bannerMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{bannerMo});
            return;
        }
        if (bannerMo != null) {
            ISurgeon indexSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(indexSurgeon, "10")) {
                indexSurgeon.surgeon$dispatch("10", new Object[]{bannerMo, 1, 1});
                return;
            }
            String id = bannerMo.id;
            String title = bannerMo.title;
            // A single banner is always reported as index 1 of size 1.
            String index = String.valueOf(1);
            String size = String.valueOf(1);
            String advCode = bannerMo.advertiseContainer;
            String advType = String.valueOf(bannerMo.advertiseType);
            String source = bannerMo.fromSource;
            // This is the third dispatch check in this method (keys 9, 10, then 8), and key 8
            // receives the already extracted field strings.
            ISurgeon trackSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(trackSurgeon, "8")) {
                trackSurgeon.surgeon$dispatch("8", new Object[]{id, title, index, size, advCode, advType, source});
                return;
            }
            // Show events go through UtTracker2.trackControl, not a click builder, and carry no
            // dispatch fields.
            UtTracker2.trackControl("BannerShow",
                    "bannerId", id,
                    "bannerTitle", title,
                    "index", index,
                    "size", size,
                    "advCode", advCode,
                    "advType", advType,
                    "city", RegionInfoProxy.INSTANCE.getCityCode(),
                    "source", source
            );
        }
    }

    public static void trackSplashShow(SplashAdvertiseMo splashAdvertiseMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{splashAdvertiseMo});
            return;
        }
        if (splashAdvertiseMo != null) {
            String id = splashAdvertiseMo.getId();
            String title = splashAdvertiseMo.getTitle();
            String advCode = "LOADING_BANNER";
            String city = RegionInfoProxy.INSTANCE.getCityCode();
            // Integer.valueOf(0) concatenates as 0, so the slot is banner.ditem_0, while the
            // splash click uses banner.ditem_1.
            String buttinPosition = "banner.ditem_" + (Integer.valueOf(0));
            UtClickHelper.buildClickCat(UtTracker.INSTANCE, "BannerShow", buttinPosition)
                    .setArgs(
                            "bannerId", id,
                            "bannerTitle", title,
                            "advCode", advCode,
                            "city", city,
                            "dispatch_id", splashAdvertiseMo.getComboDispatchId(),
                            "resourceKey", splashAdvertiseMo.getResourceKey(),
                            "dispatch_system", splashAdvertiseMo.getComboDispatchSystem()
                    )
                    .commit();
            // The exposure tracking URL list is reported here, whereas the click path reports the
            // click list.
            BizBuriedUtil.reportBannerShow(splashAdvertiseMo.getExposeTrackingUrlList());
        }
    }
}
