/*
 * Sends video playback and preview reports. reportPlay logs a tracking event, then, depending on
 * the ReportPlayMo, posts a play record through the service, notifying an optional
 * OnReportPlayListener on success, and uploads the attached local data map. reportView logs a
 * separate tracking event and posts a preview record for view types 1 and 2 only. The service is
 * created in attachView, so both report methods need the presenter to be attached first.
 */
package com.taobao.movie.android.app.presenter.video;

import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import java.util.ArrayList;
import java.util.Map;

import unnamed.Logger4;
import unnamed.ShawshankOscarExtService;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class VideoReportPresenter extends BaseLceePresenter<MvpView> {
    public static final int DEFAULT_CODE = 0;
    protected OscarExtService oscarExtService;
    /**
     * Optional callback; null by default and invoked only after a play report succeeds.
     */
    private OnReportPlayListener reportPlayListener;//播放记录上报


    @Override
    public void attachView(MvpView view) {
        super.attachView(view);
        oscarExtService = new ShawshankOscarExtService();
    }

    /**
     * 播放记录上报
     */
    public void reportPlay(final ReportPlayMo reportPlayMo) {
        // The tracking event and the trackInfo copy happen only when smartVideoMo is a
        // SmartVideoMo; a null or other type skips both and leaves reportPlayMo.trackInfo
        // unchanged.
        if (reportPlayMo.smartVideoMo instanceof SmartVideoMo) {
            UtTracker.g.i().b("ReportVideoPlay").d("scm", ((SmartVideoMo) reportPlayMo.smartVideoMo).scm).d("reportReason", "" + reportPlayMo.reportReason).d("isAutoPlay", "" + reportPlayMo.isAutoPlay).d("isAutoPlay", "" + reportPlayMo.isAutoPlay).d("cityCode", reportPlayMo.cityCode).d("videoId", reportPlayMo.videoId).d("title", reportPlayMo.title).d("page", "" + reportPlayMo.page).d("targetId", reportPlayMo.targetId).d("feedId", reportPlayMo.feedId).d("categoryId", "" + reportPlayMo.videoType).d("priority", reportPlayMo.priority).d("distrType", reportPlayMo.distrType).d("track_info", ((SmartVideoMo) reportPlayMo.smartVideoMo).trackInfo).a();
            // Copied before the service call below, so the play report sent to the service carries
            // the same trackInfo as the tracking event.
            reportPlayMo.trackInfo = ((SmartVideoMo) reportPlayMo.smartVideoMo).trackInfo;
        }

        // A reportReason of 1001 skips the service play report, and with it the listener callback;
        // the local-data upload below still runs.
        if (reportPlayMo.reportReason != 1001) {
            oscarExtService.reportPlay(hashCode(), reportPlayMo, new MtopResultSimpleListener() {
                @Override
                public void onSuccess(@Nullable Object data) {
                    super.onSuccess(data);
                    if (reportPlayListener != null) {
                        reportPlayListener.reportPlaySuccess();
                    }
                }

                @Override
                public void onFail(int code, int bizCode, String msg) {
                    super.onFail(code, bizCode, msg);
                }
            });
        }

        // The single map is wrapped in a one-element list because reportLocalData takes a list; a
        // null map skips the upload and its log lines.
        if (reportPlayMo.reportDataMap != null) {
            Logger4.k("VideoReportPresenter", "report:" + reportPlayMo.reportDataMap.toString());
            ArrayList<Map<String, String>> list = new ArrayList<>();
            list.add(reportPlayMo.reportDataMap);
            // The outcome is only logged: the Boolean result on success, the code on failure.
            oscarExtService.reportLocalData(hashCode(), "PLAY_DAYU_VIDEO", list, new MtopResultSimpleListener<Boolean>() {
                @Override
                public void onSuccess(@Nullable Boolean data) {
                    super.onSuccess(data);
                    final int DEFAULT_CODE = 0;
                    Logger4.k("VideoReportPresenter", "reportDone:" + data);
                }

                @Override
                public void onFail(int code, int bizCode, String msg) {
                    super.onFail(code, bizCode, msg);
                    final int DEFAULT_CODE = 0;
                    Logger4.k("VideoReportPresenter", "reportFail:" + code);
                }
            });
        }
    }

    /**
     * 播放预览上报
     */
    public void reportView(final ReportPlayMo reportPlayMo) {
        // Unlike reportPlay, this event omits track_info and does not copy trackInfo onto
        // reportPlayMo.
        if (reportPlayMo.smartVideoMo instanceof SmartVideoMo) {
            UtTracker2.trackControl("NewReportPlay",
                    "scm", ((SmartVideoMo) reportPlayMo.smartVideoMo).scm,
                    "reportReason", "" + reportPlayMo.reportReason,
                    "isAutoPlay", "" + reportPlayMo.isAutoPlay,
                    "cityCode", reportPlayMo.cityCode,
                    "videoId", reportPlayMo.videoId,
                    "title", reportPlayMo.title,
                    "page", "" + reportPlayMo.page,
                    "targetId", reportPlayMo.targetId,
                    "feedId", reportPlayMo.feedId,
                    "categoryId", "" + reportPlayMo.videoType,
                    "priority", reportPlayMo.priority,
                    "distrType", reportPlayMo.distrType);
        }

        // Any viewType other than 1 or 2 returns here, after the tracking event has already been
        // sent.
        if (reportPlayMo.viewType != 1 && reportPlayMo.viewType != 2) {
            return;
        }
        //看点预览记录
        oscarExtService.reportView(hashCode(), reportPlayMo, new MtopResultSimpleListener() {
            @Override
            public void onSuccess(@Nullable Object data) {
                super.onSuccess(data);
            }

            @Override
            public void onFail(int code, int bizCode, String msg) {
                super.onFail(code, bizCode, msg);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
    }

    /**
     * Passing null turns off the success callback.
     */
    public void setReportPlayListener(OnReportPlayListener listener) {
        reportPlayListener = listener;
    }

    /**
     * Implemented by callers that need to know when a play report reached onSuccess.
     */
    public interface OnReportPlayListener {
        void reportPlaySuccess();
    }
}
