/*
 * Serializable description of a skin package: zip URLs, normal and selected colours, an end time,
 * an id, and optional like-effect and quick-look settings. equals and hashCode both use the same
 * five fields, so instances behave consistently in sets and as map keys. seatPicZipUrl, orderType,
 * type and the two effect models take no part in equality.
 */
package com.taobao.movie.android.integration.skin.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Arrays;

public class SkinMtopModel implements Serializable{
    private static transient ISurgeon $surgeonFlag;
    // The value the class had before hashCode was added, so cached skin lists stay readable.
    private static final long serialVersionUID = 7840400623411516624L;
    // 皮肤包URL 字符串
    public String tabPicZipUrl;
    // 皮肤包URL 字符串
    public String seatPicZipUrl;
    // 普通颜色
    public String nomalColor="";
    // 选中颜色
    public String clickedColor="";
    // 皮肤结束的时间
    public long endTime = -1;
    /**
     * One of the five fields that equals and hashCode compare.
     */
    public String id;
    // 订单状态
    public int orderType =0;
    // 喜欢页的个性化动画效果
    public LikeEffectModel likeEffectContentVO;
    // 快速看场的动效配置
    public QuickLookContentVO quickLookContentVO;
    // 皮肤包类型
    public Integer type;
    public SkinMtopModel(){

    }

    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // If the hook supports key "1", its Boolean replaces the field comparison below.
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, obj});
        }
        if(obj == null || !(obj instanceof SkinMtopModel)){
            return false;
        }
        SkinMtopModel other = (SkinMtopModel) obj;
        // TextUtils.equals counts two nulls as equal; two models that differ only in seatPicZipUrl
        // or type therefore compare equal.
        if(TextUtils.equals(tabPicZipUrl,other.tabPicZipUrl)&&TextUtils.equals(clickedColor,other.clickedColor)
                &&TextUtils.equals(nomalColor,other.nomalColor)&&TextUtils.equals(id,other.id)
                &&endTime==other.endTime){
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // endTime is boxed to a Long in the array, so models that equals treats as the same also
        // hash alike.
        return Arrays.hashCode(new Object[]{tabPicZipUrl, clickedColor, nomalColor, id, endTime});
    }
}
