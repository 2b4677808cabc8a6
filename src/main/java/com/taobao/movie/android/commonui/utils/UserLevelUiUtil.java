/*
 * Maps a member level string, compared case-insensitively, to an icon drawable resource id, or -1
 * when nothing matches.
 */
package com.taobao.movie.android.commonui.utils;

import android.text.TextUtils;

import com.taobao.movie.android.component.R;

public class UserLevelUiUtil {

    public static int getMemberLevelIcon(String level){
        if(TextUtils.isEmpty(level)){
            // Null is replaced with empty because a switch on a null String throws; empty then
            // falls through to -1.
            level = "";
        } else {
            level = level.toLowerCase();
        }
        // Stays -1 for any value other than v1 to v4; "V2" is lowercased to "v2" and matches.
        int iconId = -1;

        switch (level){
            case "v1":
                iconId = R.drawable.member_level_1_72;
                break;
            case "v2":
                iconId = R.drawable.member_level_2_72;
                break;
            case "v3":
                iconId = R.drawable.member_level_3_72;
                break;
            case "v4":
                iconId = R.drawable.member_level_4_72;
                break;
        }

        return iconId;
    }
}
