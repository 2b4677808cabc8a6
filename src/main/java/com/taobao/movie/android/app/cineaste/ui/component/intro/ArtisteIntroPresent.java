/*
 * Presents the artiste introduction card. On init it passes the model's intro text to the view.
 * When the view reports that the text has expanded, it logs a button click with the artiste id on
 * the hosting activity.
 */
package com.taobao.movie.android.app.cineaste.ui.component.intro;

import android.view.View;

import androidx.annotation.NonNull;

import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import unnamed.UiUtils;

public class ArtisteIntroPresent extends AbsPresenter<GenericItem<ItemValue>,ArtisteIntroModel,ArtisteIntroView>
    implements ArtisteIntroContract.Presenter
{

    public ArtisteIntroPresent(String pageName, String pageSpmb, View view, EventHandler eventHandler, String cardSpmcd)
    {
        super(pageName, pageSpmb, view, eventHandler, cardSpmcd);
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> data)
    {
        super.init(data);

        // The intro is read only after the base init, since the model's fields stay null until it
        // is parsed.
        getView().renderIntro(getModel().getIntro());
    }

    @Override
    public void artisteIntroExpand()
    {
        // Only a BaseActivity context can log the click, so any other context logs nothing.
        if (getView().getRenderView().getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity)getView().getRenderView().getContext();
            // Skips logging when the activity is no longer alive.
            if (UiUtils.isActivityAlive(activity)) {
                // The event is tagged with the artiste id, which is null if the model was never
                // parsed.
                activity.onUTButtonClick("Artiste_Introduction_Button", getModel().getArtisteId());
            }
        }
    }

}
