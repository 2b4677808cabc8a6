/*
 * Stores friend-import state in MovieCacheSet: a per-user authorization time under the prefix plus
 * the user id, and a shared boolean marking the import popup as shown. Both mark methods write the
 * two entries together, and getEmpowerTime reads a missing entry as -1 so isUserEmpowered can test
 * for a non-negative time.
 */
package com.taobao.movie.android.app.presenter.friend.util;

import android.text.TextUtils;

import com.taobao.movie.android.utils.MovieCacheSet;

public class ImportFriendUtil {
    //导入弹窗是否已显示的key
    private static String popupFriendImportDialogKey = "popup_friend_import_dialog";
    //已经授权过的用户前缀，后面跟用户id
    private static String empowerUserKeyPrefix = "empower_user_";
    //添加好友功能提示是否展示过的KEY
    private static String friendTipShownKey = "is_showed_friend_tip";

    /**
     * 标记导入弹窗已弹出
     */
    public static void markPopupShown() {
        MovieCacheSet.getInstance().putBoolean(popupFriendImportDialogKey, true);
    }

    /**
     * 判断用户是否授权过：有授权时间则认为已授权
     */
    public static boolean isUserEmpowered(String userId) {
        // A null or empty id is never empowered. A stored time of 0 counts as empowered, while a
        // missing entry reads as -1 and fails the check.
        return !TextUtils.isEmpty(userId) && getEmpowerTime(userId) >= 0;
    }

    /**
     * 已授权当前用户-现在被授权
     */
    public static void markUserEmpoweredNow(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            MovieCacheSet.getInstance().putLong(empowerUserKeyPrefix + userId, System.currentTimeMillis());
            //重置标识符
            MovieCacheSet.getInstance().putBoolean(ImportFriendUtil.popupFriendImportDialogKey, true);
        }
    }

    /**
     * 添加授权时间
     */
    public static void markUserEmpowered(String userId, long visitTime) {
        if (!TextUtils.isEmpty(userId)) {
            // The caller's time is stored unchanged, so a negative visitTime later reads as not
            // empowered.
            MovieCacheSet.getInstance().putLong(empowerUserKeyPrefix + userId, visitTime);
            //重置标识符
            MovieCacheSet.getInstance().putBoolean(ImportFriendUtil.popupFriendImportDialogKey, true);
        }
    }

    /**
     * 返回 empower 时间。没有授权返回 -1
     */
    public static long getEmpowerTime(String userId) {
        long empowerTime = -1L;
        if (!TextUtils.isEmpty(userId)) {
            // The key is the prefix joined with the id, e.g. "empower_user_42" for id "42".
            empowerTime = MovieCacheSet.getInstance().getLong(empowerUserKeyPrefix + userId, -1L);
        }
        return empowerTime;
    }

}
