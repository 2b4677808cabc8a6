/*
 * Reads the artiste information fields from one item's data as strings; most getters return them
 * unchanged, while the birthplace and introduction getters clean the text on each call.
 */
package com.taobao.movie.android.app.cineaste.ui.component.info;

import android.text.TextUtils;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import unnamed.ItemValueUtil;

public class ArtisteInfoModel extends AbsModel<GenericItem<ItemValue>, Object> implements ArtisteInfoContract.Model {

    /**
     * The presenter uses the id as the navigation value and as the click log parameter.
     */
    private String artisteId;
    private String artisteAvatarUrl;
    private String artisteName;
    private String artisteNameEn;
    private String artisteBornDay;
    private String artisteDeadDay;
    private String artisteBornPlace;
    private String artisteProfession;
    private String artisteIntroduction;

    /**
     * Every field is overwritten on each parse, so the model reflects only the latest item.
     */
    @Override
    public void parseModelImpl(GenericItem<ItemValue> itemValue) {
        artisteId = ItemValueUtil.getString(itemValue, "id");
        artisteAvatarUrl = ItemValueUtil.getString(itemValue, "avatar");
        artisteName = ItemValueUtil.getString(itemValue, "artisteName");
        artisteNameEn = ItemValueUtil.getString(itemValue, "artisteNameEn");
        artisteBornDay = ItemValueUtil.getString(itemValue, "bornDay");
        artisteDeadDay = ItemValueUtil.getString(itemValue, "deadDay");
        artisteBornPlace = ItemValueUtil.getString(itemValue, "bornPlace");
        artisteProfession = ItemValueUtil.getString(itemValue, "profession");
        artisteIntroduction = ItemValueUtil.getString(itemValue, "introduction");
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
        // Every occurrence of the substring "null" is removed, e.g. "Shanghainull" becomes
        // "Shanghai"; an empty or null value yields "".
        if (!TextUtils.isEmpty(artisteBornPlace)) {
            return artisteBornPlace.replace("null", "");
        }
        return "";
    }

    @Override
    public String getArtisteProfession() {
        return artisteProfession;
    }

    @Override
    public String getArtisteIntro() {
        // Each line break is doubled and the ends trimmed: "a\nb\n" becomes "a\n\nb\n\n" and then
        // "a\n\nb"; empty or null yields "".
        return TextUtils.isEmpty(artisteIntroduction) ? "" : artisteIntroduction.replace("\n", "\n\n").trim();
    }

}
