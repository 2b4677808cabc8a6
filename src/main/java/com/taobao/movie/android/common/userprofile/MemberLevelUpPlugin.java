/*
 * Decides whether to show the level-up popup and shows it. shouldShow compares the current level
 * with the code stored through MemberUtil and keeps a persisted level-up flag. show first makes
 * sure the gift icon is cached, then opens MemberDialog72 on the main thread. The flag set during
 * the check stays until the dialog is shown, so an upgrade that is not displayed now can still
 * qualify on a later check.
 */
package com.taobao.movie.android.common.userprofile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.memberdialog.MemberUtil;
import com.taobao.movie.android.common.memberdialog72.MemberDialog72;
import com.taobao.movie.android.commonui.widget.MovieUrlDownloader;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.CDNHelper;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.userlevel.UserLevelType;

public class MemberLevelUpPlugin implements MemberPlugin<MemberChangeResultVO> {

    @Override
    public boolean shouldShow(MemberChangeResultVO showResult) {
        return checkLevelUp(showResult);
    }

    @Override
    public void show(MemberChangeResultVO showResult) {
        prepareIcon(showResult);
    }

    /**
     * This check has side effects: any change to a nonzero level is saved, and the flag is set on
     * a rise and cleared on a drop. With stored code 2 and current 3, the code 3 is saved and the
     * flag set; if the next result is again 3, nothing changes and the flag that is still set
     * keeps returning true. A level name that maps to 0 leaves storage untouched.
     */
    public boolean checkLevelUp(MemberChangeResultVO showResult) {
        boolean result = false;
        if(showResult != null && showResult.memberCurLevel != null) {
            int levelCode = UserLevelType.getLevelCode(showResult.memberCurLevel.curLevelName);
            int preLevelCode = MemberUtil.getLevelCode();
            if(levelCode != 0 && preLevelCode != levelCode) {
                MemberUtil.saveLevelCode(levelCode);
                if(levelCode > preLevelCode) {
                    MemberUtil.setLevelUpFlag();
                } else {
                    MemberUtil.clearLevelUpFlag();
                }
            }
            // The flag alone is not enough; the current level must also be above V0.
            if(MemberUtil.hasLevelUpFlag() && levelCode > UserLevelType.LEVEL_V0.levelCode) {
                result = true;
            }
        }
        return result;
    }

    // 准备弹框图片
    public void prepareIcon(MemberChangeResultVO showResult) {
        // Without a gift or an icon URL, no dialog is shown at all.
        if (showResult == null || showResult.upgradeGift == null) {
            return;
        }
        String url = showResult.upgradeGift.icon;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final MemberChangeResultVO finalMemberChangeResultVO = showResult;
        String localfile = CDNHelper.getCdnUrl(MovieAppInfo.getInstance().getContext(), url);
        // The dialog opens only once the CDN copy of the icon is available. A failed download logs
        // an error and shows nothing, leaving the flag set.
        if (MovieUrlDownloader.isDownloaded(localfile)) {
            showLevelUpDialog(finalMemberChangeResultVO);
        } else {
            MovieAppInfo.getInstance().getUrlDownloader().download(MovieAppInfo.getInstance().getContext(), localfile, new MovieAppInfo.UrlImageViewDownloader.downloadResultListener() {
                @Override
                public void onResult(Bitmap bitmap) {
                    if (bitmap != null) {
                        showLevelUpDialog(finalMemberChangeResultVO);
                    } else {
                        LogUtil.e("MemberLevelUpPlugin", "生日弹框图片下载失败");
                    }
                }
            });
        }
    }

    // 展现弹框
    final void showLevelUpDialog(final MemberChangeResultVO finalMemberChangeResultVO) {
        // After a 500 ms delay on the main looper, this checks login and the top activity again,
        // then clears the flag once showDialog has been called.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LoginHelper.isLogin()) {
                    Activity activity = MovieAppInfo.getInstance().getTopActivity();
                    if (activity != null && !activity.isFinishing()) {
                        MemberDialog72 memberDialog = MemberDialog72.create(activity);
                        memberDialog.setData(finalMemberChangeResultVO);
                        memberDialog.showDialog();
                        MemberUtil.clearLevelUpFlag();
                    }
                }
            }
        }, 500);
    }
}
