/*
 * Routes a video tap to the Youku app, to a web page at the video's h5Url, or to the in-app
 * "filmvideo" page. A cloud switch decides first: when it is on, an outsideVideo goes to the app
 * if installed, after a one-time consent dialog, or to the web page, and without one the in-app
 * page opens. When the switch is off, status, yuKuCode and the force-system-player flag pick the
 * route. Each call with a context logs a "youku_long_video" event first.
 */
package com.taobao.movie.android.app.common.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.ut.DogCat;
import com.taobao.movie.android.app.common.activity.LongVideoListActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.VideoRecyclerManager;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.TicketListAlertDialog;
import com.taobao.movie.android.integration.oscar.model.OutsideVideo;
import com.taobao.movie.android.utils.ApplicationUtil;

import unnamed.BundleFactory;

public class YoukuVodJumpUtil {
    public static void jumpToYoukuVideo(Context context, String showId, String videoId, int status, String yuKuCode, OutsideVideo outsideVideo){
        // A null context returns before the event is logged.
        if (context==null)return;

        DogCat.INSTANCE.eventBuilder().setEventName("youku_long_video").send();

        if (Cornerstone.getCloudConfigProxy().isExpected("config_jump_native_youku", "on", true)) {
            if (outsideVideo != null) {
                // Youku is detected by its package name; when it is missing, the web page opens
                // instead.
                boolean youkuExist = ApplicationUtil.isPackageInstalled("com.youku.phone");
                if (youkuExist) {
                    // The flag defaults to false, so the confirmation dialog shows until its
                    // positive button sets it; the dialog listener performs the jump.
                    boolean hasJumpOnce = Cornerstone.getLocalKVProxy().getBoolean("jumpNativeYoukuCurrent", false);
                    if (!hasJumpOnce) {
                        TicketListAlertDialog dialog = new TicketListAlertDialog();
                        dialog.setTicketListAlertDialog("启动应用", "前往优酷为您播放视频", "拒绝", "同意");
                        dialog.setOnBottomActionBtnClickListener(new MoAlertDialog.OnBottomActionBtnClickListener() {
                            @Override
                            public void onActionBtnClick(int id, Object extra) {
                                // Every button dismisses the dialog; only the positive one first
                                // stores the choice and opens the video in the Youku app.
                                if (id == dialog.getPOSITIVE_BUTTOM()) {
                                    Cornerstone.getLocalKVProxy().putBoolean("jumpNativeYoukuCurrent", true);
                                    MovieNavigator.openAppUrl(outsideVideo.androidUrl, "com.youku.phone");
                                }
                                dialog.dismiss();
                            }
                        });
                        // The jump waits for the user's button choice, so the method returns
                        // before any navigation.
                        dialog.show(context, "goToPlayYoukuFilm dialog");
                    } else {
                        MovieNavigator.openAppUrl(outsideVideo.androidUrl, "com.youku.phone");
                    }
                } else {
                    MovieNavigator.openUrl(context, outsideVideo.h5Url);
                }
            } else {
                Bundle bundle = BundleFactory.create("showid",showId, "videoid",videoId);
                // The first video is marked to auto-play only when the caller is
                // LongVideoListActivity; otherwise the flag is an empty string.
                bundle.putString("should_play_first_video", context instanceof LongVideoListActivity ? "should_play" : "");
                MovieNavigator.navigate(context,"filmvideo", bundle);
            }
        } else if ((status==1||status==0)&&!TextUtils.isEmpty(yuKuCode)) {
            if (outsideVideo != null) {
                MovieNavigator.openUrl(context, outsideVideo.h5Url);
            }
        } else if (status == 2 || status == 3 || outsideVideo == null) {

            // With the system player forced, the web page opens instead, and nothing opens if
            // there is no outsideVideo.
            if (VideoRecyclerManager.getInstance().isForceSystemPlayer()) {
                if (outsideVideo != null) {
                    MovieNavigator.openUrl(context, outsideVideo.h5Url);
                }
            } else {
                Bundle bundle = BundleFactory.create("showid",showId, "videoid",videoId);

                if (context instanceof LongVideoListActivity) {
                    bundle.putString("should_play_first_video", "should_play");
                } else {
                    bundle.putString("should_play_first_video", "");
                }

                MovieNavigator.navigate(context,"filmvideo", bundle);
            }
        } else {
            // Any other status with an outsideVideo opens its web page.
            if (outsideVideo != null) {
                MovieNavigator.openUrl(context, outsideVideo.h5Url);
            }
        }
    }
}
