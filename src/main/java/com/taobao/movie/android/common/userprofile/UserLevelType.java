/*
 * Turns a user profile's level label, such as "V2", into a numeric level code. Each constant pairs
 * a code, label, description and score range. getLevelCode checks the four known labels first,
 * then parses other "V"-prefixed labels.
 */
package com.taobao.movie.android.common.userprofile;

import android.text.TextUtils;

import com.taobao.movie.android.integration.profile.model.UserProfile;

import unnamed.Logger;

/**
 * Score ranges chain: each constant's low bound equals the previous one's high bound, and V3 is
 * open-ended at Integer.MAX_VALUE.
 */
public enum UserLevelType {
    LEVEL_V0(1000, "V0", "普通会员", 0, 30),
    LEVEL_V1(1001, "V1", "青铜会员", 30, 300),
    LEVEL_V2(1002, "V2", "白银会员", 300, 800),
    LEVEL_V3(1003, "V3", "黄金会员", 800, Integer.MAX_VALUE);

    public int levelCode;
    public String levelV;
    public String levelDesc;
    public int levelScoreLow;
    public int levelScoreHigh;

    private UserLevelType(int levelCode, String levelV, String levelDesc, int levelScoreLow, int levelScoreHigh) {
        this.levelCode = levelCode;
        this.levelV = levelV;
        this.levelDesc = levelDesc;
        this.levelScoreLow = levelScoreLow;
        this.levelScoreHigh = levelScoreHigh;
    }

    public static int getLevelCode(UserProfile userProfile) {
        // Stays 0 when the profile, its level result or the label is null or empty, or the label
        // is not recognised.
        int levelCode = 0;
        if (userProfile != null && userProfile.userLevelForMtopResult != null && !TextUtils.isEmpty(userProfile.userLevelForMtopResult.userLevelCode)) {
            String levelV = userProfile.userLevelForMtopResult.userLevelCode;
            if (LEVEL_V0.levelV.equals(levelV)) {
                levelCode = LEVEL_V0.levelCode;
            } else if (LEVEL_V1.levelV.equals(levelV)) {
                levelCode = LEVEL_V1.levelCode;
            } else if (LEVEL_V2.levelV.equals(levelV)) {
                levelCode = LEVEL_V2.levelCode;
            } else if (LEVEL_V3.levelV.equals(levelV)) {
                levelCode = LEVEL_V3.levelCode;
            } else if (levelV.startsWith("V")) {
                // Strips every "V" and adds the number to 1000, e.g. "V5" becomes "5", giving
                // 1005.
                String levelVOnly = levelV.replace("V", "");
                try {
                    int levelCodeOnly = Integer.valueOf(levelVOnly).intValue();
                    levelCode = 1000 + levelCodeOnly;
                } catch (Exception e) {
                    Logger.logException("UserLevelType", e);
                }
            }
        }
        return levelCode;
    }
}
