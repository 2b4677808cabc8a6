/*
 * Declares the three roles of one cooperating-artiste list item: the model reads avatar, names,
 * cooperation count and an ArtisteMo from the item data, the presenter copies them into the view
 * and opens the artiste page, and the view renders the text and toggles the name.
 */
package com.taobao.movie.android.app.cineaste.ui.component.cooperation;

import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

public class CooperationArtisteContract implements IContract {
    interface Model extends IContract.Model<GenericItem<ItemValue>> {


        String getAvatar();

        String getArtisteName();

        String getArtisteNameEn();

        /**
         * Number of cooperations as an int, though the model keeps it as text.
         */
        int getCoCount();

        ArtisteMo getArtisteMo();
    }

    interface Presenter extends IContract.Presenter<GenericItem<ItemValue>,
            CooperationArtisteModel>{

        void gotoArtistePage();
    }

    interface View extends IContract.View<CooperationArtistePresent> {

        void renderAvatar(String avatarUrl);

        void renderName(String name);

        void renderRoleName(String name);

        void hideName();

        void showName();

    }
}
