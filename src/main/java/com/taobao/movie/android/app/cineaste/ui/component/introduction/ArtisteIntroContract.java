/*
 * Groups the presenter, model and view interfaces that the artiste introduction component uses.
 * The model exposes the artiste's data as strings, the presenter exposes the expand and
 * go-to-detail actions, and the view offers show, hide and render calls for each piece of that
 * data.
 */
package com.taobao.movie.android.app.cineaste.ui.component.introduction;

import com.youku.arch.v2.IItem;
import com.youku.arch.v2.view.IContract;

/**
 * 影人主页简介组件契约类
 */

public class ArtisteIntroContract implements IContract{

    /**
     * Besides the base presenter contract, a presenter must handle expanding the introduction text
     * and navigating to the detail page.
     */
    interface Presenter<M extends Model, D extends IItem> extends IContract.Presenter<M, D> {
        void artisteIntroExpand();
        void navigatorToDetail();
    }

    /**
     * Every getter returns a String, so dates, places and professions are handed over as text.
     */
    interface Model<D extends IItem> extends IContract.Model<D>{
        String getArtisteId();
        String getArtisteAvatarUrl();
        String getArtisteName();
        String getArtisteNameEn();
        String getArtisteBornDay();
        String getArtisteDeadDay();
        String getArtisteBornPlace();
        String getArtisteProfession();
        String getArtisteIntro();
    }

    /**
     * The show and hide methods control whether the name, English name and birthday appear, while
     * the render methods fill the shown parts with text.
     */
    interface View<P extends Presenter> extends IContract.View<P>{
        void showArtisteName();
        void hideArtisteName();
        void showArtisteNameEn();
        void hideArtisteNameEn();
        void showBirthday();
        void hideBirthDay();
        void renderArtisteAvatar(String url);

        void renderArtisteName(String name);
        void renderArtisteNameEn(String nameEn);
        void renderArtisteBornDay(String day);
        void renderArtisteBornPlace(String place);
        void renderArtisteProfession(String profession);
        void renderArtisteIntro(String intro);

    }
}
