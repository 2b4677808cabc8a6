/*
 * Binds one search-result information card to its view. init reads the tab title and keyword from
 * the page bundle and takes the FeedInfoModel from the model. It then pushes the cover first, then
 * the card shape, then each text field, and the view relies on that order. onItemClick later
 * reuses the stored keyword for navigation. Card shape and divider depend on the card's position
 * only in the all-results tab. Each method can be taken over by the ISurgeon dispatcher.
 */
package com.taobao.movie.android.app.search.v2.component.information;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import unnamed.HighlightUtil;
import unnamed.SearchNavigator;

public class InformationPresent extends AbsPresenter<GenericItem<ItemValue>,
        InformationModel, InformationView> implements InformationContract.Presenter {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Set by init and read by onItemClick, so a click before init passes null.
     */
    private String keyword;

    public InformationPresent(String serviceId, String pageName, android.view.View renderView, EventHandler eventHandler, String config) {
        super(serviceId, pageName, renderView, eventHandler, config);
    }

    @Override
    public void onItemClick(android.view.View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, v});
            return;
        }
        SearchNavigator.onItemClick(keyword);
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> genericItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, genericItem});
            return;
        }
        // The base init runs before getView and getModel are used below.
        super.init(genericItem);
        // Without a view this returns early, leaving keyword unset as well.
        if (null == getView()) {
            return;
        }
        String tabTitle = genericItem.getPageContext().getBundle().getString("tab_title", "");

        // Rendered first because the later duration call resets the duration label's visibility
        // from the duration alone.
        getView().renderInformationVideoUrl(genericItem.getComponent().hasNext(), genericItem.getIndex(), tabTitle,
                getModel().getFeedInfoModel().innerType,getModel().getFeedInfoModel().verticalVideo,
                getModel().getFeedInfoModel().fetchFirstOssImage(), getModel().getFeedInfoModel().fetchFirstTitleImage());

        keyword = genericItem.getPageContext().getBundle().getString("keyword", "");

        // Only in the all-results tab are cards drawn as one rounded block. A lone card is fully
        // rounded, the first card gets top corners, the last gets bottom corners and middle cards
        // are square. The divider shows on all but the last or only card, and other tabs never
        // show it.
        if(tabTitle.equals(SearchResultTabEnum.ALL.content)) {
            if(isOnlyChild()) {
                getView().renderBackground(SearchConstant.ResultItemType.ROUND_CARD);
                getView().hideDividerLine();
            } else if(isFirstChild()) {
                getView().showDividerLine();
                getView().renderBackground(SearchConstant.ResultItemType.TOP_ROUND_CARD);
            } else if(isLastChild()) {
                getView().renderBackground(SearchConstant.ResultItemType.BOTTOM_ROUND_CARD);
                getView().hideDividerLine();
            } else {
                getView().showDividerLine();
                getView().renderBackground(SearchConstant.ResultItemType.NORMAL_CARD);
            }
        } else {
            getView().hideDividerLine();
        }

        // With an empty keyword the title is not set, so the view keeps whatever text it held
        // before.
        if (!TextUtils.isEmpty(keyword)) {
            getView().renderInformationTitle(HighlightUtil.highlight(getModel().getFeedInfoModel().title, keyword));
        }
        getView().renderInformationMediaName(getModel().getFeedInfoModel().mediaName);
        getView().renderInformationPlayCount(getModel().getFeedInfoModel().pv);
        getView().renderInformationDuration(getModel().getFeedInfoModel().duration);
        getView().renderInformationPublishTime(getModel().getFeedInfoModel().publishTime);
    }

    @Override
    public boolean enableRankInAll() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return true;
    }
}
