/*
 * Holds one stored feed entry as a flat row: the entry itself as a JSON string, plus a type flag,
 * a save time, a read flag, a target id and spare number, string and boolean values.
 * setFeedInfoModel fills the row from a FeedInfoModel by serializing it and recording its id and
 * the TimeSyncer.f() value. getFeedInfoModel parses the JSON back and copies the row's read flag
 * and _id onto the parsed object. Every accessor first asks InstrumentAPI.support about its own
 * string key; when that returns true, it hands the call to $surgeonFlag.surgeon$dispatch instead
 * of touching the field.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.io.Serializable;

import unnamed.JsonUtils2;
import unnamed.Logger4;

public class DbFavorFeedInfoModel implements Serializable {
    /**
     * Every method below passes this to InstrumentAPI.support, and runs its own body only when
     * that call returns false for the method's key.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * setFeedInfoModel gives type one of these two values, but setType and the constructor accept
     * any int.
     */
    public static final int TYPE_FEED_INFO = 0;
    public static final int TYPE_FEED_TOP_INFO = 1;
    private static final long serialVersionUID = -2857957171305365176L;
    /**
     * Row key, null until assigned. getId/setId and get_id/set_id both read and write this same
     * field, under different dispatch keys.
     */
    private Long _id;
    private Long saveTime;
    /**
     * JSON form of a FeedInfoModel; getFeedInfoModel returns null when this is null or empty.
     */
    private String modelJsonString;
    private int type;
    private int extraNumberValue;
    /**
     * Kept in its own column rather than in the JSON. getFeedInfoModel copies it onto every parsed
     * object, so it overrides any read flag the JSON holds.
     */
    private boolean hasRead;
    private String extraStringValue;
    private boolean extraBooleanValue;
    /**
     * Taken from FeedInfoModel.id by setFeedInfoModel and stored apart from the JSON.
     */
    private String targetId;

    public DbFavorFeedInfoModel() {
    }

    /**
     * Parameter order follows the table's column order, which the DAO's readEntity relies on when
     * it passes cursor values by position.
     */
    public DbFavorFeedInfoModel(Long _id, Long saveTime, String modelJsonString, int type, int extraNumberValue, boolean hasRead, String extraStringValue, boolean extraBooleanValue, String targetId) {
        this._id = _id;
        this.saveTime = saveTime;
        this.modelJsonString = modelJsonString;
        this.type = type;
        this.extraNumberValue = extraNumberValue;
        this.hasRead = hasRead;
        this.extraStringValue = extraStringValue;
        this.extraBooleanValue = extraBooleanValue;
        this.targetId = targetId;
    }

    /**
     * Each accessor returns the dispatched result when support accepts its key, and the plain
     * field otherwise; the keys count from 1 to 22 in declaration order.
     */
    public String getTargetId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, targetId});
        } else {
            this.targetId = targetId;
        }
    }

    public int getExtraNumberValue() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.extraNumberValue;
    }

    public void setExtraNumberValue(int extraNumberValue) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, extraNumberValue});
        } else {
            this.extraNumberValue = extraNumberValue;
        }
    }

    public String getExtraStringValue() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.extraStringValue;
    }

    public void setExtraStringValue(String extraStringValue) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, extraStringValue});
        } else {
            this.extraStringValue = extraStringValue;
        }
    }

    public int getType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (Integer) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.type;
    }

    public void setType(int type) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, type});
        } else {
            this.type = type;
        }
    }

    public Long getId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (Long) iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this._id;
    }

    public void setId(Long id) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, id});
        } else {
            this._id = id;
        }
    }

    public Long getSaveTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (Long) iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.saveTime;
    }

    public void setSaveTime(Long saveTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, saveTime});
        } else {
            this.saveTime = saveTime;
        }
    }

    public String getModelJsonString() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return (String) iSurgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.modelJsonString;
    }

    public void setModelJsonString(String modelJsonString) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, modelJsonString});
        } else {
            this.modelJsonString = modelJsonString;
        }
    }

    /**
     * Parses modelJsonString on each call and stores nothing back. Changes to the returned object
     * reach this row only if it is passed to setFeedInfoModel again.
     */
    public FeedInfoModel getFeedInfoModel() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return (FeedInfoModel) iSurgeon.surgeon$dispatch("15", new Object[]{this});
        }
        // Null or empty JSON yields null without calling the parser.
        if (TextUtils.isEmpty(this.modelJsonString)) {
            return null;
        }
        FeedInfoModel feedInfoModel = null;
        try {
            feedInfoModel = JsonUtils2.parseClassObject(this.modelJsonString, FeedInfoModel.class);
            // Row values win over the JSON: with hasRead true and _id 42, the result has
            // Local_Has_Read true and Local_DB_ID 42 whatever the JSON held.
            feedInfoModel.Local_Has_Read = this.hasRead;
            feedInfoModel.Local_DB_ID = this._id;
        } catch (Exception e) {
            // Any exception from the parse or the two assignments, including the
            // NullPointerException if the parser returns null, is logged through Logger4.e and
            // gives a null result.
            Logger4.e("JsonFormat", e.toString());
            return null;
        }

        return feedInfoModel;
    }

    /**
     * Fills the row from a FeedInfoModel but leaves _id, hasRead and the three extra values as
     * they were. An existing row updated this way keeps its key and read flag.
     */
    public void setFeedInfoModel(FeedInfoModel feedInfoModel, boolean topInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, feedInfoModel, Boolean.valueOf(topInfo)});
        } else if (feedInfoModel != null) {
            // Example: topInfo true stores 1, false stores 0.
            this.type = topInfo ? TYPE_FEED_TOP_INFO : TYPE_FEED_INFO;
            this.targetId = feedInfoModel.id;
            // Refreshed on every call, so saving the same model again also moves its stored time.
            this.saveTime = TimeSyncer.f();
            try {
                this.modelJsonString = JsonUtils2.toJsonStringSafe(feedInfoModel);
            } catch (Exception e) {
            }
        }
    }

    public Long get_id() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            return (Long) iSurgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return this._id;
    }

    public void set_id(Long id) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, id});
        } else {
            this._id = id;
        }
    }

    public boolean getHasRead() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return (Boolean) iSurgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return this.hasRead;
    }

    public void setHasRead(boolean hasRead) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this, Boolean.valueOf(hasRead)});
        } else {
            this.hasRead = hasRead;
        }
    }

    public boolean getExtraBooleanValue() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            return (Boolean) iSurgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return this.extraBooleanValue;
    }

    public void setExtraBooleanValue(boolean extraBooleanValue) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this, Boolean.valueOf(extraBooleanValue)});
        } else {
            this.extraBooleanValue = extraBooleanValue;
        }
    }

}
