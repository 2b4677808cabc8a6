/*
 * Holds the page name and control names used for tracking, and reports account-button clicks
 * through TBS.Adv.ctrlClicked.
 */
package com.taobao.taolive.utils;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

public class TrackUtils {
    //PageName
    public static String pageName = "Page_TaobaoLiveWatch";

    //ControlName
    public static String accountFollow = "AccountFollow";
    public static String accountCancel = "AccountCancel";
    public static String goodsList = "Goodslist";
    public static String goodsBuy = "GoodsBuy";
    public static String shareLive = "ShareLive";
    public static String replay = "Replay";
    public static String anchorPage = "AnchorPage";

    public static String remind2 = "Remind2";
    public static String replayItem = "Replayitem";
    public static String remind1 = "Remind1";
    public static String moreRemind = "MoreRemind";

    /**
     * The arguments are sent as key=value strings: accountId "99" with followType 1 gives
     * "account_id=99" and "accounttype=1".
     */
    public static void trackAccountClick(String controlName, String accountId, int followType) {
        TBS.Adv.ctrlClicked(CT.Button, controlName, "account_id=" + accountId, "accounttype=" + followType);
    }
}
