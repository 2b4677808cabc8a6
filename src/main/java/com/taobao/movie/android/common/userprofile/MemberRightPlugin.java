/*
 * Decides from a user profile whether a member-level dialog should appear, and shows it.
 * shouldHandle reads the profile's level and the stored one, caches both in fields, stores the new
 * level and returns the decision. handle then reuses the cached pair, so it relies on shouldHandle
 * having run first for the same profile. The dialog lists one or two profit entries from the
 * profile.
 */
package com.taobao.movie.android.common.userprofile;

import com.taobao.movie.android.common.memberdialog.MemberUtil;
import com.taobao.movie.android.integration.profile.model.ProfitForMtopResult;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.DataUtil;

public class MemberRightPlugin implements ProfilePlugin{
    /**
     * Level read from the latest profile, kept for handle.
     */
    private int profileLevel;
    /**
     * Stored level as it was before shouldHandle saved the new one, so the comparison in handle
     * still sees the old value.
     */
    private int savedLevel;

    @Override
    public boolean shouldHandle(UserProfile userProfile) {
        boolean result = false;
        // Nothing is evaluated unless the profile has level data.
        if(userProfile !=null && userProfile.userLevelForMtopResult != null){
            profileLevel = UserLevelType.getLevelCode(userProfile);
            // Captured before saveLevel below. For example, with stored level 1 and profile level
            // 3, level 3 is saved, savedLevel stays 1, and the result is true because 3 > 1.
            savedLevel = MemberUtil.getLevel();
            //无合法level禁止保存
            if(profileLevel != 0 && savedLevel != profileLevel){
                MemberUtil.saveLevel(UserLevelType.getLevelCode(userProfile));
            }
            //未弹过且级别高于V0，或等级已提升，就进行弹窗
            result = (!MemberUtil.isShown() && profileLevel > UserLevelType.LEVEL_V0.levelCode) || profileLevel > savedLevel;
        }
        return result;
    }

    @Override
    public void handle(UserProfile userProfile) {
        //弹窗是否已弹判断
        if(!MemberUtil.isShown()) {
            // An absent or empty profit list shows no dialog.
            if (userProfile.userLevelForMtopResult != null && !DataUtil.isEmptyList(userProfile.userLevelForMtopResult.profitList)) {
                // A single entry uses the single-profit dialog; with more than one entry, only the
                // first two are shown and the rest are ignored.
                if (userProfile.userLevelForMtopResult.profitList.size() == 1) {
                    ProfitForMtopResult data1 = userProfile.userLevelForMtopResult.profitList.get(0);
                    MemberUtil.showMemberDialog(UserLevelType.getLevelCode(userProfile), userProfile.userLevelForMtopResult.userLevelName,
                            userProfile.userNick, data1.icon, data1.profitName, "查看我的特权", userProfile.descUrl);
                } else if (userProfile.userLevelForMtopResult.profitList.size() > 1) {
                    ProfitForMtopResult data1 = userProfile.userLevelForMtopResult.profitList.get(0);
                    ProfitForMtopResult data2 = userProfile.userLevelForMtopResult.profitList.get(1);
                    MemberUtil.showMemberDialog(UserLevelType.getLevelCode(userProfile), userProfile.userLevelForMtopResult.userLevelName,
                            userProfile.userNick, data1.icon, data1.profitName, data2.icon, data2.profitName, "查看我的特权", userProfile.descUrl);
                }
            }
        }else {
            //等级提高时，进行弹窗
            if (profileLevel > savedLevel) {
                // Same layout as the first-show branch, reached only when the dialog was already
                // shown and the level rose above the stored one.
                if (userProfile.userLevelForMtopResult != null && !DataUtil.isEmptyList(userProfile.userLevelForMtopResult.profitList)) {
                    if (userProfile.userLevelForMtopResult.profitList.size() == 1) {
                        ProfitForMtopResult data1 = userProfile.userLevelForMtopResult.profitList.get(0);
                        MemberUtil.showMemberDialog(UserLevelType.getLevelCode(userProfile), userProfile.userLevelForMtopResult.userLevelName,
                                userProfile.userNick, data1.icon, data1.profitName, "查看我的特权", userProfile.descUrl);
                    } else if (userProfile.userLevelForMtopResult.profitList.size() > 1) {
                        ProfitForMtopResult data1 = userProfile.userLevelForMtopResult.profitList.get(0);
                        ProfitForMtopResult data2 = userProfile.userLevelForMtopResult.profitList.get(1);
                        MemberUtil.showMemberDialog(UserLevelType.getLevelCode(userProfile), userProfile.userLevelForMtopResult.userLevelName,
                                userProfile.userNick, data1.icon, data1.profitName, data2.icon, data2.profitName, "查看我的特权", userProfile.descUrl);
                    }
                }
            }
        }
    }
}
