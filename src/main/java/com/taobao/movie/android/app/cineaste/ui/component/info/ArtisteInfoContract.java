/*
 * Declares the roles of the artiste information header: the model exposes id, avatar, names, birth
 * and death days, birthplace, profession and introduction, the view renders these and toggles the
 * name, English name and birthday rows, and the presenter adds navigation to the detail page.
 */
package com.taobao.movie.android.app.cineaste.ui.component.info;

import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.view.IContract;

public class ArtisteInfoContract implements IContract {
    interface Model extends IContract.Model<GenericItem<ItemValue>> {

        String getArtisteId();

        String getArtisteAvatarUrl();

        String getArtisteName();

        String getArtisteNameEn();

        String getArtisteBornDay();

        /**
         * The presenter uses it only together with a non-empty born day.
         */
        String getArtisteDeadDay();

        String getArtisteBornPlace();

        String getArtisteProfession();

        String getArtisteIntro();
    }

    interface Presenter extends IContract.Presenter<GenericItem<ItemValue>, ArtisteInfoModel> {
        void navigatorToDetail();
    }

    interface View extends IContract.View<ArtisteInfoPresent> {


        void renderArtisteAvatar(String url);

        void renderArtisteName(String name);

        void renderArtisteNameEn(String nameEn);

        void renderArtisteBornDay(String bornDay);

        void renderArtisteBornPlace(String bornPlace);

        void renderArtisteProfession(String artisteProfession);

        void showArtisteName();

        void hideArtisteName();

        void showArtisteNameEn();

        void hideArtisteNameEn();

        void showBirthday();

        void hideBirthDay();
    }
}
