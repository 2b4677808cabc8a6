/*
 * Presents one search content card. init stores the item's card type and renders the parsed
 * NoteBean. Exposure reports the tracking info of the item's action, and a click reports tracking
 * and then navigates. The card type selects a tab rank that is added to click tracking only on the
 * all tab. Both paths use the action named "item", so nothing is reported or opened when that
 * action is missing.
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

public class ContentPresenter extends AbsPresenter<IItem<ItemValue>,ContentModel,ContentContract.View>
        implements ContentContract.Presenter<IItem<ItemValue>, ContentModel> {

    /**
     * Default card type for the tab rank lookup until init reads the item's own type.
     */
    private String leve3CardType = "7590";

    public ContentPresenter(String pageName, String pageSpmB, View eventSource, EventHandler eventHandler, String eventChainId) {
        super(pageName, pageSpmB, eventSource, eventHandler, eventChainId);
    }

    private Context getRenderViewContext() {
        if (view != null && view.getRenderView() != null) {
            return view.getRenderView().getContext();
        }
        return null;
    }

    /**
     * True only when the page bundle's tab_title equals the fixed all-tab title; any failure, such
     * as a missing page context or bundle, yields false.
     */
    private boolean isAllTab(){
        try {
            Bundle bundle = item.getPageContext().getBundle();
            String tabTitle = bundle.getString("tab_title");
            return TextUtils.equals("全部", tabTitle);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void exposeContentCard(View itemView, NoteBean data, int position) {
        Action action = getAction("item");
        if(action != null){
            TrackInfo trackInfo = action.getTrackInfo();
            if(trackInfo != null){
                UserTrackProviderProxy.expose(itemView, trackInfo);
            }
        }
    }

    @Override
    public void gotoContentActivity(NoteBean data, int position) {
        SuggestionUTConstants.Companion companion = SuggestionUTConstants.Companion;
        String tabRank = companion.findItemByType(leve3CardType);
        Action action = getAction("item");
        if(action != null){
            TrackInfo trackInfo = action.getTrackInfo();
            // The rank goes into the args before the click is reported, so the click event carries
            // it.
            if (isAllTab() && !TextUtils.isEmpty(tabRank) && trackInfo != null){
                trackInfo.getArgs().put(companion.getTabTypeIndex(),tabRank);
            }
            if(trackInfo != null){
                UserTrackProviderProxy.click(trackInfo, true);
            }
            // Navigation runs whenever the action exists, even without tracking info.
            NavProviderProxy.getProxy().toUri(item.getPageContext().getActivity(), action);
        }
    }

    @Override
    public void init(IItem<ItemValue> item) {
        // super.init runs first; the code below reads this.item, model and view after it.
        super.init(item);
        try{
            if (!TextUtils.isEmpty(String.valueOf(this.item.getType()))) {
                this.leve3CardType = String.valueOf(this.item.getType());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        view.render(model.getValue(),item.getIndex());
    }
}
