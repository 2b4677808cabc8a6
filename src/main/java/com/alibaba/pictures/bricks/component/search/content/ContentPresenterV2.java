/*
 * Presents a V2 search content card backed by ContentModelV2, whose parsed NoteBean carries a
 * cached image ratio. init records the item's card type and renders the bean at the item's index.
 * Exposure and click both read tracking info from the action named "item", and a click reports and
 * then navigates. On the all tab the click tracking also gets a rank looked up by card type.
 */
package com.alibaba.pictures.bricks.component.search.content;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.bricks.bean.NoteBean;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.nav.NavProviderProxy;
import com.velnotor.oneservice.ut.TrackInfo;
import com.velnotor.oneservice.ut.UserTrackProviderProxy;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.event.EventHandler;

public class ContentPresenterV2 extends AbsPresenter<IItem<ItemValue>, ContentModelV2, ContentContract.View>
        implements ContentContract.Presenter<IItem<ItemValue>, ContentModelV2> {

    /**
     * Fallback card type for the rank lookup; init replaces it when the item's type prints as a
     * non-empty string.
     */
    private String leve3CardType = "8004";

    public ContentPresenterV2(String pageName, String pageSpmB, View eventSource,
                              EventHandler eventHandler, String eventChainId) {
        super(pageName, pageSpmB, eventSource, eventHandler, eventChainId);
    }

    private Context getRenderViewContext() {
        if (view != null && view.getRenderView() != null) {
            return view.getRenderView().getContext();
        }
        return null;
    }

    /**
     * Compares the page bundle's tab_title with the fixed all-tab title; exceptions from a missing
     * page context or bundle are swallowed and give false.
     */
    private boolean isAllTab() {
        try {
            Bundle bundle = item.getPageContext().getBundle();
            String tabTitle = bundle.getString("tab_title");
            return TextUtils.equals("全部", tabTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void exposeContentCard(View itemView, NoteBean data, int position) {
        // Exposure is reported only when both the action and its track info exist.
        Action action = getAction("item");
        if (action != null) {
            TrackInfo trackInfo = action.getTrackInfo();
            if (trackInfo != null) {
                UserTrackProviderProxy.expose(itemView, trackInfo);
            }
        }
    }

    @Override
    public void gotoContentActivity(NoteBean noteBean, int position) {
        SuggestionUTConstants.Companion companion = SuggestionUTConstants.Companion;
        String tabRank = companion.findItemByType(leve3CardType);
        Action action = getAction("item");
        if (action != null) {
            TrackInfo trackInfo = action.getTrackInfo();
            // All three conditions must hold; for example, on another tab the click is reported
            // without the rank.
            if (isAllTab() && !TextUtils.isEmpty(tabRank) && trackInfo != null) {
                trackInfo.getArgs().put(companion.getTabTypeIndex(), tabRank);
            }
            if (trackInfo != null) {
                UserTrackProviderProxy.click(trackInfo, true);
            }
            // Opens the action with the page activity even when no track info was found.
            NavProviderProxy.getProxy().toUri(item.getPageContext().getActivity(), action);
        }
    }

    @Override
    public void init(IItem<ItemValue> item) {
        super.init(item);
        try {
            if (!TextUtils.isEmpty(String.valueOf(this.item.getType()))) {
                this.leve3CardType = String.valueOf(this.item.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.render(model.getValue(), item.getIndex());
    }
}
