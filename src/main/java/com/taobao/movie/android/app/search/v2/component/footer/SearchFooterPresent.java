/*
 * Drives the search footer. init reads an integer "type" from the item data into hostComponentType
 * and then renders a label chosen by that type. A click calls dispatchAction, which sends a
 * "switch_search_result_tab" event carrying the matching tabIndex. When a "footer" action with
 * track info exists, rendering reports an exposure and a click reports a click. The same type
 * value drives both switch statements, so a type added to one should be added to the other.
 */
package com.taobao.movie.android.app.search.v2.component.footer;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.ut.UserTrackProviderProxy;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import java.util.HashMap;

public class SearchFooterPresent extends AbsPresenter<GenericItem<ItemValue>,
        SearchFooterContract.Model<GenericItem<ItemValue>>,
            SearchFooterContract.View> implements SearchFooterContract.Presenter <GenericItem<ItemValue>,
            SearchFooterContract.Model<GenericItem<ItemValue>>>{

    private static transient ISurgeon $surgeonFlag;

    /**
     * This is an instance field, not a constant; it is the event name dispatchAction sends.
     */
    String SWITCH_SEARCH_RESULT_TAB = "switch_search_result_tab";

    /**
     * 根据服务端返回的type，用于切换tab
     */
    protected int hostComponentType;


    public SearchFooterPresent(String pageName, String componentKey, View viewPort, EventHandler eventHandler, String containerCode) {
        super(pageName, componentKey, viewPort, eventHandler, containerCode);
    }

    @Override
    public void dispatchAction() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // For example, a type of 5090 puts tabIndex 1 into the map, and 7594 puts tabIndex 2.
        HashMap hashMap = new HashMap();
        switch (hostComponentType) {
            case 7591:
                hashMap.put("tabIndex", 6);
                break;
            case 7592:
                hashMap.put("tabIndex", 5);
                break;
            case 7594:
                hashMap.put("tabIndex", 2);
                break;
            case 5093:
                hashMap.put("tabIndex", 7);
                break;
            case 5091:
                hashMap.put("tabIndex", 3);
                break;
            case 5092:
                hashMap.put("tabIndex", 4);
                break;
            case 5090://全部相关影片
                hashMap.put("tabIndex", 1);
                break;
            // An unlisted type, including 0, still dispatches the event, but with an empty map and
            // no tabIndex.
            default:
                break;
        }
        // The event goes out before the click tracking, so tracking runs after the tab switch has
        // been requested, and only when the actions hold a "footer" entry with track info.
        item.getPageContext().getEventDispatcher().dispatchEvent(SWITCH_SEARCH_RESULT_TAB, hashMap);
        if (getActions() != null) {
            Action action = getActions().get("footer");
            if (action != null && action.getTrackInfo() != null) {
                UserTrackProviderProxy.getProxy()
                        .click(view.getRenderView(), action.getTrackInfo());
            }
        }
    }


    protected void renderContentInView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }

        // Labels follow the same type values as dispatchAction; any other type shows the generic
        // label 查看全部.
        switch (hostComponentType) {

            case 7591:
                view.renderContent("查看全部场馆");
                break;
            case 7592:
                view.renderContent("查看全部厂牌");
                break;
            case 7594:
                view.renderContent("查看全部演出");
                break;
            case 5093:
                view.renderContent("查看全部资讯");
                break;
            case 5092:
                view.renderContent("查看全部艺人");
                break;
            case 5090:
                view.renderContent("查看全部影片");
                break;
            case 5091:
                view.renderContent("查看全部影院");
                break;
            default:
                view.renderContent("查看全部");
                break;
        }

        // The exposure is reported once per render and only when a "footer" action with non-null
        // track info exists.
        if (getActions() != null) {
            Action action = getActions().get("footer");
            if (action != null && action.getTrackInfo() != null) {
                UserTrackProviderProxy.getProxy().expose(view.getRenderView(), action.getTrackInfo());
            }
        }

    }


    @Override
    public void init(@NonNull GenericItem<ItemValue> item) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, item});
            return;
        }
        // The base init runs first, and the type is read only afterwards.
        super.init(item);

        // With no data, hostComponentType keeps its prior value, 0 for a new presenter, and the
        // default label is shown. fastjson's getIntValue also yields 0 when the "type" key is
        // absent.
        if (item.getProperty().getData() != null) {
            hostComponentType = item.getProperty().getData().getIntValue("type");
        }
        // The render must come after the type is read, because renderContentInView switches on
        // hostComponentType.
        renderContentInView();
    }
}
