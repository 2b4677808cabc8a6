/*
 * Turns one item's key–value data into artiste fields and a ready-made ArtisteMo, which the
 * presenter passes on when the item is tapped.
 */
package com.taobao.movie.android.app.cineaste.ui.component.cooperation;

import android.text.TextUtils;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import unnamed.ItemValueUtil;

public class CooperationArtisteModel extends AbsModel<GenericItem<ItemValue>, Object> implements CooperationArtisteContract.Model {
    private String avatar;
    private String artisteName;
    private String artisteNameEn;
    private ArtisteMo artisteMo;
    /**
     * Kept as the raw string; getCoCount converts it again on each call.
     */
    private String coCount;


    @Override
    public void parseModelImpl(GenericItem<ItemValue> itemValue) {
        avatar = ItemValueUtil.getString(itemValue, "avatar");
        artisteName = ItemValueUtil.getString(itemValue, "artisteName");
        artisteNameEn = ItemValueUtil.getString(itemValue, "artisteNameEn");
        coCount = ItemValueUtil.getString(itemValue, "coCount");

        // A new ArtisteMo is built on every parse, carrying the id plus the same name, avatar and
        // count values read above.
        artisteMo = new ArtisteMo();
        artisteMo.id = ItemValueUtil.getString(itemValue, "id");
        artisteMo.artisteName = artisteName;
        artisteMo.artisteNameEn = artisteNameEn;
        artisteMo.avatar = avatar;
        // An empty or null count becomes 0; any other text goes through Integer.parseInt, so "12"
        // gives 12 and non-numeric text throws NumberFormatException.
        artisteMo.coCount = TextUtils.isEmpty(coCount) ? 0 : Integer.parseInt(coCount);

    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getArtisteName() {
        return artisteName;
    }

    @Override
    public String getArtisteNameEn() {
        return artisteNameEn;
    }

    @Override
    public int getCoCount() {
        // Same conversion as in parseModelImpl: empty or null gives 0, "3" gives 3.
        if (TextUtils.isEmpty(coCount)){
            return 0;
        }else {
            return Integer.parseInt(coCount);
        }
    }

    @Override
    public ArtisteMo getArtisteMo() {
        return artisteMo;
    }
}
