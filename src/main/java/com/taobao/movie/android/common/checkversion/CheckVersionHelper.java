/*
 * Asks a remote update service whether a newer app build exists and reports the answer to an
 * UpdateListener. checkVersion builds an UpdateListRequest from device, network, login and region
 * data. It attaches an interceptor that adds the installed package's MD5 when the request is
 * processed, then sends the request. Cached and fresh responses both go through
 * dispatchUpdateResult, which checks the response and picks an UpdateMode from its priority; a
 * failed request goes straight to onError.
 */
package com.taobao.movie.android.common.checkversion;

import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.common.checkversion.model.UpdateListRequest;
import com.taobao.movie.android.common.checkversion.model.UpdateResponse;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;

import unnamed.AppUpdateHelper2;
import unnamed.LoggingShawshankListener;
import unnamed.Logger4;
import unnamed.NetworkTypeUtils;
import com.taobao.movie.shawshank.ShawshankResponse;

public class CheckVersionHelper {
    /**
     * 更新类型：普通更新、强制更新、静默更新
     */
    public enum UpdateMode {
        NORMAL,
        FORCE,
        SILENCE,
    }

    /**
     * Each call of dispatchUpdateResult triggers exactly one of these three callbacks.
     */
    public interface UpdateListener {
        /**
         * 不需要更新
         */
        void alreadyLasted();

        /**
         * 需要更新
         *
         * @param updateMode 更新类型
         * @param updateInfo 更新信息
         */
        void needUpdate(UpdateMode updateMode, UpdateInfo updateInfo);

        /**
         * 更新出错
         */

        void onError();
    }


    /**
     * Decides the outcome in three stages: no update, incomplete update data, then the update
     * mode. The listener is called here without a null check.
     */
    static void dispatchUpdateResult(UpdateResponse updateResult, UpdateListener listener) {
        //无更新
        if (updateResult == null || !"true".equalsIgnoreCase(updateResult.hasAvailableUpdate)) {
            listener.alreadyLasted();
            return;
        }

        // An update is reported only when description, download URL and version are non-empty and
        // size is positive; a size of 0 gives onError, not alreadyLasted.
        if (updateResult.updateInfo == null
                || TextUtils.isEmpty(updateResult.updateInfo.info)
                || TextUtils.isEmpty(updateResult.updateInfo.url)
                || TextUtils.isEmpty(updateResult.updateInfo.version)
                || updateResult.updateInfo.size <= 0) {
            listener.onError();
            return;
        }

        UpdateMode updateMode;
        // Priority 1 maps to FORCE and 2 to SILENCE; 0 and any other value, such as 3 or -1, fall
        // back to NORMAL.
        switch (updateResult.updateInfo.pri) {
            case 1:
                updateMode = UpdateMode.FORCE;
                break;
            case 2:
                updateMode = UpdateMode.SILENCE;
                break;
            case 0:
            default:
                updateMode = UpdateMode.NORMAL;
                break;
        }
        listener.needUpdate(updateMode, updateResult.updateInfo);
    }

    public static void checkVersion(final ContextWrapper context, String name, String version, final UpdateListener listener) {
        Shawshank shawshank = new Shawshank();
        final ShawshankRequest<UpdateResponse> shawshankRequest = new ShawshankRequest<>();
        String userId = null;
        String cityName = null;
        // The login and region lookups are best effort: an exception leaves userId or cityName
        // null, and the request is still sent. If the region lookup fails after the login lookup,
        // the user id already read is kept.
        try {
            userId = LoginHelper.getLoginInfo().userId;
            RegionExtServiceImpl regionExtService = new RegionExtServiceImpl();
            RegionMo regionMo = regionExtService.getUserRegion();
            if (regionMo != null) {
                cityName = regionMo.regionName;
            }
        } catch (Exception e) {
            Logger4.log("CheckVersionHelper", "checkVersion");
        }
        final UpdateListRequest updateListRequest = new UpdateListRequest();
        // The SDK level is sent as a decimal string, e.g. 33 becomes "33".
        updateListRequest.setAndroidVersion(Build.VERSION.SDK_INT + "");
        updateListRequest.setNetStatus(getNetType(context));
        updateListRequest.setGroup("movie4android");
        updateListRequest.setName(name);
        updateListRequest.setVersion(version);
        updateListRequest.setBrand(com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getBRAND());
        updateListRequest.setModel(MovieAppInfo.getInstance().getOsModel());
        // The MD5 starts null and is set by the interceptor below when the request is processed,
        // only if a checksum can be read.
        updateListRequest.setMd5(null);
        updateListRequest.setUserId(userId);
        updateListRequest.setCity(cityName);
        shawshankRequest.setRequest(updateListRequest);
        shawshankRequest.setClz(UpdateResponse.class);
        shawshankRequest.setAutoCancel(false);
        shawshankRequest.setMovieApi(false);
        shawshankRequest.setShawshankInterceptor(new ShawshankInterceptor() {
            @Override
            public boolean process() {
                String md5 = AppUpdateHelper2.getApkMd5(context);
                if (!TextUtils.isEmpty(md5)) {
                    updateListRequest.setMd5(md5);
                }
                // Returning true lets the request proceed whether or not an MD5 was found.
                return true;
            }
        });

        shawshankRequest.setListener(new LoggingShawshankListener<UpdateResponse>() {
                                         // Set when a cached response has already been dispatched,
                                         // so onSuccess does not call the listener a second time
                                         // for the same check.
                                         boolean cached;

                                         @Override
                                         public void hitCache(boolean isFromCache, @NonNull ShawshankResponse<UpdateResponse> response) {
                                             if (isFromCache) {
                                                 dispatchUpdateResult(response.data, listener);
                                             }
                                             this.cached = isFromCache;
                                         }

                                         @Override
                                         public void onSuccess(@NonNull ShawshankResponse<UpdateResponse> response) {
                                             // Delivers the network result only when hitCache did
                                             // not report a cache hit earlier.
                                             if (!cached) {
                                                 dispatchUpdateResult(response.data, listener);
                                             }
                                         }

                                         @Override
                                         public void onFail(@NonNull ShawshankResponse<UpdateResponse> response) {
                                             // Unlike the success paths, the failure path
                                             // tolerates a null listener.
                                             if (listener != null) {
                                                 listener.onError();
                                             }
                                         }
                                     }

        );
        shawshank.sendRequest(shawshankRequest, true);
    }

    /**
     * 将网络类型映射为请求使用的网络状态码
     */
    private static int getNetType(ContextWrapper context) {
        // Maps the network type to the service's numeric code: "2g" 1, "3g" 2, "4g" 3, "wifi" 10;
        // any other string, such as "5g", leaves 0.
        String type = NetworkTypeUtils.getNetworkType();
        int typeInt = 0;
        switch (type) {
            case "2g":
                typeInt = 1;
                break;
            case "3g":
                typeInt = 2;
                break;
            case "4g":
                typeInt = 3;
                break;
            case "wifi":
                typeInt = 10;
                break;
            default:
                break;
        }
        return typeInt;
    }

}
