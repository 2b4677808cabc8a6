/*
 * Re-fetches a playable address for a selected video before it is played. refreshVideo validates
 * the selection, shows a dialog, and picks a network code from the connection name. It then
 * queries oscarExtService, and the callback either writes the returned web URL into the selection
 * and asks the view to play it, or reports failure with the same result object. The service is
 * created in attachView, so refreshVideo must not run before a view is attached. Each method can
 * be handed to the $surgeonFlag dispatcher instead.
 */
package com.taobao.movie.android.app.presenter.article;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.vinterface.article.IDayuView;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.oscar.model.ContentVideoMo;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.VideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import unnamed.Logger;
import unnamed.NetworkTypeUtils;
import unnamed.ShawshankOscarExtService;
import unnamed.StringBuilderUtil;
import unnamed.UtTracker;

public class DayuPresenter extends BaseLceePresenter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Value given to the refreshType local in the success callback.
     */
    public static final int REFRESH_TYPE_NONE = 0;
    /**
     * Set only in attachView; it is null until a view has been attached.
     */
    protected OscarExtService oscarExtService;

    @Override
    public void attachView(MvpView view) {
        // The cast comes before the dispatch check, so a view that is not an IDayuView fails even
        // on the dispatched path.
        IDayuView dayuView = (IDayuView) view;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dayuView});
        } else {
            super.attachView(dayuView);
            this.oscarExtService = new ShawshankOscarExtService();
        }
    }

    /**
     * Returns whether the selected video qualified for a refresh, not whether the refresh worked;
     * the outcome arrives later through the view callbacks.
     */
    public boolean refreshVideo(final TopicContentResult topicContentResult) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, topicContentResult});
        } else if (topicContentResult == null) {
            return false;
        } else {
            VideoMo selectVideo = topicContentResult.selectVideo;
            // Only a Dayu-type video with both cid and videoIdStr set is refreshed. Any other
            // selection returns false without a request.
            if (selectVideo != null && selectVideo.isDayuVideo() && !TextUtils.isEmpty(selectVideo.cid) && !TextUtils.isEmpty(selectVideo.videoIdStr)) {
                Logger.log("DayuPresenter", StringBuilderUtil.create("refreshVideo:").append(selectVideo.source).append(",").append(selectVideo.webUrl).toString());
                // If no view is attached, nothing is requested, but the method still returns true.
                if (this.isViewAttached()) {
                    ((IDayuView) this.getView()).showRefreshVideoDialog();
                    String networkTypeName = NetworkTypeUtils.getNetworkType();
                    // 3 = wifi, 2 = mobile data or unknown, 1 = other networks
                    int networkType = 2;
                    // Trace: "WIFI" matches case-insensitively and gives 3, "4g" gives 2,
                    // "ethernet" gives 1, and an empty name keeps the default 2. The 3g/4g/5g
                    // comparisons are case-sensitive.
                    if (!TextUtils.isEmpty(networkTypeName)) {
                        if (networkTypeName.equalsIgnoreCase("wifi")) {
                            networkType = 3;
                        } else {
                            boolean is3g = networkTypeName.equals("3g");
                            networkType = 2;
                            if (!is3g && !networkTypeName.equals("4g") && !networkTypeName.equals("5g")) {
                                networkType = 1;
                            }
                        }
                    }

                    // this.hashCode() is passed as the request's first argument, and the callback
                    // reads topicContentResult from the enclosing call.
                    this.oscarExtService.queryDayuVideo(this.hashCode(), selectVideo.cid, selectVideo.videoIdStr, networkType, new MtopResultSimpleListener<ContentVideoMo>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onFail(int type, int code, String message) {
                            if (InstrumentAPI.support($surgeonFlag, "1")) {
                                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, type, code, message});
                            } else {
                                super.onFail(type, code, message);
                                if (DayuPresenter.this.isViewAttached()) {
                                    // Failures of type 2 show the server's message. Every other
                                    // type logs a DayuToastError control event and shows the fixed
                                    // retry text.
                                    if (type != 2) {
                                        UtTracker.trackControl("DayuToastError");
                                        ((IDayuView) DayuPresenter.this.getView()).onRefreshVideoFail("视频加载失败，请重试", topicContentResult);
                                    } else {
                                        ((IDayuView) DayuPresenter.this.getView()).onRefreshVideoFail(message, topicContentResult);
                                    }
                                }

                            }
                        }

                        @Override
                        public void onSuccess(@Nullable ContentVideoMo videoMo) {
                            if (InstrumentAPI.support($surgeonFlag, "2")) {
                                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, videoMo});
                            } else {
                                super.onSuccess(videoMo);
                                // Only a non-null reply with a non-empty webUrl counts as usable;
                                // anything else is reported as a failure with the fixed text.
                                if (videoMo != null && !TextUtils.isEmpty(videoMo.webUrl)) {
                                    videoMo.androidPhoneUrl = videoMo.webUrl;
                                    // Assigned but never read afterwards.
                                    int refreshType = DayuPresenter.REFRESH_TYPE_NONE;
                                    Logger.log("DayuPresenter", StringBuilderUtil.create("refreshVideoDone:").append(videoMo.source).append(",").append(videoMo.webUrl).toString());
                                    // Writes the new address into the caller's selectVideo, so the
                                    // object given to playDayuVideo carries the refreshed URL.
                                    topicContentResult.selectVideo.androidPhoneUrl = videoMo.androidPhoneUrl;
                                    if (DayuPresenter.this.isViewAttached()) {
                                        ((IDayuView) DayuPresenter.this.getView()).playDayuVideo(topicContentResult);
                                    }

                                } else {
                                    if (DayuPresenter.this.isViewAttached()) {
                                        ((IDayuView) DayuPresenter.this.getView()).onRefreshVideoFail("视频加载失败，请重试", topicContentResult);
                                    }

                                }
                            }
                        }
                    });
                }

                return true;
            } else {
                return false;
            }
        }
    }
}
