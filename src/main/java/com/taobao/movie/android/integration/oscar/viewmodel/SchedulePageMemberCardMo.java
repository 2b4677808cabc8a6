/*
 * Serializable member-card state for the schedule page: the card id, a prompt type in string and
 * code form, and a card status.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import java.io.Serializable;

public class SchedulePageMemberCardMo implements Serializable {
    public static final String name = "SchedulePageMemberCardMo";
    /**
     * Status codes run from 0 (default) through not logged in, no card and needs recharge, up to 4
     * (normal active).
     */
    public static final int MCARD_STATUS_DEFAULT = 0;
    public static final int MCARD_STATUS_NOT_LOGIN = 1;
    public static final int MCARD_STATUS_NO_CARD = 2;
    public static final int MCARD_STATUS_NEEDRECHARGE = 3;
    public static final int MCARD_STATUS_NORMALACTIVE = 4;

    public String mcardId;
    public String showPromptType;
    public int showPromptTypeCode;
    public int userMCardStatus;//优惠卡状态
}
