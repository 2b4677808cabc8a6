/*
 * Defines three quality levels, ld, sd and hd, each with an integer code (5, 2, 0) and a lowercase
 * name. Two lookups map a name or a code back to a level and return null when nothing matches.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.text.TextUtils;

public enum  YoukuQualityInfo {
    ld(5,"ld"),
    sd(2,"sd"),
    hd(0,"hd");

    private int mQuality;
    private String mName;

    YoukuQualityInfo(int quality, String name) {
        mQuality = quality;
        mName = name;
    }

    public int getQualityInt(){
        return mQuality;
    }

    public String getQualityName(){
        return mName;
    }

    /**
     * Uses TextUtils.equals, so null matches nothing and matching is case-sensitive; for example
     * "HD" returns null.
     */
    public static YoukuQualityInfo getQualityInfoByName(String name){
        if(TextUtils.equals(name,ld.mName)){
            return ld;
        }else if(TextUtils.equals(name,sd.mName)){
            return sd;
        }else if(TextUtils.equals(name,hd.mName)){
            return hd;
        }
        return null;
    }

    /**
     * For example, 2 gives sd and 1 gives null.
     */
    public static YoukuQualityInfo getQualityInfoByValue(int value){
        if(value == ld.getQualityInt()){
            return ld;
        }else if(value == sd.getQualityInt()){
            return sd;
        }else if(value == hd.getQualityInt()){
            return hd;
        }

        return null;
    }
}
