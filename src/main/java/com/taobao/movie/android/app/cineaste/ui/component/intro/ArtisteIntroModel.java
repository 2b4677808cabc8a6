/*
 * Holds the artiste id and introduction text read from a generic item. Both fields stay null until
 * parseModelImpl runs, so calls to the getters before that return null.
 */
package com.taobao.movie.android.app.cineaste.ui.component.intro;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import unnamed.ItemValueUtil;

public class ArtisteIntroModel extends AbsModel<GenericItem<ItemValue>,Object> implements ArtisteIntroContract.Model
{
    private String artisteId;
    private String intro;

    @Override
    public String getArtisteId()
    {
        return artisteId;
    }

    @Override
    public String getIntro()
    {
        return intro;
    }

    @Override
    public void parseModelImpl(GenericItem<ItemValue> genericItem)
    {
        // Reads the "id" and "introduction" keys from the item. What a missing key yields depends
        // on ItemValueUtil.
        artisteId = ItemValueUtil.getString(genericItem,"id");
        intro = ItemValueUtil.getString(genericItem, "introduction");
    }

}
