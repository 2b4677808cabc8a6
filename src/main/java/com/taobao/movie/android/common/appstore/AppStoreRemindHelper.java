package com.taobao.movie.android.common.appstore;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.movie.android.utils.MovieCacheSet;

import unnamed.AppEntry;

public class AppStoreRemindHelper {

    public static boolean pendingRemind = false;

    /**
     * pendingRemind is cleared on both paths, so it must be set again before each call can show
     * anything. Nothing is shown if the stored version equals the current one. The version is
     * stored on any of the dialog's buttons, so only cancel lets the dialog show again.
     */
    public static boolean showRemindDialog(final Context context) {
        final String caches = MovieCacheSet.getDefault().getString("maeket_remind");
        if (pendingRemind && (TextUtils.isEmpty(caches) || !TextUtils.equals(caches, getVersionName2(context)))) {
            pendingRemind = false;
            final AppStoreDialog appStoreDialog = new AppStoreDialog(context);

            appStoreDialog.setOnDialogClickListener(new AppStoreDialog.OnDialogClickListener(){
                @Override
                public void onClick() {
                    MovieCacheSet.getDefault().putString("maeket_remind", getVersionName2(context));
                }
            });

            appStoreDialog.show();
            return true;
        } else {
            pendingRemind = false;
            return false;
        }
    }

    /**
     * Ignores context and returns the dispatcher's version name.
     */
    public static String getVersionName2(final Context context) {
        return AppEntry.getDispatcher().getVersionName();
    }

}
