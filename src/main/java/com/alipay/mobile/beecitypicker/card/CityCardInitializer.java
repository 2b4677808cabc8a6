/*
 * Registers the "CPTemplate" card business with the card service at most once per process.
 * Registration covers a config with the media widget, a card provider whose hooks supply nothing
 * (null or 0), cube rendering preparation, and an engine exception listener that only logs. The
 * flag is set before registration starts, so once the service was found a failed registration is
 * not retried.
 */
package com.alipay.mobile.beecitypicker.card;

import android.content.Context;

import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.antcardsdk.api.CSCardProvider;
import com.alipay.mobile.antcardsdk.api.CSCardRegister;
import com.alipay.mobile.antcardsdk.api.CSEngineExceptionListener;
import com.alipay.mobile.antcardsdk.api.CSException;
import com.alipay.mobile.antcardsdk.api.CSService;
import com.alipay.mobile.antcardsdk.api.CSServiceConfig;
import com.alipay.mobile.antcardsdk.api.base.CSCardView;
import com.alipay.mobile.antcardsdk.api.base.CSControlBinder;
import com.alipay.mobile.antcardsdk.api.base.CSViewHolder;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardStyle;
import com.alipay.mobile.antcardsdk.api.view.media.CSMultiMediaView;

/**
 * @ClassName: CityCardInitializer
 * @Description: 城市卡片初始化类
 */
public class CityCardInitializer {
    /**
     * The only instance, since the constructor is private.
     */
    public final static CityCardInitializer instance = new CityCardInitializer();
    // 是否已经初始化
    private volatile boolean registered;
    /**
     * Whatever registerWithConfig returned; it is only written to the log.
     */
    private volatile String registerResult;

    private CityCardInitializer(){
    }

    /**
     * 初始化城市卡片
     */
    public void init(){
        if(registered){
            return ;
        }
        CSService cardService = CityCardUtils.getCardService();
        // With no service, registered stays false, so a later init call can try again.
        if(cardService == null){
            return ;
        }
        registered = true;
        try {
            registerResult = cardService.registerWithConfig(new CSServiceConfig.Builder().setBizCode("CPTemplate")
                    .registerCubeWidget("cardsdk-mediawidget", CSMultiMediaView.class, false)
                    .build());

            // Every hook returns null or 0, so this provider contributes no card types, binders,
            // views or styles of its own.
            cardService.registerCSCardProvider("CPTemplate", new CSCardProvider() {
                @Override
                public void registerCardConfig(CSCardRegister register) {
                }

                @Override
                public int getPrimitiveCardTypeMaxCount() {
                    return 0;
                }

                @Override
                public CSControlBinder<? extends CSViewHolder> createBinder(Context context, int type) {
                    return null;
                }

                @Override
                public CSCardView createCardView(Context context, int type) {
                    return null;
                }

                @Override
                public CSCardStyle createCardStyle(int type) {
                    return null;
                }

                @Override
                public CSCardStyle createCardStyle(String bindData, String type) {
                    return null;
                }
            });
            cardService.prepareRenderForBiz("CPTemplate", "cube");
            cardService.setEngineExceptionListenerForBiz("CPTemplate", new CSEngineExceptionListener() {
                @Override
                public void onEngineException(CSException exception) {
                    RVLogger.e("CityCardInitializer", exception);
                }
            });
            RVLogger.d("CityCardInitializer", "init done: "+registerResult);
        } catch (Throwable throwable) {
            RVLogger.e("CityCardInitializer", throwable);
        }
    }
}
