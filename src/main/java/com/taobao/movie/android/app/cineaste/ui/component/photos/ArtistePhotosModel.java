/*
 * Parses one photo item into an image URL, size strings and a total count, and takes the artist id
 * and photo list from an ArtisteMo stored in the page bundle; the size getters convert the stored
 * strings to ints on every call.
 */
package com.taobao.movie.android.app.cineaste.ui.component.photos;

import android.text.TextUtils;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import java.util.ArrayList;

import unnamed.ItemValueUtil;

public class ArtistePhotosModel extends AbsModel<GenericItem<ItemValue>, Object> implements ArtistePhotosContract.Model {

    private String imageUrl;
    /**
     * Sizes are kept as strings; a null or empty value reads as 0, and any other value must be a
     * decimal integer or Integer.parseInt throws.
     */
    private String imageWidth;
    private String imageHeight;
    private String artistId;
    private int count;
    private ArrayList<String> photos;

    @Override
    public String getId() {
        return artistId;
    }

    @Override
    public int getImageHeight() {
        return !TextUtils.isEmpty(imageHeight) ? Integer.parseInt(imageHeight) : 0;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getImageWidth() {
        return !TextUtils.isEmpty(imageWidth) ? Integer.parseInt(imageWidth) : 0;
    }

    @Override
    public int getPhotoCount() {
        return count;
    }

    @Override
    public ArrayList<String> getPhotos() {
        return photos;
    }

    @Override
    public void parseModelImpl(GenericItem<ItemValue> data) {
        imageUrl = ItemValueUtil.getString(data, "photo");
        imageWidth = ItemValueUtil.getString(data, "width");
        imageHeight = ItemValueUtil.getString(data, "height");
        // The total is read from the enclosing component's data rather than from the item, so
        // tiles sharing a component report the same count.
        count = data.getComponent().getProperty().getData().getIntValue("total");
        // Precondition: the page bundle must hold an ArtisteMo under "artistemo", otherwise the
        // cast or the field reads fail.
        ArtisteMo artisteMo = (ArtisteMo) data.getPageContext().getBundle().get("artistemo");
        artistId = artisteMo.id;
        photos = artisteMo.photos;
    }
}
