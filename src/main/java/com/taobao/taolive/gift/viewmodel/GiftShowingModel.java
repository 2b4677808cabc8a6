/*
 * Carries one gift event shown on screen (sender, gift, combo) together with a display countdown
 * in seconds that starts at 5.
 */
package com.taobao.taolive.gift.viewmodel;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GiftShowingModel implements Serializable, IMTOPDataObject{
    public long msgId;
    public String nick;
    public String headUrl;
    public GiftViewModel gift;
    public int combo;
    public int type;

    public String taskId;

    private int countDownSec=5;

    public long senderId;

    public void setCountDownSec(int countDownSec) {
        this.countDownSec = countDownSec;
    }

    /**
     * Stops at 0, so after five calls from the default getCurrentSec keeps returning 0.
     */
    public void countDownReduce(){
        if(countDownSec>0){
            countDownSec--;
        }
    }

    public int getCurrentSec(){
        return countDownSec;
    }
}
