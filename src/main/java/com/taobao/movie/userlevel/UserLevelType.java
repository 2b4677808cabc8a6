/*
 * Defines five membership tiers, each with a numeric code, a short "V" label, a display name, a
 * score range and a drawable resource, and provides two static lookups keyed by label.
 * getLevelCode turns a label into its code, and fetchImgRes turns a label into its badge drawable.
 * The score bounds chain together: each tier's high value equals the next tier's low value (30,
 * 300, 800, 1500).
 */
package com.taobao.movie.userlevel;

import android.text.TextUtils;

import com.taobao.movie.android.component.R;

import unnamed.Logger2;

public enum UserLevelType {
    /**
     * V0 uses -1 for imgRes, the same value fetchImgRes returns for an unmatched label, so V0 has
     * no badge.
     */
    LEVEL_V0(1000, "V0", "普通会员", 0, 30, -1),
    LEVEL_V1(1001, "V1", "青铜会员", 30, 300, R.drawable.member_level_1_72),
    LEVEL_V2(1002, "V2", "白银会员", 300, 800, R.drawable.member_level_2_72),
    LEVEL_V3(1003, "V3", "黄金会员", 800, 1500, R.drawable.member_level_3_72),
    LEVEL_V4(1004, "V4", "钻石会员", 1500, Integer.MAX_VALUE, R.drawable.member_level_4_72),
    ;

    public int levelCode;
    public String levelV;
    public String levelDesc;
    public int levelScoreLow;
    public int levelScoreHigh;
    public int imgRes;

    UserLevelType(int levelCode, String levelV, String levelDesc, int levelScoreLow, int levelScoreHigh, int imgRes) {
        this.levelCode = levelCode;
        this.levelV = levelV;
        this.levelDesc = levelDesc;
        this.levelScoreLow = levelScoreLow;
        this.levelScoreHigh = levelScoreHigh;
        this.imgRes = imgRes;
    }

    /**
     * Known labels match case-insensitively, but the fallback uses a case-sensitive startsWith. So
     * "v3" gives 1003 while "v7" gives 0. Null, empty or unrecognised input returns 0.
     */
    public static int getLevelCode(String v) {
        if (!TextUtils.isEmpty(v)) {
            if (LEVEL_V0.levelV.equalsIgnoreCase(v)) {
                return LEVEL_V0.levelCode;
            } else if (LEVEL_V1.levelV.equalsIgnoreCase(v)) {
                return LEVEL_V1.levelCode;
            } else if (LEVEL_V2.levelV.equalsIgnoreCase(v)) {
                return LEVEL_V2.levelCode;
            } else if (LEVEL_V3.levelV.equalsIgnoreCase(v)) {
                return LEVEL_V3.levelCode;
            } else if (LEVEL_V4.levelV.equalsIgnoreCase(v)) {
                return LEVEL_V4.levelCode;
            } else if (v.startsWith("V")){
                // Every "V" is stripped and the digits are offset by 1000, so "V12" becomes 12 +
                // 1000 = 1012. Non-numeric text such as "Vx" is logged and returns 0.
                String vNum = v.replace("V", "");
                try {
                    Integer level = Integer.valueOf(vNum);
                    return level + 1000;
                } catch (Exception e) {
                    Logger2.error("UserLevelType", e);
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * V0 is never tested, so it falls through to -1, as do null and unknown labels.
     */
    public static int fetchImgRes(String levelV) {
        int imgRes = -1;
        if (LEVEL_V1.levelV.equalsIgnoreCase(levelV)) {
            imgRes = LEVEL_V1.imgRes;
        } else if (LEVEL_V2.levelV.equalsIgnoreCase(levelV)) {
            imgRes = LEVEL_V2.imgRes;
        } else if (LEVEL_V3.levelV.equalsIgnoreCase(levelV)) {
            imgRes = LEVEL_V3.imgRes;
        } else if (LEVEL_V4.levelV.equalsIgnoreCase(levelV)) {
            imgRes = LEVEL_V4.imgRes;
        }

        return imgRes;
    }
}
