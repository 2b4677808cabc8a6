/*
 * Reads a show item's text fields, score-and-favor object and sale type from the item data; the
 * open day string is converted to a Date only when first requested and then kept, so later calls
 * reuse it.
 */
package com.taobao.movie.android.app.cineaste.ui.component.showlist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.bricks.bean.ScoreAndFavor;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.taobao.movie.android.utils.DateUtils;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import java.util.Date;

import unnamed.ItemValueUtil;

public class ShowListModel extends AbsModel<GenericItem<ItemValue>, Object> implements ShowListIntroContract.Model {

    private String poster;
    private String showName;
    private String profession;
    private String role;
    private String openTime;
    private String openDay;
    private ScoreAndFavor scoreAndFavor;
    private String id;
    private String soldType;
    /**
     * Cache for getOpenDay; it stays null until a parse succeeds.
     */
    private Date openDayDate;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns null when the open day string is empty or DateUtils cannot parse it; a failed parse
     * is not cached, so each call tries again, while a successful one is stored and returned
     * directly afterwards.
     */
    @Override
    public Date getOpenDay() {
        if (TextUtils.isEmpty(openDay)) {
            return null;
        }
        if(openDayDate != null){
            return openDayDate;
        }
        try {
            return openDayDate = DateUtils.parseDateTime(openDay);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getOpenDayStr() {
        return openDay;
    }

    @Override
    public String getOpenTime() {
        return openTime;
    }

    @Override
    public String getPoster() {
        return poster;
    }

    @Override
    public String getProfession() {
        return profession;
    }

    @Override
    public String getRole() {
        return role;
    }

    @Override
    public ScoreAndFavor getScoreAndFavor() {
        return scoreAndFavor;
    }

    @Override
    public String getShowName() {
        return showName;
    }

    @Override
    public String getSoldType() {
        return soldType;
    }

    @Override
    public void parseModelImpl(GenericItem<ItemValue> data) {
        poster = ItemValueUtil.getString(data, "poster");
        showName = ItemValueUtil.getString(data, "showName");
        profession = ItemValueUtil.getString(data, "profession");
        role = ItemValueUtil.getString(data, "role");
        openTime = ItemValueUtil.getString(data, "openTime");
        openDay = ItemValueUtil.getString(data, "openDay");
        soldType = ItemValueUtil.getString(data, "soldType");
        // Read straight from the item's own data and converted with fastjson; when the key is
        // absent scoreAndFavor stays null, and the presenter checks for that before reading the
        // score.
        JSONObject scoreAndFavorObj = data.getProperty().getData().getJSONObject("scoreAndFavor");
        scoreAndFavor = scoreAndFavorObj != null ? scoreAndFavorObj.toJavaObject(ScoreAndFavor.class) : null;
        id = ItemValueUtil.getString(data, "id");
    }
}
