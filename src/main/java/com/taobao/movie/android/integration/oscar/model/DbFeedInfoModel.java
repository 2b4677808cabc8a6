/*
 * Holds one feed entry as a database row. The feed object is kept as a JSON string, next to
 * columns the DAO maps one to one: key, save time, type, read flag, target id and three reserved
 * values. setFeedInfoModel fills type, targetId, saveTime and the JSON from a FeedInfoModel.
 * getFeedInfoModel parses the JSON back and copies the row's key and read flag onto the result.
 * Each accessor first asks InstrumentAPI whether $surgeonFlag accepts its key; if so, it hands the
 * call to surgeon$dispatch instead of using the field.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.io.Serializable;

import unnamed.JsonUtils2;
import unnamed.Logger4;

public class DbFeedInfoModel implements Serializable {

    /**
     * Checked at the top of every method except the constructors. When InstrumentAPI.support
     * accepts it for that method's key, the method returns whatever surgeon$dispatch gives and
     * skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
	private static final long serialVersionUID = 124388553615517736L;
    /**
     * Values for type: setFeedInfoModel writes 1 when isTop is true and 0 otherwise. Nothing here
     * checks that type stays in this range.
     */
    public static final int TYPE_FEED_INFO = 0;
    public static final int TYPE_FEED_TOP_INFO = 1;

    /**
     * Primary key. It stays null until the DAO's updateKeyAfterInsert writes the row id; get_id
     * and getId both read it.
     */
    private Long _id;
    /**
     * Filled by setFeedInfoModel from TimeSyncer.currentServerTime() on every call.
     */
    private Long saveTime;
    /**
     * The only input to getFeedInfoModel; null or empty makes that method return null.
     */
    private String modelJsonString;
    private int type;
    private int extraNumberValue;
    /**
     * Stored in its own column rather than in the JSON; getFeedInfoModel copies it onto
     * Local_Has_Read.
     */
    private boolean hasRead;
    private String extraStringValue;
    private boolean extraBooleanValue;
    /**
     * Copied from FeedInfoModel.id by setFeedInfoModel and kept in its own column beside the JSON.
     */
    private String targetId;

    public DbFeedInfoModel() {

    }

    /**
     * @param _id                  数据库主键
     * @param saveTime             这条FeedInfoModel保存在数据库中的时间
     * @param modelJsonString      FeedInfoModel序列化后的JSON字符串
     * @param type                 用来区分普通Feed和置顶Feed
     * @param extraNumberValue     预留的int型数据，可以根据需要自己设置
     * @param hasRead              是否阅读过
     * @param extraStringValue     预留的String型数据，可以根据需要自己设置
     * @param extraBooleanValue    预留的boolean型数据，可以根据需要自己设置
     * @param targetId             FeedInfo的ID
     */
    public DbFeedInfoModel(Long _id, Long saveTime, String modelJsonString, int type, int extraNumberValue, boolean hasRead, String extraStringValue, boolean extraBooleanValue, String targetId) {
        // Arguments come in DAO column order, _id first and targetId last, which the DAO's
        // readEntity relies on when it builds an entity from a cursor.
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

    //以下均是getter，setter方法

    public FeedInfoModel getFeedInfoModel() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (FeedInfoModel) $surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        }
        // Null and "" both count as empty, so a row whose JSON was never set yields null.
        if (TextUtils.isEmpty(modelJsonString)) {
            return null;
        }
        try {
            // Parses on every call, so edits to the returned model never change modelJsonString
            // unless the model is passed back through setFeedInfoModel.
            FeedInfoModel model = JsonUtils2.parseClassObject(modelJsonString, FeedInfoModel.class);
            // The read flag and key live only in their own columns, so they are copied onto the
            // parsed model here.
            model.Local_Has_Read = hasRead;
            model.Local_DB_ID = _id;
            return model;
        } catch (Exception e) {
            Logger4.e("JsonFormat", e.toString());
            return null;
        }
    }

    public Long get_id() {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (Long) $surgeonFlag.surgeon$dispatch("17", new Object[]{this});
        }
        return _id;
    }

    public void set_id(Long id) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, id});
            return;
        }
        this._id = id;
    }

    public void setFeedInfoModel(FeedInfoModel feedInfoModel, boolean isTop) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, feedInfoModel, isTop});
            return;
        }
        // A null model leaves every field as it was.
        if (feedInfoModel == null) return;
        // Example: isTop true gives type 1 (TYPE_FEED_TOP_INFO); false gives 0 (TYPE_FEED_INFO).
        this.type = isTop ? DbFeedInfoModel.TYPE_FEED_TOP_INFO : DbFeedInfoModel.TYPE_FEED_INFO;
        this.targetId = feedInfoModel.id;
        this.saveTime = TimeSyncer.currentServerTime();
        try {
            // type, targetId and saveTime are already updated when this runs. If serialization
            // throws, modelJsonString keeps its previous value. hasRead and _id are not touched by
            // this method.
            this.modelJsonString = JsonUtils2.toJsonStringSafe(feedInfoModel);
        } catch (Exception ignored) {

        }
    }

    /**
     * Reads the same field as get_id; the DAO uses get_id and set_id.
     */
    public Long getId() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (Long) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        return _id;
    }

    public void setId(Long id) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, id});
            return;
        }
        this._id = id;
    }

    public Long getSaveTime() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (Long) $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        }
        return saveTime;
    }

    public void setSaveTime(Long saveTime) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, saveTime});
            return;
        }
        this.saveTime = saveTime;
    }

    public String getModelJsonString() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (String) $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
        }
        return modelJsonString;
    }

    public void setModelJsonString(String modelJsonString) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, modelJsonString});
            return;
        }
        this.modelJsonString = modelJsonString;
    }

    public int getType() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        return type;
    }

    public void setType(int type) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, type});
            return;
        }
        this.type = type;
    }

    public String getTargetId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return targetId;
    }

    public void setTargetId(String targetId) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, targetId});
            return;
        }
        this.targetId = targetId;
    }

    public int getExtraNumberValue() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return extraNumberValue;
    }

    public void setExtraNumberValue(int extraNumberValue) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, extraNumberValue});
            return;
        }
        this.extraNumberValue = extraNumberValue;
    }

    public String getExtraStringValue() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return extraStringValue;
    }

    public void setExtraStringValue(String extraStringValue) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, extraStringValue});
            return;
        }
        this.extraStringValue = extraStringValue;
    }

    public boolean getHasRead() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("19", new Object[]{this});
        }
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this, hasRead});
            return;
        }
        this.hasRead = hasRead;
    }

    public boolean getExtraBooleanValue() {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("21", new Object[]{this});
        }
        return extraBooleanValue;
    }

    public void setExtraBooleanValue(boolean extraBooleanValue) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{this, extraBooleanValue});
            return;
        }
        this.extraBooleanValue = extraBooleanValue;
    }
}
