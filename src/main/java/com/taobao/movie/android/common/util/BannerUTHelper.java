/*
 * Reports banner and splash-ad clicks and exposures to analytics; the class keeps no state.
 * BannerMo clicks pass through trackBannerClickAt into trackClick. trackClick reads the model's
 * fields, adds the current city from RegionInfoProxy and builds a "bannerClick" event whose spm is
 * "banner.ditem_" plus the zero-based position. BannerInfo exposures go through ExposureDogFactory
 * with a View, and BannerMo shows go through trackShow to UTFacade.trackCustomEvent. Splash ads
 * use a fixed "LOADING_BANNER" advCode and also pass the ad's tracking URL list to
 * BizBuriedUtil.reportBannerShow.
 */
package com.taobao.movie.android.common.util;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.BizBuriedUtil;

import unnamed.ClickCatFactory;
import unnamed.ExposureDogFactory;

/**
 * 项目描述: Banner UT 打点
 */
public class BannerUTHelper {

    /**
     * 点击Banner(单次使用)
     */
    public static void trackBannerClick(BannerMo bannerMo) {
        if (bannerMo == null) {
            return;
        }

        // Single use reports position 1 of 1, which trackClick turns into spm "banner.ditem_0".
        trackBannerClickAt(bannerMo, 1, 1);
    }

    /**
     * 点击Banner（多次使用）
     */
    /** The name the film pages use for trackBannerClickAt (1-based index, list size). */
    public static void trackBannerAtPosition(BannerMo bannerMo, int index, int size) {
        trackBannerClickAt(bannerMo, index, size);
    }

    /**
     * Turns the 1-based index and the size into strings and passes bannerType as null. The click
     * then carries no bannerType pair and uses the model's fromSource as source.
     */
    public static void trackBannerClickAt(BannerMo bannerMo, int index, int size) {
        if(bannerMo == null) {
            return;
        }
        String mIndex = String.valueOf(index);
        String mSize = String.valueOf(size);
        String fromSource = bannerMo.fromSource;
        trackClick(bannerMo, mIndex, mSize, null, fromSource);
    }

    /**
     * 点击闪屏广告
     */
    public static void trackSplashClick(SplashAdvertiseMo advertiseMo) {
        if (advertiseMo == null) {
            return;
        }

        // The splash click uses index 1 unshifted, giving spm "banner.ditem_1", whereas trackClick
        // subtracts one, so index "1" there gives "banner.ditem_0". Both bannerType and source
        // carry the ad's fromSource.
        String index = String.valueOf(1);
        String advertiseContainer = "LOADING_BANNER";
        String fromSource = advertiseMo.getFromSource();
        String city = RegionInfoProxy.INSTANCE.getCity();

        ClickCatFactory.create(DogCat.INSTANCE, "bannerClick", "banner.ditem_" + index)
                .params("bannerId", advertiseMo.getId(),
                        "bannerTitle", advertiseMo.getTitle(),
                        "advCode", advertiseContainer,
                        "city", city,
                        "bannerType", fromSource,
                        "source", advertiseMo.getFromSource(),
                        "dispatch_id", advertiseMo.getComboDispatchId(),
                        "dispatch_system", advertiseMo.getComboDispatchSystem())
                .enable(true)
                .track();

        // 点击监测链接
        BizBuriedUtil.reportBannerShow(advertiseMo.getClickTrackingUrlList());
    }

    /**
     * Banner 点击统一入口
     */
    public static void trackBannerInfoClick(BannerView.BannerInfo bannerInfo, String index, String size, String bannerType) {
        // Sends the same event as trackClick, but from a BannerInfo. index must parse as an
        // integer and is 1-based, so "3" yields spm "banner.ditem_2". source and resourceKey are
        // sent as empty strings.
        String city = RegionInfoProxy.INSTANCE.getCity();
        // bannerType 为空时键也为空
        String bannerTypeKey = TextUtils.isEmpty(bannerType) ? null : "bannerType";
        // Clearing the value along with the key keeps the key and value slots paired in the params
        // list.
        if(TextUtils.isEmpty(bannerType)) {
            bannerType = null;
        }

        DogCat.INSTANCE.newClickBuilder()
                .eventName("bannerClick")
                .spm("banner.ditem_" + (Integer.valueOf(index) - 1))
                .params("bannerId", bannerInfo.utBannerId,
                        "bannerTitle", bannerInfo.utBannerTitle,
                        "index", index,
                        "size", size,
                        "advCode", bannerInfo.utAdvCode,
                        "advType", String.valueOf(bannerInfo.utAdvType),
                        "city", city,
                        bannerTypeKey, bannerType,
                        "source", "",
                        "resourceKey", "",
                        "dispatch_id", bannerInfo.dispatchId,
                        "dispatch_system", bannerInfo.comboDispatchSystem)
                .enable(true)
                .track();
    }

    // 点击banner
    public static void trackClick(BannerMo advertiseMo, String index, String size, String bannerType, String fromSource) {
        // advertiseMo must be non-null; trackBannerClickAt checks this before calling. index must
        // be a 1-based integer string, because the spm position is index minus one, e.g. "4" gives
        // "banner.ditem_3".
        String id = advertiseMo.id;
        String title = advertiseMo.title;
        String advCode = advertiseMo.advertiseContainer;
        String advType = String.valueOf(advertiseMo.advertiseType);

        // bannerType 为空时键也为空
        String bannerTypeKey = TextUtils.isEmpty(bannerType) ? null : "bannerType";
        if(TextUtils.isEmpty(bannerType)) {
            bannerType = null;
        }

        String city = RegionInfoProxy.INSTANCE.getCity();
        String dispatchId = advertiseMo.getDispatchId();
        String resourceKey = advertiseMo.resourceKey;
        String system = advertiseMo.comboDispatchSystem;

        DogCat.INSTANCE.newClickBuilder()
                .eventName("bannerClick")
                .spm("banner.ditem_" + (Integer.valueOf(index) - 1))
                .params("bannerId", id,
                        "bannerTitle", title,
                        "index", index,
                        "size", size,
                        "advCode", advCode,
                        "advType", advType,
                        "city", city,
                        bannerTypeKey, bannerType,
                        "source", fromSource,
                        "resourceKey", resourceKey,
                        "dispatch_id", dispatchId,
                        "dispatch_system", system)
                .enable(true)
                .track();

    }

    /**
     * Banner 曝光
     */
    public static void trackViewExposure(View view, BannerView.BannerInfo item, int index, String size) {
        if (item == null) {
            return;
        }

        // The exposure spm is the item's spmC, or "banner" when that is empty, then "ditem_" and
        // the zero-based position. For example, spmC "top" with index 2 gives "top.ditem_1", and
        // an empty spmC with index 1 gives "banner.ditem_0".
        String advertiseContainer = item.utAdvCode;
        String advType = String.valueOf(item.utAdvType);

        String city = RegionInfoProxy.INSTANCE.getCity();
        String dispatchId = item.dispatchId;
        String system = item.comboDispatchSystem;

        String sIndex = String.valueOf(index);

        String spmCode = TextUtils.isEmpty(item.spmC) ? "banner" : item.spmC;
        String spmTag = "ditem_" + String.valueOf(index - 1);
        String spm = spmCode + "." + spmTag;

        // The view, the name "banner" and the spm go to ExposureDogFactory.create. Unlike the
        // click events, no source, resourceKey or bannerType is sent.
        ExposureDogFactory.create(DogCat.INSTANCE, view ,"banner", spm)
                .params("bannerId", item.utBannerId,
                        "bannerTitle", item.utBannerTitle,
                        "index", sIndex,
                        "size", size,
                        "advCode", advertiseContainer,
                        "advType", advType,
                        "city", city,
                        "dispatch_id", dispatchId,
                        "dispatch_system", system)
                .track();
    }

    /**
     * Banner 曝光
     */
    public static void trackBannerViewFromMo(View view, BannerMo bannerMo, String spmPosition) {
        if (bannerMo == null) {
            return;
        }


        // Wraps the model in a new BannerInfo filled by appendBannerMoForUT, then reports it as
        // position 1 of size "1", so the spm ends in "ditem_0".
        BannerView.BannerInfo item = new BannerView.BannerInfo();
        item.appendBannerMoForUT(bannerMo);
        trackViewExposure(view, item, 1, String.valueOf(1));
    }

    // 资源位曝光，单次使用
    public static void trackBannerShow(BannerMo advertiseMo) {
        if (advertiseMo == null) {
            return;
        }

        String id = advertiseMo.id;
        String title = advertiseMo.title;
        // This path sends "BannerShow" through UTFacade.trackCustomEvent, with no spm or dispatch
        // fields.
        String index = String.valueOf(1);
        String size = String.valueOf(1);
        String advCode = advertiseMo.advertiseContainer;
        String advType = String.valueOf(advertiseMo.advertiseType);
        String fromSource = advertiseMo.fromSource;

        trackShow(id, title, index, size, advCode, advType, fromSource);
    }


    // 资源位曝光，多次使用
    public static void trackBannerShow(BannerMo advertiseMo, int index, int size) {
        if (advertiseMo == null) {
            return;
        }

        String id = advertiseMo.id;
        String title = advertiseMo.title;
        // index and size are sent as given, with no shift, unlike the spm positions in the click
        // paths.
        String sIndex = String.valueOf(index);
        String sSize = String.valueOf(size);
        String advCode = advertiseMo.advertiseContainer;
        String advType = String.valueOf(advertiseMo.advertiseType);
        String fromSource = advertiseMo.fromSource;

        trackShow(id, title, sIndex, sSize, advCode, advType, fromSource);
    }

    public static void trackShow(String id, String title, String index, String size,
                                 String advCode, String advType, String fromSource) {
        // Fires a "BannerShow" custom event as key-value pairs, looking up the city on each call.
        String city = RegionInfoProxy.INSTANCE.getCity();
        UTFacade.trackCustomEvent(
                "BannerShow",
                "bannerId", id,
                "bannerTitle", title,
                "index", index,
                "size", size,
                "advCode", advCode,
                "advType", advType,
                "city", city,
                "source", fromSource);
    }

    /**
     * 闪屏广告曝光
     */
    public static void trackSplashShow(SplashAdvertiseMo advertiseMo) {
        if (advertiseMo == null) {
            return;
        }
        // 曝光
        String index = String.valueOf(0);
        // The splash exposure sends no index or size, and sends resourceKey but not source or
        // bannerType, unlike the splash click; its advCode is the same fixed "LOADING_BANNER".
        String advertiseContainer = "LOADING_BANNER";
        String city = RegionInfoProxy.INSTANCE.getCity();

        // The splash exposure spm is "banner.ditem_0". Unlike the splash click, it is not marked
        // with enable(true).
        ClickCatFactory.create(DogCat.INSTANCE, "BannerShow", "banner.ditem_" + index)
                .params("bannerId", advertiseMo.getId(),
                        "bannerTitle", advertiseMo.getTitle(),
                        "advCode", advertiseContainer,
                        "city", city,
                        "dispatch_id", advertiseMo.getComboDispatchId(),
                        "resourceKey", advertiseMo.getResourceKey(),
                        "dispatch_system", advertiseMo.getComboDispatchSystem())
                .track();

        // 曝光监测链接
        BizBuriedUtil.reportBannerShow(advertiseMo.getExposeTrackingUrlList());
    }
}
