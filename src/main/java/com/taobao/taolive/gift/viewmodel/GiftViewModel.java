/*
 * Describes one gift for display, with a price and a gift type that decides whether it is free;
 * each instance owns its own CustomGiftInfoModel for tracking free uses.
 */
package com.taobao.taolive.gift.viewmodel;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GiftViewModel  implements Serializable, IMTOPDataObject{
    public String name;
    public String displayName;
    public String animationImg;
    public String picUrl;
    public String action;

    public String taskId;// 若当前礼物为秒杀礼物，该字段为任务的id

    //0 为倒计时礼物 用户可选择  ，1 为普通礼物 暂时忽略
    public static final int TYPE_COUNTDOWN=0;
    public static final int TYPE_NORMAL=1;

    private int price;

    /**
     * Defaults to TYPE_NORMAL, so a gift counts as paid until setPrice or setGiftType changes it.
     */
    private int giftType=TYPE_NORMAL;

    public CustomGiftInfoModel customGiftInfoModel=new CustomGiftInfoModel();

    public boolean isFree(){
        return giftType==TYPE_COUNTDOWN;
    }

    /**
     * A price of 0 or less stores 0 and switches the type to TYPE_COUNTDOWN, so isFree() then
     * returns true; a positive price leaves the type as it was.
     */
    public void setPrice(int price) {
        if(price<=0){
            giftType=0;
            this.price = 0;
        }else{
            this.price = price;
        }
    }

    public int getPrice() {
        return price;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }
}
