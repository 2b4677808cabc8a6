/*
 * Drives one cooperating-artiste item: init fills the view from the model, and a tap opens the
 * artiste page and records a click. The view's click listener calls gotoArtistePage, and both
 * methods reach the screen through the render view's context.
 */
package com.taobao.movie.android.app.cineaste.ui.component.cooperation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.taobao.movie.android.app.cineaste.ui.nav.Action;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import unnamed.ArtisteNavigator;
import unnamed.UiUtils;

public class CooperationArtistePresent extends AbsPresenter<GenericItem<ItemValue>,
        CooperationArtisteModel,
        CooperationArtisteView>
        implements CooperationArtisteContract.Presenter {

    public CooperationArtistePresent(String s, String s1, View view, EventHandler eventHandler, String s2) {
        super(s, s1, view, eventHandler, s2);
    }

    @Override
    public void gotoArtistePage() {
        // The action type selects the target page in ArtisteNavigator, and the whole ArtisteMo
        // built by the model travels in the bundle under the key "ArtisteMo".
        Action action = new Action();
        action.type = "ACTION_COARTISTE_PAGE";
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArtisteMo", getModel().getArtisteMo());
        ArtisteNavigator.getInstance().navigate(getView().getRenderView().getContext(),action,bundle);
        // The click is logged only when the context is a BaseActivity that UiUtils reports as
        // alive; the navigation above runs either way.
        if (getView().getRenderView().getContext() instanceof BaseActivity
                && UiUtils.isActivityAlive((BaseActivity) getView().getRenderView().getContext())) {
            ((BaseActivity)getView().getRenderView().getContext()).onUTButtonClick("RelatedCelebrityClicked", getModel().getArtisteMo().id);
        }
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> itemValue) {
        super.init(itemValue);
        // A null or empty avatar is passed on as an empty string.
        if (!TextUtils.isEmpty(getModel().getAvatar())){
            getView().renderAvatar(getModel().getAvatar());
        }else {
            getView().renderAvatar("");
        }

        // The name falls back to the English name, and the name view is hidden only when both are
        // empty; e.g. name "" with English name "Tom" shows "Tom".
        if (!TextUtils.isEmpty(getModel().getArtisteName())){
            getView().renderName(getModel().getArtisteName());
            getView().showName();
        }else if(!TextUtils.isEmpty(getModel().getArtisteNameEn())){
            getView().renderName(getModel().getArtisteNameEn());
            getView().showName();
        }else {
            getView().hideName();
        }
        // The count is formatted into the artiste_relevant_cooperate_num string resource; an empty
        // count shows as 0.
        getView().renderRoleName(getView().getRenderView().getContext().getString(R.string.artiste_relevant_cooperate_num, getModel().getCoCount()));
    }

}
