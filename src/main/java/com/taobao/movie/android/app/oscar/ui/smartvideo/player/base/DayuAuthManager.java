/*
 * Fetches a playable URL for a Dayu video through OscarExtService.queryDayuVideo, picking a source
 * type from the current network type. On success it stores the returned URL and size under the
 * "sd" key of the model's maps, then notifies a DayuAuthResultListener. The model's onAuth flag is
 * true while a request is pending and is cleared on success, on an empty result and on failure.
 * canAuthorize tells callers whether a model qualifies before they request.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ContentVideoMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import java.util.HashMap;

import unnamed.NetworkTypeUtils;
import unnamed.ServiceLocator;
import unnamed.ShawshankOscarExtService;
import unnamed.StringBuilderUtil2;

public class DayuAuthManager {
    private static transient ISurgeon $surgeonFlag;

    private OscarExtService extService;

    public DayuAuthManager() {
        // The service is looked up by class name, and a null result falls back to
        // ShawshankOscarExtService, so extService is non-null once the constructor finishes.
        extService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        if (null == extService) {
            extService = new ShawshankOscarExtService();
        }
    }

    public void requestAuth(final SmartVideoMo smartVideoMo, final DayuAuthResultListener dayuAuthResultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, smartVideoMo, dayuAuthResultListener});
            return;
        }
        // Null input returns silently and the listener is never called.
        if (null == smartVideoMo || null == dayuAuthResultListener) {
            return;
        }

        smartVideoMo.onAuth = true;
        // Network type mapping: "wifi" in any case gives 3; exactly "3g", "4g" or "5g" gives 2;
        // empty or null gives 2; any other string keeps 1. For example, "WIFI" maps to 3, while
        // "4G" stays 1 because equals is case-sensitive.
        int sourceType = 1;
        String mNetworkType = NetworkTypeUtils.getNetworkType();
        if (!TextUtils.isEmpty(mNetworkType)) {
            if (mNetworkType.equalsIgnoreCase("wifi")) {
                sourceType = 3;
            } else if (mNetworkType.equals("3g") || mNetworkType.equals("4g") || mNetworkType.equals("5g")) {
                sourceType = 2;
            }
        } else {
            sourceType = 2;
        }
        smartVideoMo.onAuth = true;
        // The result arrives later in the callback, which is why the model and listener are final
        // and captured here.
        extService.queryDayuVideo(hashCode(), smartVideoMo.extId, smartVideoMo.videoSourceId, sourceType, new MtopResultSimpleListener<ContentVideoMo>() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@Nullable ContentVideoMo mo) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, mo});
                    return;
                }

                // A null result counts as failure.
                if (null != mo) {
                    if (null == smartVideoMo.playUrl) {
                        smartVideoMo.playUrl = new HashMap<String, String>();
                    }
                    // Missing maps are created on demand. Only the "sd" entries are overwritten,
                    // so other keys already present are kept.
                    smartVideoMo.playUrl.put("sd", mo.webUrl);
                    if (null == smartVideoMo.playSize) {
                        smartVideoMo.playSize = new HashMap<String, String>();
                    }
                    // The numeric size is turned into text; a size of 1024 becomes "1024".
                    smartVideoMo.playSize.put("sd", StringBuilderUtil2.create("").append(mo.size).toString());
                    // onAuthDone runs before onAuth is cleared and before the listener hears of
                    // success.
                    smartVideoMo.onAuthDone();
                    smartVideoMo.onAuth = false;
                    dayuAuthResultListener.onAuthSuccess(smartVideoMo);
                } else {
                    smartVideoMo.onAuth = false;
                    dayuAuthResultListener.onAuthFailed(smartVideoMo);
                }
            }

            @Override
            public void onFail(int errorCode, int bizCode, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, errorCode, bizCode, msg});
                    return;
                }
                // The superclass handling runs first, then the flag is cleared and failure is
                // reported.
                super.onFail(errorCode, bizCode, msg);
                smartVideoMo.onAuth = false;
                dayuAuthResultListener.onAuthFailed(smartVideoMo);
            }
        });
    }

    public boolean canAuthorize(SmartVideoMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, mo});
        }
        if (null == mo) {
            return false;
        }
        // Only a Dayu video with a non-empty videoSourceId qualifies; a null model gives false.
        if (mo.isDayuVideo() && !TextUtils.isEmpty(mo.videoSourceId)) {
            return true;
        }
        return false;
    }

}
