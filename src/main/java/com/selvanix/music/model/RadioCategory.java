/*
 * Describes one category of radios, pairing a type id and display name with its list of RadioInfo
 * entries. Gson fills the fields from JSON, mapping the keys type_id and type_name onto typeId and
 * typeName. RadioInfo checks its own type against two of the reserved ids declared here.
 */
package com.selvanix.music.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioCategory {
    /**
     * Reserved category type ids, including negative ones; RadioInfo compares its type against
     * SUGGEST_RADIO_TYPE_ID and ROAM_RADIO_TYPE_ID.
     */
    public static final int MY_RADIO_TYPE_ID = -1;
    public static final int SUGGEST_RADIO_TYPE_ID = 0;
    public static final int ROAM_RADIO_TYPE_ID = -2;

    /**
     * Stays null until set or filled from JSON; getRadios hands back this same reference.
     */
    private List<RadioInfo> radios;
    @SerializedName("type_id")
    private int typeId;
    @SerializedName("type_name")
    private String typeName;


    public List<RadioInfo> getRadios() {
        return radios;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setRadios(List<RadioInfo> radios) {
        this.radios = radios;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
