/*
 * Declares the model, presenter and view roles of an artist photo tile: the model supplies image
 * size, URL, artist id and photo list, the presenter turns the size into a width-to-height ratio
 * and opens the photo page, and the view draws a single image.
 */
package com.taobao.movie.android.app.cineaste.ui.component.photos;

import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

import java.util.ArrayList;

public class ArtistePhotosContract implements IContract {
    interface Presenter extends IContract.Presenter<GenericItem<ItemValue>, ArtistePhotosModel> {
        float getPhotoRadio();

        void gotoPhotoPrepare();
    }

    interface Model extends IContract.Model<GenericItem<ItemValue>> {
        String getId();

        int getImageHeight();

        String getImageUrl();

        int getImageWidth();

        int getPhotoCount();

        ArrayList<String> getPhotos();
    }

    interface View extends IContract.View<ArtistePhotosPresent> {
        void renderPhoto(String photoUrl);

    }
}
