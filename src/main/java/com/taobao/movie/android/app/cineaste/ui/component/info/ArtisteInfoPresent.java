/*
 * Fills the artiste information header from the model and sends a tap on to the artiste detail
 * page. Init picks which name rows to show, builds the birthday text, sets birthplace and
 * profession, and then sends both names to the event handler in a message keyed
 * "update_artiste_detail_title_bar".
 */
package com.taobao.movie.android.app.cineaste.ui.component.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.taobao.movie.android.app.cineaste.ui.nav.Action;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import java.util.HashMap;
import java.util.Map;

import unnamed.ArtisteNavigator;
import unnamed.UiUtils;

public class ArtisteInfoPresent extends AbsPresenter<GenericItem<ItemValue>, ArtisteInfoModel, ArtisteInfoView> implements ArtisteInfoContract.Presenter {

    public ArtisteInfoPresent(String s, String s1, View view, EventHandler eventHandler, String s2) {
        super(s, s1, view, eventHandler, s2);
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> itemValue) {
        super.init(itemValue);
        getView().renderArtisteAvatar(getModel().getArtisteAvatarUrl());
        // With a name, it goes in the main row and the English name in its own row if present;
        // without one, the English name moves to the main row and the English row is hidden.
        // Example: name "", English "Ann" shows "Ann" once.
        if (!TextUtils.isEmpty(getModel().getArtisteName())) {
            getView().renderArtisteName(getModel().getArtisteName());
            getView().showArtisteName();
            if (!TextUtils.isEmpty(getModel().getArtisteNameEn())) {
                getView().renderArtisteNameEn(getModel().getArtisteNameEn());
                getView().showArtisteNameEn();
            }else {
                getView().hideArtisteNameEn();
            }
        } else {
            if (!TextUtils.isEmpty(getModel().getArtisteNameEn())) {
                getView().renderArtisteName(getModel().getArtisteNameEn());
                getView().showArtisteName();
            }else {
                getView().hideArtisteName();
            }
            getView().hideArtisteNameEn();
        }
        // The death day is read only when a born day exists: "1930" and "2010" render "1930 ~
        // 2010", "1930" alone renders "1930", and no born day hides the row.
        if (TextUtils.isEmpty(getModel().getArtisteBornDay())) {
            getView().hideBirthDay();
        } else {
            if (!TextUtils.isEmpty(getModel().getArtisteDeadDay())) {
                getView().renderArtisteBornDay(getModel().getArtisteBornDay() + " ~ " + getModel().getArtisteDeadDay());
            } else {
                getView().renderArtisteBornDay(getModel().getArtisteBornDay());
            }

            getView().showBirthday();
        }
        getView().renderArtisteBornPlace(getModel().getArtisteBornPlace());
        getView().renderArtisteProfession(getModel().getArtisteProfession());
        // The raw names go in, so an empty or null name is sent as is, not replaced by the English
        // one.
        Map<String, Object> map = new HashMap<>();
        map.put("artiste_name", getModel().getArtisteName());
        map.put("artiste_name_en", getModel().getArtisteNameEn());
        getEventHandler().onMessage("update_artiste_detail_title_bar", map);
    }

    @Override
    public void navigatorToDetail() {
        // The action carries the artiste id as its value, with the avatar URL in the bundle under
        // "avatar".
        Action action = new Action();
        action.type = "ACTION_ARTISTE_INTRODUCTION_LOGO";
        action.value = getModel().getArtisteId();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", getModel().getArtisteAvatarUrl());
        ArtisteNavigator.getInstance().navigate(getView().getRenderView().getContext(), action, bundle);
        // The poster click is logged with the castId key only for a live BaseActivity context,
        // after the navigation call.
        if (getView().getRenderView().getContext() instanceof BaseActivity
                && UiUtils.isActivityAlive((BaseActivity) getView().getRenderView().getContext())) {
            ((BaseActivity)getView().getRenderView().getContext()).onUTButtonClick("CineastePosterClick", "castId", getModel().getArtisteId());
        }
    }

}
