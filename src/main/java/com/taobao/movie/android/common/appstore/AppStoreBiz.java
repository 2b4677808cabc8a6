/*
 * Shows a one-shot app store reminder dialog. A static flag arms it and each call to
 * showRemindIfNeeded disarms it. The dialog appears only while armed and when the version saved on
 * the user's confirm click differs from the current app version.
 */
package com.taobao.movie.android.common.appstore;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.utils.MovieCacheSet;

public class AppStoreBiz {

    public static boolean pendingRemind = false;

    public static boolean showRemindIfNeeded(final Context context) {
        String lastVersion = MovieCacheSet.getInstance().getString("maeket_remind");
        // An empty saved value means the user has never confirmed, so the dialog shows for any
        // armed call.
        if (pendingRemind && (TextUtils.isEmpty(lastVersion) || !TextUtils.equals(lastVersion, getAppVersion(context)))) {
            pendingRemind = false;
            AppStoreDialog appStoreDialog = new AppStoreDialog(context);
            appStoreDialog.setOnDialogClickListener(new AppStoreDialog.OnDialogClickListener() {
                @Override
                public void onClick() {
                    // 在某版本点击确定按钮，该版本不再提示弹窗
                    MovieCacheSet.getInstance().putString("maeket_remind", getAppVersion(context));
                }
            });
            appStoreDialog.show();
            return true;
        } else {
            pendingRemind = false;
        }
        return false;
    }

    public static String getAppVersion(final Context context) {
        return Cornerstone.b().getVersionName();
    }
}
