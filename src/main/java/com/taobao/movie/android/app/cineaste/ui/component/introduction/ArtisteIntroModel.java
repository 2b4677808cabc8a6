/*
 * Reads the artiste's data for the introduction component from the raw node of the item and
 * returns it through the contract getters. parseModel must run before the getters are used,
 * because until then every field is null. Each getter returns its stored value as it is, except
 * getArtisteIntro, which normalises the introduction text.
 */
package com.taobao.movie.android.app.cineaste.ui.component.introduction;

import android.text.TextUtils;

import com.youku.arch.v2.IItem;
import com.youku.arch.v2.core.item.GenericItem;
import com.youku.arch.v2.view.AbsModel;

public class ArtisteIntroModel extends AbsModel<IItem> implements ArtisteIntroContract.Model<IItem> {

    private String artisteId;
    private String artisteAvatarUrl;
    private String artisteName;
    private String artisteNameEn;
    private String artisteBornDay;
    private String artisteDeadDay;
    private String artisteBornPlace;
    private String artisteProfession;
    private String artisteIntroduction;

    @Override
    public void parseModel(IItem item) {
        // The cast means the item passed in must be a GenericItem, otherwise a ClassCastException
        // is thrown.
        GenericItem itemData = (GenericItem) item;
        // Each field is read from the raw node's data by its own key, and a later call to
        // parseModel overwrites every field.
        artisteId = itemData.getRawNode().data.getString("id");
        artisteAvatarUrl = itemData.getRawNode().data.getString("avatar");
        artisteName = itemData.getRawNode().data.getString("artisteName");
        artisteNameEn = itemData.getRawNode().data.getString("artisteNameEn");
        artisteBornDay = itemData.getRawNode().data.getString("bornDay");
        artisteDeadDay = itemData.getRawNode().data.getString("deadDay");
        artisteBornPlace = itemData.getRawNode().data.getString("bornPlace");
        artisteProfession = itemData.getRawNode().data.getString("profession");
        artisteIntroduction = itemData.getRawNode().data.getString("introduction");
    }

    @Override
    public String getArtisteId() {
        return artisteId;
    }

    @Override
    public String getArtisteAvatarUrl() {
        return artisteAvatarUrl;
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
    public String getArtisteBornDay() {
        return artisteBornDay;
    }

    @Override
    public String getArtisteDeadDay() {
        return artisteDeadDay;
    }

    @Override
    public String getArtisteBornPlace() {
        return artisteBornPlace;
    }

    @Override
    public String getArtisteProfession() {
        return artisteProfession;
    }

    @Override
    public String getArtisteIntro() {
        // Null or empty text becomes "". Otherwise each newline is doubled and the ends are
        // trimmed, for example "a\nb\n" becomes "a\n\nb\n\n" and then "a\n\nb". The other getters
        // can still return null.
        return TextUtils.isEmpty(artisteIntroduction) ? "" : artisteIntroduction.replace("\n", "\n\n").trim();
    }
}
