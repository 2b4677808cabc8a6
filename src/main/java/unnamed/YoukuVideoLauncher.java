/*
 * Decides where a long video opens: the app's own film video page, an external video app given by
 * its package name, or the video's H5 page. A config switch picks between two routes. With the
 * switch on, a missing OutsideVideo leads to the native page. Otherwise the external app is used
 * when it is installed, after a confirmation dialog while a stored flag is unset, and the H5 page
 * is the fallback. With the switch off, videoType, videoSid and the forced system player flag
 * choose between the native page and the H5 page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.activity.LongVideoListActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.TicketListAlertDialog;
import com.taobao.movie.android.integration.oscar.model.OutsideVideo;

/**
 * 跳转至第三方视频
 */

public class YoukuVideoLauncher {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 打开点播视频：原生视频列表、优酷客户端或H5页面
     */
    public static void openVideo(final Context activity, String showid, String videoid, int videoType, String videoSid, final OutsideVideo outsideVideo){
        // When the hook supports id "1", the whole call is handed to it and nothing below runs.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{activity, showid, videoid, videoType, videoSid, outsideVideo});
            return;
        }
        // A null context returns before the tracking event, so nothing is recorded.
        if(activity == null){
            return;
        }
        // 点播数据埋点
        UtTracker.INSTANCE.newEvent().setEventName("youku_long_video").send();
        final boolean isJumpNativeYouku = AppEntry.getConfigCenter().isExpected("config_jump_native_youku","on",true);
        if(isJumpNativeYouku){
            if(outsideVideo == null){
                // The native page gets showid and videoid, and should_play_first_video is
                // "should_play" only when called from a LongVideoListActivity, otherwise it is
                // empty.
                Bundle bundle = BundleBuilder.build("showid",showid,
                        "videoid",videoid);
                bundle.putString("should_play_first_video",activity instanceof LongVideoListActivity?"should_play":"");
                MovieNavigator.gotoActionAuto(activity,"filmvideo",bundle);
                return;
            } else {
                //跳转优酷APP
                if(AppInstallChecker.isInstalled("com.youku.phone")) {
                    //未设置直接跳转时，先询问用户
                    final boolean isJumpCurrent = AppEntry.getPreferences().getBoolean("jumpNativeYoukuCurrent", false);
                    if (!isJumpCurrent) {
                        final TicketListAlertDialog tkListAlertDlg = new TicketListAlertDialog();
                        tkListAlertDlg.setTicketListAlertDialog("\u542f\u52a8\u5e94\u7528", "\u524d\u5f80\u4f18\u9177\u4e3a\u60a8\u64ad\u653e\u89c6\u9891", "\u62d2\u7edd", "\u540c\u610f");
                        tkListAlertDlg.setOnBottomActionBtnClickListener(new MoAlertDialog.OnBottomActionBtnClickListener() {
                            @Override
                            public void onActionBtnClick(int id, Object extra) {
                                // Every button dismisses the dialog; only the positive one first
                                // stores the choice and opens the video in the other app.
                                if (id == tkListAlertDlg.getPOSITIVE_BUTTOM()) {
                                    AppEntry.getAbGroups().putBoolean("jumpNativeYoukuCurrent", true);
                                    MovieNavigator.openUrlWithPackage(outsideVideo.androidUrl, "com.youku.phone");
                                }
                                tkListAlertDlg.dismiss();
                            }
                        });
                        tkListAlertDlg.show(activity,"goToPlayYoukuFilm dialog");
                        return;
                    }
                    MovieNavigator.openUrlWithPackage(outsideVideo.androidUrl, "com.youku.phone");
                } else {
                    MovieNavigator.canOpenUrl(activity, outsideVideo.h5Url);
                }

            }

        }else {
            // Types 0 and 1 with a non-empty videoSid can only open the H5 page, and do nothing
            // when outsideVideo is null.
            if((videoType == 1 || videoType == 0) && !TextUtils.isEmpty(videoSid)){
                if(outsideVideo != null){
                    MovieNavigator.canOpenUrl(activity,outsideVideo.h5Url);
                }
            }else if(videoType == 2 || videoType == 3 || outsideVideo == null){
                final boolean forceSys = VideoRecyclerManager.getInstance().isForceSys();
                if(forceSys){
                    if(outsideVideo != null){
                        MovieNavigator.canOpenUrl(activity, outsideVideo.h5Url);
                    }
                    return;
                }
                Bundle bundle = BundleBuilder.build("showid",showid,
                        "videoid",videoid);
                bundle.putString("should_play_first_video",activity instanceof LongVideoListActivity?"should_play":"");
                MovieNavigator.gotoActionAuto(activity,"filmvideo",bundle);
            }else{
                // Reached only with a non-null outsideVideo, because a null one is taken by the
                // branch above; e.g. type 4 opens its H5 page.
                MovieNavigator.canOpenUrl(activity, outsideVideo.h5Url);
            }
        }
    }

}
