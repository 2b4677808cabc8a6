/*
 * Renders a list of card instances as views stacked in a vertical LinearLayout, using the card
 * service under the "CPTemplate" biz code. Call setCardInstances, and optionally
 * setHasCityRecommend, before buildContainer. buildContainer creates and fills the container once.
 * refreshCards binds new data into the existing child views by index. Each rendered view is
 * registered with a visible-play controller, which onShow, onHide and clear drive. A click is
 * first tracked by handleCardClick, then opens the card's bound link. After destroy,
 * buildContainer and refreshCards no longer render anything.
 */
package com.alipay.mobile.beecitypicker.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antcardsdk.api.CSCardDataSource;
import com.alipay.mobile.antcardsdk.api.CSEventListener;
import com.alipay.mobile.antcardsdk.api.CSService;
import com.alipay.mobile.antcardsdk.api.CSVisiablePlayController;
import com.alipay.mobile.antcardsdk.api.model.CSEvent;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardInstance;
import com.alipay.mobile.beehive.cityselect.home.HomeUICache;
import com.alipay.mobile.beehive.cityselect.util.CityUtils;
import com.alipay.mobile.beehive.lottie.BeeLottiePlayer;
import com.alipay.mobile.openplatform.biz.city.HomeCityInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityCardDataSource {
    /**
     * Reloaded from cardInstances on every build or refresh; its split data is the sequence of
     * instances actually rendered.
     */
    protected CSCardDataSource cardDataSource;
    /**
     * Kept as given and read again on each buildContainer or refreshCards call.
     */
    protected List<CSCardInstance> cardInstances;
    protected LinearLayout container;
    /**
     * Controls playback of attached card views according to visibility.
     */
    protected CSVisiablePlayController visiblePlayController;
    protected Context context;
    /**
     * Reported as "Y" or "N" in click tracking.
     */
    protected boolean hasCityRecommend;
    /**
     * Set once by destroy and never reset.
     */
    protected boolean destroyed;

    public CityCardDataSource(Context context) {
        this.context = context;
        cardDataSource = new CSCardDataSource();
        visiblePlayController = new CSVisiablePlayController();
    }

    public void setHasCityRecommend(boolean hasCityRecommend) {
        this.hasCityRecommend = hasCityRecommend;
    }

    public void setCardInstances(List<CSCardInstance> cardInstances) {
        this.cardInstances = cardInstances;
    }

    public LinearLayout getContainer() {
        return container;
    }

    /**
     * Once built, the container is returned unchanged, so later data changes need refreshCards.
     * Returns null if destroy ran before the first build or if no card service is found.
     */
    public LinearLayout buildContainer(){
        if (container != null) {
            return container;
        }
        if (destroyed) {
            return container;
        }
        CSService cardService = CityCardUtils.getCardService();
        if (cardService == null) {
            return container;
        }
        if (container == null) {
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(containerLp);
        }
        try {
            // Clears the previous data and resources before adding the current list, so split data
            // reflects only cardInstances.
            cardDataSource.clearDataSource();
            cardDataSource.destroyResource();
            cardDataSource.addListTail(cardInstances);
            // Empty split data is only logged; the empty container is still returned.
            if (cardDataSource.getSplitData().size() == 0) {
                RVLogger.d("CityCardDataSource", "error no split data");
            }
            for (CSCardInstance cardInstance : cardDataSource.getSplitData()) {
                // A null convert view makes the service create a fresh view for each instance.
                final View view = cardService.getView(context, null, "CPTemplate", cardInstance, new CSEventListener() {
                    @Override
                    public void onEvent(CSEvent csEvent) {
                        if (csEvent == null) {
                            return;
                        }
                        // Only click events are handled: tracking runs first, then a non-empty
                        // bindData is opened as a link.
                        if (TextUtils.equals(csEvent.getEventName(), "click")) {
                            handleCardClick(csEvent);
                            if (!TextUtils.isEmpty(csEvent.getBindData())) {
                                CityCardUtils.openLink(csEvent.getBindData());
                            }
                        }
                    }
                }, null, null);
                // CENTER_CROP is forced on the first Lottie player found inside the card view.
                BeeLottiePlayer lottiePlayer = CityCardLottieCompat.findLottiePlayer(view);
                if (lottiePlayer != null) {
                    CityCardLottieCompat.applyScaleType(lottiePlayer, ImageView.ScaleType.CENTER_CROP);
                }
                container.addView(view);
                // Registers the view with the play controller so it can react to onShow and
                // onHide.
                attachView(view);
            }
        } catch (Throwable throwable) {
            // Any failure is logged, and the container is returned with whatever views were added
            // before it.
            RVLogger.e("CityCardDataSource", throwable);
        }
        return container;
    }

    /**
     * 刷新已有的卡片
     */
    public void refreshCards(){
        if(destroyed){
            return ;
        }
        if(container == null){
            return ;
        }
        CSService cardService = CityCardUtils.getCardService();
        if(cardService == null){
            return ;
        }
        try{
            cardDataSource.clearDataSource();
            cardDataSource.destroyResource();
            cardDataSource.addListTail(cardInstances);
            if(cardDataSource.getSplitData().size() == 0){
                RVLogger.d("CityCardDataSource", "error no split data");
            }
            CSCardInstance cardInstance;
            View view;
            int count = cardDataSource.getSplitData().size();
            for(int i=0;i<count;i++){
                cardInstance = cardDataSource.getSplitData().get(i);
                view = null;
                if(i<container.getChildCount()){
                    view = container.getChildAt(i);
                }
                if(view != null){
                    // Passes the existing child as the convert view. If the service returns a
                    // different view, that view is not placed in the container; it is only logged.
                    View renderView = cardService.getView(context, view, "CPTemplate", cardInstance, new CSEventListener(){
                        @Override
                        public void onEvent(CSEvent eventModel) {
                            if(eventModel == null){
                                return ;
                            }
                            if(TextUtils.equals(eventModel.getEventName(), "click")){
                                handleCardClick(eventModel);
                                if (!TextUtils.isEmpty(eventModel.getBindData())) {
                                    CityCardUtils.openLink(eventModel.getBindData());
                                }
                            }
                        }
                    }, null, null);
                    if(renderView == view){
                        RVLogger.d("CityCardDataSource", "update card success: "+i);
                        // 重新设置lottie的缩放方式并刷新播放状态
                        BeeLottiePlayer lottiePlayer = CityCardLottieCompat.findLottiePlayer(renderView);
                        if(lottiePlayer != null){
                            CityCardLottieCompat.applyScaleType(lottiePlayer, ImageView.ScaleType.CENTER_CROP);
                        }
                        // Detaching and then re-attaching resets the controller's play state for
                        // the rebound content.
                        visiblePlayController.onViewDetach(renderView);
                        visiblePlayController.onViewAttach(renderView);
                    }else{
                        RVLogger.d("CityCardDataSource", "update card error: "+i);
                    }
                }
            }
        }catch (Throwable throwable){
            RVLogger.e("CityCardDataSource", throwable);
        }
    }

    /**
     * Repeated calls do nothing. Only the card data resources are released; the container and the
     * play controller are left to clear().
     */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (cardDataSource != null) {
            cardDataSource.destroyResource();
        }
    }

    protected void handleCardClick(CSEvent csEvent) {
        // Tracking happens only when statistics params exist and contain a non-empty "spm".
        if ((csEvent != null) && csEvent.getStatisticsModel() != null && csEvent.getStatisticsModel().getParams() != null) {
            JSONObject jsonObject = new JSONObject(csEvent.getStatisticsModel().getParams());
            String spm = JSONUtils.getString(jsonObject, "spm");
            if (!TextUtils.isEmpty(spm)) {
                String bizCode = JSONUtils.getString(jsonObject, "bizCode");
                if (TextUtils.isEmpty(bizCode)) {
                    // Fallback biz code used when the params carry none.
                    bizCode = "ALIPAYHOME";
                }
                Map<String, String> params = new HashMap<String, String>();
                params.put("hasCityRecommend", this.hasCityRecommend ? "Y" : "N");
                // cityCode is the last located city; curCityCode is added only when a home city is
                // known.
                params.put("cityCode", HomeUICache.INSTANCE.getLastLocationCityCode());
                HomeCityInfo city = CityUtils.getHomeCity();
                if (city != null) {
                    params.put("curCityCode", city.code);
                }
                SpmTracker.click(context, spm, bizCode, params);
            }
        }
    }

    public void attachView(View view){
        try{
            // Controller exceptions are logged and swallowed here and in onShow, onHide and clear,
            // so view lifecycle callbacks never throw from this class.
            visiblePlayController.onViewAttach(view);
        }catch(Throwable throwable){
            RVLogger.e("CityCardDataSource", throwable);
        }
    }

    public void onShow(){
        try{
            visiblePlayController.onViewVisibilityChange(true);
        }catch(Throwable throwable){
            RVLogger.e("CityCardDataSource", throwable);
        }
    }

    public void onHide(){
        try{
            visiblePlayController.onViewVisibilityChange(false);
        }catch(Throwable throwable){
            RVLogger.e("CityCardDataSource", throwable);
        }
    }

    public void clear(){
        try{
            visiblePlayController.clear();
        }catch(Throwable throwable){
            RVLogger.e("CityCardDataSource", throwable);
        }
    }
}
