/*
 * Holds the title and phone number for an order, with a flag that decides whether the user may
 * change the number.
 */
package com.taobao.movie.android.integration.order.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class UserPhoneVO implements Serializable{
    private static transient ISurgeon $surgeonFlag;
    public String title; //String 标题
    public String phone;//String 手机号
    public Integer canModifyPhoneFlag;//是否能修改手机号 0-不能；非0-可以；

    public boolean judgeCanModifyPhone() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Changing is allowed unless a phone is present and the flag is non-null; in that case 0
        // forbids it and any other value allows it. Example: phone "" with flag 0 returns true.
        if (!TextUtils.isEmpty(phone) && canModifyPhoneFlag != null)
            return canModifyPhoneFlag != 0;
        return true;
    }
}
