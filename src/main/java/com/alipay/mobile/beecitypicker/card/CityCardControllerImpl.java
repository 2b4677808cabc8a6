/*
 * Builds the header content of a city picker screen from two optional parts, an advertisement view
 * and a block of social cards, each switched on by configuration for the top running app. The
 * constructor looks up the home city, sets up the ad view and starts loading card feeds on an IO
 * thread, taken either from a time-limited cache or from an RPC. Feeds become card instances
 * through the card service and are stored in a data source. The ad callback and the card path both
 * end in showAllCardsIfReady on the main thread, which adds views only after every enabled part
 * has reported. When cached feeds were shown, a background RPC then refreshes the cache and the
 * cards. Lifecycle calls are forwarded to the data source, and onDestroy sets a flag that makes
 * later card callbacks return early.
 */
package com.alipay.mobile.beecitypicker.card;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.alibaba.ariver.commonability.map.api.log.MapLoggerFactory;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.DimensionUtil;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.contentfusion.biz.export.rpc.ContentExportRpc;
import com.alipay.contentfusion.biz.export.rpc.request.FetchBizCardFeedsReq;
import com.alipay.contentfusion.biz.export.rpc.resp.FetchBizCardFeedsResp;
import com.alipay.contentfusion.biz.export.rpc.vo.AtomicTemplateVO;
import com.alipay.contentfusion.biz.export.rpc.vo.ContentCardVO;
import com.alipay.mobile.antcardsdk.api.CSProcessOption;
import com.alipay.mobile.antcardsdk.api.CSService;
import com.alipay.mobile.antcardsdk.api.model.card.CSCard;
import com.alipay.mobile.antcardsdk.api.model.card.CSTemplateInfo;
import com.alipay.mobile.beehive.cityselect.cfg.CityConfig;
import com.alipay.mobile.beehive.cityselect.home.HomeUICache;
import com.alipay.mobile.beehive.cityselect.util.CityConfigUtils;
import com.alipay.mobile.beehive.cityselect.util.CityUtils;
import com.alipay.mobile.beehive.cityselect.view.CityDistrictTabView;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.openplatform.biz.city.HomeCityInfo;
import com.alipay.mobile.openplatform.biz.city.HomeCityPickerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Card state flags are written from the ad callback, from IO threads and from main-thread posts;
 * only showAllCardsIfReady is synchronized.
 */
@Keep
public class CityCardControllerImpl implements CityCardController {
    private static final String TAG = "CityCardControllerImpl";
    /**
     * Used in dp on both sides of the ad view and the card container, and subtracted twice from
     * the screen width to size card templates.
     */
    private static final int CARD_PADDING_DP_LEFT = 12;
    private static final int CARD_PADDING_DP_RIGHT = 12;
    /**
     * Template id and version of the fallback template used when a response carries no usable
     * template entries.
     */
    private static final String WEATHER_CARD_ID = "WEATHER_CARD";
    private static final String WEATHER_CARD_VERSION = "1";
    /**
     * Key in the constructor extras that can turn the ad off even when configuration enables it;
     * it cannot turn a disabled ad on.
     */
    private static final String KEY_HOME_CITY_ATMOSPHERE = "city_atmosphere";
    private static final String CITY_AD_SPACE_CODE = "INNERPAGE_CITYACTIVITY";

    /**
     * Replaced on every onCardRpcDataReady call, and the previous instance is released first.
     */
    CityCardDataSource mDataSource;
    LinearLayout mContainer;

    /**
     * Set in the ad show callback: ready means the callback has fired, show means a child tagged
     * "CDPView" was visible at that moment.
     */
    boolean mAdViewReady;
    boolean mAdViewShow;
    /**
     * Ready means the card path has finished, with or without data; show means a bound card view
     * with at least one child exists.
     */
    private boolean mSocialCardReady;
    private boolean mSocialCardShow;
    private boolean mHasCityRecommend;
    private boolean mCdpAdEnabled;
    private boolean mSocialCardEnabled;
    /**
     * Set on a cache hit so that fresh data is fetched once the cached cards are on screen.
     */
    private boolean mNeedRpcUpdateAtCache;
    /**
     * Set only on a cache hit or after a background update, and compared against new data in
     * doRpcUpdate.
     */
    private FetchBizCardFeedsResp mCurrentCardFeeds;
    private APAdvertisementView mAdView;
    private boolean mDestroyed;

    public CityCardControllerImpl(LinearLayout container, Bundle extras) {
        this.mContainer = container;

        HomeCityInfo homeCity = getHomeCity();
        // Without a home city both enable flags stay false, so nothing is loaded,
        // showAllCardsIfReady is never reached, and no layout listener gets added.
        if (homeCity == null) {
            RVLogger.d(TAG, "HomeCityInfo not found");
            return;
        }

        String appId = CityUtils.findTopRunningAppId();
        // Defaults: the ad is on and the social cards are off when no configuration value exists.
        mCdpAdEnabled = CityConfigUtils.getConfigBooleanOfJSONObject("picker_city_cdp_enable", appId, true);
        mSocialCardEnabled = CityConfigUtils.getConfigBooleanOfJSONObject("picker_city_card_enable", appId, false);

        // The extras are only consulted while the ad is still enabled, so they can switch it off
        // but never back on.
        if (mCdpAdEnabled && extras != null && extras.containsKey(KEY_HOME_CITY_ATMOSPHERE)) {
            mCdpAdEnabled = extras.getBoolean(KEY_HOME_CITY_ATMOSPHERE);
        }

        if (mCdpAdEnabled) {
            final int leftPadding = DimensionUtil.dip2px(mContainer.getContext(), CARD_PADDING_DP_LEFT);
            final int rightPadding = DimensionUtil.dip2px(mContainer.getContext(), CARD_PADDING_DP_RIGHT);
            final int topAndBottomPadding = DimensionUtil.dip2px(mContainer.getContext(), 6F);

            mAdView = new APAdvertisementView(mContainer.getContext());
            mAdView.setPadding(leftPadding, topAndBottomPadding, rightPadding, topAndBottomPadding);
            mAdView.setDPRadius(8F);
            // The result is passed to showAllCardsIfReady on the main thread through runOnMain.
            mAdView.setOnShowNotify(new APAdvertisementView.OnShowNotify() {
                @Override
                public void notifyShow() {
                    RVLogger.d(TAG, "CDPAdViewReady");
                    mAdViewReady = true;
                    final View view = mAdView.findViewWithTag("CDPView");
                    mAdViewShow = view != null && view.getVisibility() == View.VISIBLE;
                    ExecutorUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            showAllCardsIfReady();
                        }
                    });
                }
            });
            mAdView.updateSpaceCode(CITY_AD_SPACE_CODE);
        }

        if (mSocialCardEnabled) {
            // The card SDK is set up before the IO task can process any templates.
            CityCardInitializer.INSTANCE.init();
            ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    loadCardData(homeCity);
                }
            });
        }

    }

    /**
     * Runs on an IO thread and checks the cache first, then the RPC. The default expiry is 12 * 60
     * * 60 * 1000 = 43,200,000 ms. The outcome, possibly null, is always handed to the main
     * thread.
     */
    final void loadCardData(HomeCityInfo homeCity) {
        if (homeCity == null) {
            RVLogger.d(TAG, "homeCity is null");
            return;
        }

        final String appId = CityUtils.findTopRunningAppId();
        final boolean needCaching = CityConfigUtils.getConfigBooleanOfJSONObject("picker_city_card_cache", appId, true);
        // Stays 0 when caching is off; it is then never used, because the cache is skipped.
        long expiredTime = 0;
        if (needCaching) {
            expiredTime = CityConfigUtils.getConfigLong("picker_city_card_expired_time", 12 * 60 * 60 * 1000);
        }
        FetchBizCardFeedsResp resp = null;
        if (needCaching) {
            resp = CityCardDataCache.INSTANCE.get(homeCity.code, expiredTime);
        }
        if (resp != null) {
            RVLogger.d(TAG, "load card by cache data:" + homeCity.code);
            mCurrentCardFeeds = resp;
            // Cached cards are shown first, and showAllCardsIfReady later starts doRpcUpdate
            // because of this flag.
            mNeedRpcUpdateAtCache = true;
        } else {
            final boolean needRetryWhenError = CityConfigUtils.getConfigBooleanOfJSONObject("picker_city_card_rpc_retry", appId, false);
            resp = loadCardData(homeCity, needRetryWhenError);
            if (resp != null) {
                if (needCaching) {
                    // Only non-null results are cached, keyed by the city code.
                    CityCardDataCache.INSTANCE.put(homeCity.code, resp);
                }
            }
        }

        if (resp == null) {
            RVLogger.d(TAG, "loadCardData resp null");
        }
        // Computed here on the IO thread and read later on the main thread by the data source and
        // the expose report.
        mHasCityRecommend = CityCardUtils.hasCityRecommend(resp);

        final FetchBizCardFeedsResp finalResp = resp;
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                onCardRpcDataReady(finalResp);
            }
        });
    }

    /**
     * Retry and reporting logic: with needRetryAfterError true, a failed response (success false)
     * or a thrown error triggers exactly one more call with the flag false, and that call reports
     * if it also fails. An error is reported only by a call whose flag is false, so a successful
     * but empty response is reported only when retry was off from the start.
     */
    private FetchBizCardFeedsResp loadCardData(HomeCityInfo homeCity, boolean needRetryAfterError) {
        if (homeCity == null) {
            RVLogger.d(TAG, "homeCity is null");
            return null;
        }

        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                findServiceByInterface(RpcService.class.getName());

        if (rpcService == null) {
            return null;
        }

        // Stays -1 when the call throws, so the report then carries -1 as its code.
        int resultCode = -1;
        // Starts true so that a thrown error counts as retryable; it is only overwritten after a
        // response arrives.
        boolean needRetry = true;
        FetchBizCardFeedsResp cardFeedsResp;
        try {
            JSONObject ext = new JSONObject();
            ext.put("chineseMainLand", homeCity.isMainLand ? "Y" : "N");
            ext.put("simpleCityName", homeCity.name);
            // District fields are sent only when a district name exists, so districtCode is never
            // sent alone.
            if (!TextUtils.isEmpty(homeCity.districtName)) {
                ext.put("districtName", homeCity.districtName);
                ext.put("districtCode", homeCity.districtCode);
            }

            FetchBizCardFeedsReq citySearchReq = new FetchBizCardFeedsReq();
            citySearchReq.lastQueryTime = 0;
            citySearchReq.refreshMode = "refresh";
            citySearchReq.bizCode = "CITY_SWITCH_PAGE";
            citySearchReq.cityCode = homeCity.code;
            citySearchReq.ext = ext.toString();

            cardFeedsResp = rpcService.getRpcProxy(ContentExportRpc.class)
                    .fetchBizCardFeeds(citySearchReq);
            // only a failed request is retried, an empty successful one is not
            boolean requestFailed = !cardFeedsResp.success;
            // Only a successful response with at least one card feed is returned; anything else is
            // nulled after its result code is kept for the report.
            if (cardFeedsResp.success && cardFeedsResp.cardFeeds != null && cardFeedsResp.cardFeeds.size() != 0) {
                RVLogger.d(TAG, "loadCardData response: " + cardFeedsResp.cardFeeds.size());
            } else {
                resultCode = cardFeedsResp.resultCode;
                RVLogger.d(TAG, "loadCardData response nothing: " + citySearchReq.cityCode);
                cardFeedsResp = null;
            }
            needRetry = requestFailed;
        } catch (Throwable t) {
            // no retry for RPC error code 1002
            if (t instanceof RpcException && ((RpcException) t).getCode() == 1002) {
                // Clearing the flag both skips the retry below and makes the error report happen
                // in this same call.
                needRetryAfterError = false;
            }
            RVLogger.e(TAG, t);
            cardFeedsResp = null;
        }
        if (cardFeedsResp == null && needRetry && needRetryAfterError) {
            cardFeedsResp = loadCardData(homeCity, false);
        }
        if (cardFeedsResp == null && !needRetryAfterError) {
            reportLoadCardError(resultCode, null);
        }
        return cardFeedsResp;
    }

    final void onCardRpcDataReady(FetchBizCardFeedsResp resp) {
        // A result that arrives after onDestroy is dropped, which keeps the released data source
        // from being recreated.
        if (mDestroyed) {
            return;
        }
        if (mDataSource != null) {
            mDataSource.release();
        }

        Context context = mContainer.getContext();
        // The new data source is created on the main thread, and processCardData fills it later on
        // an IO thread.
        mDataSource = new CityCardDataSource(context);
        mDataSource.setHasCityRecommend(mHasCityRecommend);

        if (resp != null) {
            ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    processCardData(resp);
                }
            });
        } else {
            // No data still counts as ready, so the ad alone can be shown without waiting for
            // cards.
            mSocialCardReady = true;
            mSocialCardShow = false;
            mContainer.post(new Runnable() {
                @Override
                public void run() {
                    showAllCardsIfReady();
                }
            });
        }
    }

    /**
     * Runs on an IO thread. The template versions are joined with '_', for example versions 3 and
     * 5 give "3_5". Entries without a version are skipped, and no separator is added before the
     * first version.
     */
    final void processCardData(final FetchBizCardFeedsResp resp) {
        final StringBuilder cardVersion = new StringBuilder();
        if (resp.templateInfos != null) {
            final int count = resp.templateInfos.size();
            for (int i = 0; i < count; ++i) {
                AtomicTemplateVO templateVO = resp.templateInfos.get(i);
                if (templateVO != null && templateVO.version != null) {
                    if (cardVersion.length() != 0) {
                        cardVersion.append('_');
                    }
                    cardVersion.append(String.valueOf(templateVO.version));
                }
            }
        }

        // The data source is filled before the main-thread post, so onCardDataReady finds the card
        // instances already set.
        processCardDataToDataSource(resp);

        final String version = cardVersion.toString();
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                // The response's result code and the joined template versions are passed along
                // only for error reporting.
                onCardDataReady(mDataSource, resp.resultCode, version);
            }
        });
    }

    /**
     * The card width is the screen width minus both paddings. At 3 px per dp, a 1080 px wide
     * screen gives 1080 - (36 + 36) = 1008 px.
     */
    private void processCardDataToDataSource(final FetchBizCardFeedsResp resp) {
        final int mCardLeftPadding = DimensionUtil.dip2px(mContainer.getContext(), CARD_PADDING_DP_LEFT);
        final int mCardRightPadding = DimensionUtil.dip2px(mContainer.getContext(), CARD_PADDING_DP_RIGHT);
        final int mCardWidth = mContainer.getContext().getResources().getDisplayMetrics().widthPixels -
                (mCardLeftPadding + mCardRightPadding);

        List<CSCard> cards = new ArrayList<>();
        List<CSTemplateInfo> templates = new ArrayList<>();
        if (resp.templateInfos != null) {
            final int count = resp.templateInfos.size();
            for (int i = 0; i < count; ++i) {
                AtomicTemplateVO templateVO = resp.templateInfos.get(i);
                if (templateVO != null) {
                    CSTemplateInfo templateInfo = new CSTemplateInfo.Builder()
                            .setBizCode(templateVO.bizCode)
                            .setTemplateId(templateVO.templateId)
                            .setVersion(templateVO.version == null ? "0" : templateVO.version.toString())
                            .setFileId(templateVO.fileId)
                            .setTplType(templateVO.tplType)
                            .setCardWidth(mCardWidth).build();
                    templates.add(templateInfo);
                }
            }
        }
        // Covers a null template list and a list made only of null entries.
        if (templates.size() == 0) {
            CSTemplateInfo weatherTemplate = new CSTemplateInfo.Builder()
                    .setBizCode("CPTemplate")
                    .setTemplateId(WEATHER_CARD_ID)
                    .setVersion(WEATHER_CARD_VERSION)
                    .setTplType("cube")
                    .setCardWidth(mCardWidth).build();
            templates.add(weatherTemplate);
        }

        //card instance
        int actualCardCount = resp.cardFeeds.size();
        // -1 means no limit. For example, 5 feeds with a maximum of 3 keep the first 3, and a
        // maximum of 0 keeps none.
        final int maxCardCount = CityConfigUtils.getConfigInt("picker_city_card_max_size", -1);
        if (maxCardCount != -1 && actualCardCount > maxCardCount) {
            actualCardCount = maxCardCount;
        }
        for (int i = 0; i < actualCardCount; ++i) {
            ContentCardVO cardVO = resp.cardFeeds.get(i);
            CSCard card = new CSCard.Builder()
                    .setCardId(cardVO.cardId)
                    .setTemplateData(cardVO.cardTemplateData)
                    .setLayoutType(cardVO.cardLayOut).build();
            cards.add(card);
        }

        // Sync processing is requested, so process returns the instances on this IO thread.
        CSProcessOption processOption = new CSProcessOption.Builder()
                .setBizCode("CPTemplate")
                .setSync(true)
                .setDownLoadCard(true).build();

        RVLogger.d(TAG, "processTemplateRes begin");
        // Stays empty when the card service is missing or processing throws, and the data source
        // then keeps whatever instances it had.
        List cardInstances = new ArrayList<>();
        CSService csService = CityCardUtils.getCardService();
        if (csService != null) {
            try {
                cardInstances = csService.process(cards, templates, processOption);
            } catch (Throwable t) {
                RVLogger.e(TAG, t);
            }
        }
        RVLogger.d(TAG, "processTemplateRes end");

        if (cardInstances != null && cardInstances.size() != 0) {
            mDataSource.setCardInstances(cardInstances);
        } else {
            RVLogger.d(TAG, "no card instance");
        }

    }

    /**
     * Returns the service's current city, or null when the service or the city is missing.
     */
    private HomeCityInfo getHomeCity() {
        HomeCityPickerService service = (HomeCityPickerService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(HomeCityPickerService.class.getName());
        if (service != null) {
            HomeCityInfo homeCity = service.getCurrentCity(true);
            if (homeCity != null) {
                return homeCity;
            }
        }
        return null;
    }

    /**
     * Runs on the main thread after processCardData. The card counts as shown only when the bound
     * view has at least one child; a null or empty view is reported with the template version
     * string.
     */
    final void onCardDataReady(CityCardDataSource dataSource, int resultCode, String version) {
        if (mDestroyed) {
            return;
        }
        mSocialCardReady = true;
        final LinearLayout view = dataSource.getOrBindCardView();
        if (view == null) {
            RVLogger.e(TAG, "getOrBindCardView null");
            reportLoadCardError(resultCode, version);
        } else if (view.getChildCount() == 0) {
            RVLogger.e(TAG, "card with no sub views");
            reportLoadCardError(resultCode, version);
        }
        mSocialCardShow = view != null && view.getChildCount() != 0;
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                showAllCardsIfReady();
            }
        });
    }

    /**
     * Refreshes cards only when they are already on screen; otherwise new data stays in the data
     * source and only a log line is written.
     */
    final void onCardDataUpdate() {
        if (mSocialCardEnabled && mSocialCardShow) {
            mDataSource.updateCards();
        } else {
            RVLogger.d(TAG, "onCardDataUpdate error");
        }
    }

    /**
     * Each enabled part must have reported ready, and the checks on getParent stop a shown ad or
     * card view from being added a second time. Example: with the ad enabled and not yet ready,
     * every call returns at the first check, even when the cards have already arrived.
     */
    protected synchronized void showAllCardsIfReady() {
        if (mCdpAdEnabled && !mAdViewReady) {
            return;
        }
        if (mCdpAdEnabled && mAdView.getParent() != null) {
            return;
        }
        if (mSocialCardEnabled && !mSocialCardReady) {
            return;
        }
        if (mSocialCardEnabled && mSocialCardShow && mDataSource.getCardView() != null &&
                mDataSource.getCardView().getParent() != null) {
            return;
        }

        // The ad is added first, so it sits above the cards in the container.
        if (mCdpAdEnabled && mAdViewShow) {
            mContainer.addView(mAdView);
        }

        if (mSocialCardEnabled && mSocialCardShow) {
            // The extra 4 dp top padding is used only when no ad view has been attached above the
            // cards.
            int paddingTop = mAdView != null && mAdView.getParent() != null ? 0 : 
                    DimensionUtil.dip2px(mContainer.getContext(), 4);
            int paddingLeft = DimensionUtil.dip2px(mContainer.getContext(), CARD_PADDING_DP_LEFT);
            int paddingRight = DimensionUtil.dip2px(mContainer.getContext(), CARD_PADDING_DP_RIGHT);

            // card container
            LinearLayout linearLayout = new LinearLayout(mContainer.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(paddingLeft, paddingTop, paddingRight, 0);
            linearLayout.addView(mDataSource.getCardView());

            mContainer.addView(linearLayout);
            // The card exposure is reported only when the cards were actually added.
            reportCardExpose();
        }
        reportShowCardStatus();

        // Only the cache-hit path sets this flag, so the refresh runs after the cached cards are
        // displayed.
        if (mNeedRpcUpdateAtCache) {
            ExecutorUtils.runNotOnMain(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    doRpcUpdate();
                }
            });
        }

        CityDistrictTabView topTabView = HomeUICache.INSTANCE.getTopTabView();
        if (topTabView != null) {
            // Reports true when at least one enabled part was shown.
            boolean cardShow = (mCdpAdEnabled && mAdViewShow) || (mSocialCardEnabled && mSocialCardShow);
            topTabView.onCityCardComplete(cardShow);
        }
    }

    /**
     * Runs on an IO thread and makes a single RPC with no retry. The cache is updated even when
     * the data has not changed.
     */
    final void doRpcUpdate() {
        final HomeCityInfo homeCityInfo = getHomeCity();
        final FetchBizCardFeedsResp resp = loadCardData(homeCityInfo, false);
        if (resp != null) {
            RVLogger.d(TAG, "processCardDataToDataSource by rpc update");
            try {
                CityCardDataCache.INSTANCE.put(homeCityInfo.code, resp);
                // When this check is on and the data is the same, the method returns before
                // mCurrentCardFeeds is updated and before any update reaches the main thread.
                if (CityConfig.INSTANCE.isCheckCardDataNoChange() && CityCardUtils.isSameCardData(mCurrentCardFeeds, resp)) {
                    RVLogger.d(TAG, "doRpcUpdate receive same data");
                    return;
                }

                processCardDataToDataSource(resp);
            } catch (Throwable t) {
                RVLogger.e(TAG, t);
            }

            // Reached even when processing threw, so the stored feeds and the recommend flag still
            // advance.
            mCurrentCardFeeds = resp;
            mHasCityRecommend = CityCardUtils.hasCityRecommend(resp);
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    onCardDataUpdate();
                }
            });
        }
    }

    @Override
    public void onResume(Activity activity) {
        RVLogger.d(TAG, "onResume");
        if (mDataSource != null) {
            mDataSource.onResume();
        }
    }

    @Override
    public void onPause(Activity activity) {
        RVLogger.d(TAG, "onPause");
        if (mDataSource != null) {
            mDataSource.onPause();
        }
    }

    /**
     * The flag is set first so that pending onCardRpcDataReady and onCardDataReady posts return
     * without touching the data source.
     */
    @Override
    public void onDestroy(Activity activity) {
        RVLogger.d(TAG, "onDestroy");
        mDestroyed = true;
        if (mDataSource != null) {
            mDataSource.onDestroy();
            mDataSource.release();
        }
    }

    @Override
    public void addHeaderViewOnLayoutChangeListener(View.OnLayoutChangeListener onLayoutChangeListener) {
        // No listener is registered when neither part is enabled, including after the constructor
        // returned without a home city.
        if (mCdpAdEnabled || mSocialCardEnabled) {
            mContainer.addOnLayoutChangeListener(onLayoutChangeListener);
        }
    }

    /**
     * source carries the template version string; it is null from the RPC path and left out when
     * empty.
     */
    protected void reportLoadCardError(int resultCode, String source) {
        Map<String, String> param = new HashMap<>();
        param.put("mapCode", String.valueOf(resultCode));
        if (!TextUtils.isEmpty(source)) {
            param.put("source", source);
        }
        MapLoggerFactory.getBusinessLogger().logEvent(mContainer.getContext(), CityUtils.findTopRunningAppId(), "loadCardErr", param);
    }

    /**
     * Type "3" requires the ad to be enabled and shown and the cards to be enabled and shown.
     * Otherwise the type is "2" when the cards are enabled and ready, and "1" if not. For example,
     * a shown ad with the cards disabled gives "1".
     */
    protected void reportShowCardStatus() {
        String type = "3";
        if (!mCdpAdEnabled || !mAdViewShow || !mSocialCardEnabled || !mSocialCardShow) {
            type = mSocialCardEnabled && mSocialCardReady ? "2" : "1";
        }
        Map<String, String> param = new HashMap<>();
        param.put("type", type);
        MapLoggerFactory.getBusinessLogger().logEvent(mContainer.getContext(), CityUtils.findTopRunningAppId(), "showCard", param);
    }

    /**
     * curCityCode is added only when CityUtils finds a home city, which is a separate lookup from
     * getHomeCity above.
     */
    protected void reportCardExpose() {
        Map<String, String> param = new HashMap<>();
        param.put("hasCityRecommend", mHasCityRecommend ? "Y" : "N");
        param.put("cityCode", HomeUICache.INSTANCE.getLastLocationCityCode());
        HomeCityInfo homeCity = CityUtils.getHomeCity();
        if (homeCity != null) {
            param.put("curCityCode", homeCity.code);
        }
        SpmTracker.expose(mContainer.getContext(), "a14.b17107.c49786.d102424", "ALIPAYHOME", param);
    }

}
