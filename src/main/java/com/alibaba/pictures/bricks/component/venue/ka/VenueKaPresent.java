/*
 * Fills a venue or brand search card from its VenueBean and adds a tab-type tracking argument on
 * click. init stores the item type, renders every part of the card through the view, and picks the
 * card background by whether the page tab is the all tab. The keyword from the item action's track
 * args goes into the promotion and banner calls for their tracking; onItemClick later maps the
 * stored type to a tab value.
 */
package com.alibaba.pictures.bricks.component.venue.ka;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.pictures.bricks.bean.VenueBean;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.event.EventHandler;

import unnamed.CardBackgroundHelper;

public class VenueKaPresent extends AbsPresenter<IItem<ItemValue>, VenueKaModel, VenueKaContract.View> implements VenueKaContract.Presenter<IItem<ItemValue>, VenueKaModel> {

    /**
     * Item type as text, used by onItemClick; this default stays only if reading the type throws.
     */
    private String leve3CardType = "7978";

    public VenueKaPresent(String tabKey, String pageName, View view, EventHandler eventHandler, String rcmdTrackInfo) {
        super(tabKey, pageName, view, eventHandler, rcmdTrackInfo);
    }

    private boolean isAllTab(){
        try {
            Bundle bundle = this.item.getPageContext().getBundle();
            String tabTitle = bundle.getString("tab_title");
            return "全部".equals(tabTitle);
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void init(IItem<ItemValue> item) {
        super.init(item);
        try {
            String type = String.valueOf(this.item.getType());
            if (!TextUtils.isEmpty(type)) {
                leve3CardType = type;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        VenueBean data = model.getValue();
        view.renderPoster(data.headPic, data.vAccount);
        view.renderName(data.name);
        String keyword = "";
        // Each link is checked because action, track info or args may be null; a missing or empty
        // keyword becomes "", which the view's tracking needs non-null.
        if (getItemAction()!=null && getItemAction().getTrackInfo()!=null && getItemAction().getTrackInfo().getArgs()!=null) {
            keyword = (String) getItemAction().getTrackInfo().getArgs().get("keyword");
            if (TextUtils.isEmpty(keyword)) {
                keyword = "";
            }
        }
        // The tracking id is damaiId for venue cards (cardType 1) and id otherwise, matching the
        // view's venue_id/brand_id split.
        view.renderPromotion(data.buttonName, data.couponInfo!=null ? data.couponInfo.getTag() : "", data.cardType, data.cardType == 1 ? data.damaiId : data.id, keyword);
        boolean hideFans = false;
        // The literal strings "null" and "0" count as no fans, so the fans label and its divider
        // are hidden.
        if (TextUtils.isEmpty(data.fansCount) || "null".equals(data.fansCount) || "0".equals(data.fansCount)) {
            view.renderFansCount("");
            hideFans = true;
        } else {
            view.renderFansCount(data.fansCount);
        }
        boolean hindPerformance = false;
        int performanceCount = 0;
        // A null or non-numeric performanceCount falls back to 0, which hides the count.
        try {
            performanceCount = Integer.parseInt(data.performanceCount);
        } catch (Exception e){
            e.printStackTrace();
        }
        if (performanceCount == 0) {
            hindPerformance = true;
        }
        // The row is hidden only when both are missing; for example, fans "12" with 0 performances
        // keeps the row showing just fans.
        view.isHindCountLayoutVisible(hideFans && hindPerformance);
        view.renderPerformanceCount(performanceCount);
        view.renderBanner(data.bannerInfo!=null?data.bannerInfo.getPic():"", data.bannerInfo!=null?data.bannerInfo.getJumpUrl():"", data.cardType, data.cardType == 1 ? data.damaiId : data.id, keyword);

        view.renderCardTypeTag(data.cardType);

        // On the all tab the card gets the shared background and a divider except after the last
        // child; elsewhere the background is reset and no divider shows.
        if (isAllTab()) {
            CardBackgroundHelper.apply(this, view.getRenderView());
            view.showBottomDivider(!isLastChild());
        } else {
            CardBackgroundHelper.reset(view.getRenderView());
            view.showBottomDivider(false);
        }
    }

    @Override
    public void onItemClick(@NonNull View view) {
        super.onItemClick(view);
        SuggestionUTConstants.Companion companion = SuggestionUTConstants.Companion;
        String tabTypeValue = companion.findItemByType(leve3CardType);
        // Only a non-empty mapping is written into the action's track args, under the key the
        // companion supplies.
        if (!TextUtils.isEmpty(tabTypeValue)) {
            Action action = getItemAction();
            if (action != null && action.getTrackInfo() != null && action.getTrackInfo().getArgs() != null) {
                action.getTrackInfo().getArgs().put(companion.getTabTypeIndex(), tabTypeValue);
            }
        }
    }
}
