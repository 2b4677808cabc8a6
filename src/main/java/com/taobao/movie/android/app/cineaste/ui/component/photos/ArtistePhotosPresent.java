/*
 * Presenter for the photo tile: on init it asks the view to draw the model's image, gives the view
 * a width-to-height ratio for sizing, and on click opens the artist photo page with the photo
 * list, total and this item's index, then logs the click.
 */
package com.taobao.movie.android.app.cineaste.ui.component.photos;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.taobao.movie.android.app.cineaste.ui.nav.Action;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import unnamed.ArtisteNavigator;
import unnamed.UiUtils;

public class ArtistePhotosPresent extends AbsPresenter<GenericItem<ItemValue>, ArtistePhotosModel, ArtistePhotosView> implements ArtistePhotosContract.Presenter {

    public ArtistePhotosPresent(String type, String key, View view, EventHandler handler, String tag) {
        super(type, key, view, handler, tag);
    }

    @Override
    public float getPhotoRadio() {
        float ratio = getPhotoRadio(getModel().getImageWidth(), getModel().getImageHeight());
        // fall back to a 2:3 portrait ratio when the size is unknown
        return ratio <= 0 ? (1 / 1.5f) : ratio;
    }

    @Override
    public void gotoPhotoPrepare() {
        Action action = new Action();
        action.type = "ACTION_ARTISTE_PHOTO_PREPARE";
        action.value = getModel().getId();

        Bundle bundle = new Bundle();
        bundle.putInt("photoCount", getModel().getPhotoCount());
        bundle.putInt("position", getItem().getIndex());
        bundle.putStringArrayList("photos", getModel().getPhotos());

        ArtisteNavigator.getInstance().navigate(getView().getRenderView().getContext(), action, bundle);

        // Navigation runs for any context; the click is logged only when the context is a
        // BaseActivity that UiUtils reports alive.
        if (getView().getRenderView().getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getView().getRenderView().getContext();
            if (UiUtils.isActivityAlive(baseActivity)) {
                baseActivity.onUTButtonClick("Artiste_Picture_Button", getModel().getId());
            }
        }
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> data) {
        super.init(data);

        // Placed after super.init so the model getters are read only once the base presenter has
        // handled the item.
        getView().renderPhoto(getModel().getImageUrl());
    }

    /**
     * Returns width divided by height as a float only when both sides are positive, otherwise 0,
     * which the public overload treats as unknown.
     */
    private float getPhotoRadio(int width, int height) {
        if (height > 0 && width > 0) {
            return width * 1.0f / height;
        }
        return 0;
    }

}
