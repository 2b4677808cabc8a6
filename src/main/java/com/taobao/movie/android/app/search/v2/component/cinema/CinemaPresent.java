/*
 * Drives one cinema card in search results. init reads the search keyword and tab title from the
 * page bundle, formats the model's CinemaMo into a PageCinameMo and binds it. On the All tab, it
 * also shapes the card and divider by the card's place in the group. A click adds a tab-type
 * tracking argument on the All tab, sends logged-out users to login, shows any special remind
 * toast and then opens the item action. onMessage updates the collect state when a message carries
 * the same cinema id.
 */
package com.taobao.movie.android.app.search.v2.component.cinema;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.NavProviderProxy;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import java.util.Map;

import unnamed.AppEnvironment;
import unnamed.LoginManagerProxy;
import unnamed.TrackInfoExtKt;
import unnamed.ToastHelper2;


public class CinemaPresent extends AbsPresenter<GenericItem<ItemValue>, CinemaModel, CinemaView> implements CinemaContract.Presenter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Message key and map keys for a collect-state change; onMessage expects a Long id and a
     * Boolean flag under these keys.
     */
    public static final String ON_MESSAGE_CINEMA_KEY = "on_message_cinema_key";
    public static final String ON_MESSAGE_CINEMA_ID = "on_message_cinema_id";
    public static final String ON_MESSAGE_CINEMA_IS_COLLECT = "on_message_cinema_is_collect";
    private Activity mActivity;
    private int index;
    private PageCinameMo cinemaMo;
    /**
     * Set once in the constructor from the app config provider, and stays false without one; when
     * true, the next click switches mTargetType.
     */
    private boolean mIsPioneer = false;
    /**
     * Type used to look up the tracking tab type; once a click switches it to "7692", it stays so.
     */
    private String mTargetType = "5091";

    public CinemaPresent(String s, String s1, View view, EventHandler eventHandler, String s2) {
        super(s, s1, view, eventHandler, s2);
        if(AppEnvironment.instance.getAppConfigProvider() != null) {
            mIsPioneer = AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen();
        }
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, data});
            return;
        }
        super.init(data);
        this.index = data.getIndex();
        mActivity = data.getPageContext().getActivity();
        // Missing keys fall back to an empty keyword and the cinema tab title, so a bundle without
        // tab_title is treated as not the All tab.
        getView().setSearchKeyWords(data.getPageContext().getBundle().getString("keyword", ""));
        String title = data.getPageContext().getBundle().getString("tab_title", SearchResultTabEnum.CINEMA.content);
        // A fresh PageCinameMo is built from the model's CinemaMo on each init and kept for clicks
        // and messages.
        cinemaMo = new PageCinameMo();
        cinemaMo.format(getModel().getData());

        getView().bindData(cinemaMo);
        // Only on the All tab is the card shaped by position. A lone card is fully rounded with no
        // divider. The first card gets a rounded top, the last gets a rounded bottom and no
        // divider, and middle cards are plain. The first and middle cards keep the divider shown
        // just above.
        if (title.equals(SearchResultTabEnum.ALL.content)) {
            getView().showDividerLine();
            if (isOnlyChild()) {
                getView().renderBackground(SearchConstant.ResultItemType.ROUND_CARD);
                getView().hideDividerLine();
            } else if (isFirstChild()) {
                getView().renderBackground(SearchConstant.ResultItemType.TOP_ROUND_CARD);
            } else if (isLastChild()) {
                getView().hideDividerLine();
                getView().renderBackground(SearchConstant.ResultItemType.BOTTOM_ROUND_CARD);
            } else {
                getView().renderBackground(SearchConstant.ResultItemType.NORMAL_CARD);
            }
        } else {
            getView().hideDividerLine();
        }
    }

    @Override
    public boolean enableAutoAction() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return false;
    }


    private void doActionJumping(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        // Navigates only when there is an item action and the view has a context.
        if (getItemAction() != null && view.getContext() != null) {
            NavProviderProxy.toUri(view.getContext(), getItemAction());
        }
    }

    @Override
    public void onItemClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        if (getItemAction() != null) {
            if (mIsPioneer){
                mTargetType = "7692";
            }
            String tagType = SuggestionUTConstants.Companion.findItemByType(mTargetType);
            // The tab-type argument is added to the action's track info only on the All tab, on
            // the isDmClient variant, and when the lookup returned a non-empty type.
            if (isAllTab() && OscarUtilV2.INSTANCE.isDmClient() && !TextUtils.isEmpty(tagType)) {
                TrackInfoExtKt.addArg(getItemAction().getTrackInfo(), SuggestionUTConstants.Companion.getTabTypeIndex(), tagType);
            }
        }

        // A logged-out user is sent to login and the click ends there, though the tracking
        // argument above was already added.
        if (!LoginManagerProxy.instance.isLogin()) {
            LoginManagerProxy.instance.doLogin(true, null);
            return;
        }

        // The special remind text, when present, is toasted before navigating, not instead of it.
        if (cinemaMo != null && !TextUtils.isEmpty(cinemaMo.specialRemind)) {
            ToastHelper2.showToast(0, cinemaMo.specialRemind, false);
        }

        doActionJumping(view);
    }

    @Override
    public int getIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return index;
    }

    @Override
    public boolean onMessage(String key, Map map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, key, map});
        }
        // Messages with another key or a null map go straight to the base class, which also
        // receives every matching message afterwards.
        if (ON_MESSAGE_CINEMA_KEY.equals(key) && map != null) {
            boolean isCollected = false;
            long cinemaId = 0;
            Object idObj = map.get(ON_MESSAGE_CINEMA_ID);
            Object isCollectedObj = map.get(ON_MESSAGE_CINEMA_IS_COLLECT);
            // Values of other types leave the defaults: id 0 and not collected.
            if (idObj instanceof Long) {
                cinemaId = (long)idObj;
            }
            if (isCollectedObj instanceof Boolean) {
                isCollected = (boolean)isCollectedObj;
            }
            // cinemaMo is created in init, so this comparison relies on init having run.
            if (cinemaId == cinemaMo.cinemaId) {
                getView().setCinemaCollectView(isCollected);
            }
        }

        return super.onMessage(key, map);
    }

    private boolean isAllTab() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Compares the bundle's tab_title with the All tab's title; any exception while reading it
        // counts as not the All tab.
        try {
            return "全部".equals(item.getPageContext().getBundle().getString("tab_title"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean enableRankInAll() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return true;
    }
}
