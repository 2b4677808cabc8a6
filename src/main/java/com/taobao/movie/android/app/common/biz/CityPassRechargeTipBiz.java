/*
 * Shows the logged-in user a city-pass recharge tip and a one-time overdue dialog for their
 * current city, both driven by the same advertise-tips request. The tip is posted on the EventBus
 * and remembered in memory once markTipShown is called; the dialog flag is kept in MovieCacheSet
 * per user and city. When there is a background image, the dialog waits for it to load. A login
 * broadcast retries the dialog, and release cancels requests by the owner ids used to send them.
 */
package com.taobao.movie.android.app.common.biz;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.citypass.CityPassOverdueDialog;
import com.taobao.movie.android.common.filmcitypasstip.ShowFilmCityPassTipEvent;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.citypass.AdvertiseTipsVo;
import com.taobao.movie.android.integration.citypass.CityPassDialogVo;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.CDNHelper;
import com.taobao.movie.android.utils.MovieCacheSet;

import de.greenrobot.event.EventBus;

import java.util.HashSet;

public class CityPassRechargeTipBiz {
    private RegionExtService regionService;
    private LoginExtService loginService;
    private OscarExtService oscarService;
    private MovieCacheSet cacheSet;

    /**
     * Built lazily on first call, so every caller shares one instance and with it shownTipKeys and
     * the login receiver.
     */
    public static CityPassRechargeTipBiz getInstance() {
        if (instance == null) {
            instance = new CityPassRechargeTipBiz();
        }
        return instance;
    }

    private static CityPassRechargeTipBiz instance;
    /**
     * In-memory record of tip keys already displayed; release clears it, so tips can reappear
     * afterwards.
     */
    private HashSet<String> shownTipKeys = new HashSet<>();
    /**
     * Key of the most recent requestTip call; markTipShown moves it into shownTipKeys.
     */
    private String currentTipKey;

    private CityPassRechargeTipBiz() {
        this.regionService = new RegionExtServiceImpl();
        this.loginService = new LoginExtServiceImpl();
        this.oscarService = new OscarExtServiceImpl();
        this.cacheSet = MovieCacheSet.getInstance();
    }

    /**
     * Records the key set by the latest requestTip, so call it after the tip is actually
     * displayed.
     */
    public void markTipShown() {
        shownTipKeys.add(currentTipKey);
        currentTipKey = "";
    }


    /**
     * The key joins userId and cityCode with no separator, e.g. user 42 in city 330100 gives
     * "CITY_PASS_TIP_KEY42330100"; the request is tagged with oscarService.hashCode(), which
     * release cancels.
     */
    public void requestTip() {
        if (LoginHelper.isLogin()) {
            currentTipKey = tipKey();
            if (!shownTipKeys.contains(currentTipKey)) {
                oscarService.getTppAdvertiseTips(oscarService.hashCode(), regionService.getUserRegion().cityCode, "showList", new MtopResultSimpleListener() {
                    @Override
                    public void onSuccess(Object result) {
                        showCityPassTip((AdvertiseTipsVo) result);
                    }

                    public void showCityPassTip(AdvertiseTipsVo vo) {
                        // Posts an event only when the response carries a tip with a non-empty
                        // name; otherwise nothing is shown.
                        if (vo != null && vo.cityPassTip != null && !TextUtils.isEmpty(vo.cityPassTip.name)) {
                            ShowFilmCityPassTipEvent event = new ShowFilmCityPassTipEvent();
                            event.desc = vo.cityPassTip.name;
                            event.url = vo.cityPassTip.url;
                            event.bannerTipVO = vo.cityPassTip;
                            EventBus.getDefault().post(event);
                        }
                    }
                });
            }
        }
    }


    public void requestOverdueDialog() {
        if (loginService.checkSessionValid()) {
            if (!isOverdueDialogShown()) {
                // Tagged with this object's hashCode, the owner id that release cancels alongside
                // the tip request.
                oscarService.getTppAdvertiseTips(hashCode(), regionService.getUserRegion().cityCode, "showList", new MtopResultSimpleListener() {
                    @Override
                    public void onSuccess(Object result) {
                        showDialogFromTips((AdvertiseTipsVo) result);
                    }

                    @Override
                    public void onFail(int nOprId, int httpCode, String msgCode) {
                    }

                    public void showDialogFromTips(AdvertiseTipsVo vo) {
                        if (vo != null) {
                            showOverdueDialog(vo.cityPassDialog);
                        }
                    }
                });
            }
        }
    }

    /**
     * Session and shown flag are checked again because this can be called directly as well as from
     * the async response. If bgPic is set, the dialog appears only when the download returns a
     * bitmap; a null bitmap leaves the flag unset, so a later call can try again.
     */
    public void showOverdueDialog(final CityPassDialogVo dialogVo) {
        if (loginService.checkSessionValid() && dialogVo != null && !isOverdueDialogShown()) {
            if (!TextUtils.isEmpty(dialogVo.bgPic)) {
                MovieAppInfo.getInstance().getUrlImageViewDownloader().download(
                        MovieAppInfo.getInstance().getContext(),
                        CDNHelper.getCdnUrl(MovieAppInfo.getInstance().getContext(), dialogVo.bgPic),
                        -1,
                        -1,
                        new MovieAppInfo.UrlImageViewDownloader.downloadResultListener() {
                            @Override
                            public void onResult(Bitmap bitmap) {
                                if (bitmap != null) {
                                    showDialog(dialogVo, bitmap);
                                }
                            }
                        });
            } else {
                showDialog(dialogVo, null);
            }
        }
    }

    /**
     * With no top activity the dialog is dropped and not marked shown. The user's city is stamped
     * on the dialog data before display.
     */
    final void showDialog(final CityPassDialogVo dialogVo, Bitmap bitmap) {
        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        if (activity != null) {
            if (regionService != null) {
                dialogVo.local_CityCode = regionService.getUserRegion().cityCode;
            }
            CityPassOverdueDialog dialog = new CityPassOverdueDialog(activity);
            dialog.setDialogVo(dialogVo);
            dialog.setBgBitmap(bitmap);
            // The flag is persisted only if tryShow reports the dialog was shown.
            if (dialog.tryShow()) {
                markOverdueDialogShown();
            }
        }
    }


    /**
     * An invalid session counts as "already shown", so every caller backs off without needing a
     * user id.
     */
    private boolean isOverdueDialogShown() {
        if (!loginService.checkSessionValid()) {
            return true;
        }
        return cacheSet.getBoolean(overdueDialogKey(), false);
    }

    private void markOverdueDialogShown() {
        cacheSet.putBoolean(overdueDialogKey(), true);
    }

    /**
     * The key is per user and city, e.g. "CITY_PASS_OVERDUE_DIALOG_42_330100", so moving to
     * another city allows the dialog once more.
     */
    private String overdueDialogKey() {
        return "CITY_PASS_OVERDUE_DIALOG_" + loginService.getLoginInfo().userId + "_" + regionService.getUserRegion().cityCode;
    }

    private String tipKey() {
        return "CITY_PASS_TIP_KEY" + loginService.getLoginInfo().userId + regionService.getUserRegion().cityCode;
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 1, so only an explicit 0 result triggers a retry of the
            // dialog.
            int actionResult = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            if (0 == actionResult) {
                requestOverdueDialog();
            }
        }
    };

    public void registerLoginReceiver() {
        // Removing first keeps repeated calls from registering the same receiver twice.
        LoginHelper.removeLoginReceiver(loginReceiver);
        LoginHelper.addLoginReceiver(loginReceiver);
    }

    public void release() {
        shownTipKeys.clear();
        LoginHelper.removeLoginReceiver(loginReceiver);
        this.regionService.cancel(hashCode());
        this.loginService.cancel(hashCode());
        // Cancels both owner ids: this.hashCode() for the dialog request and
        // oscarService.hashCode() for the tip request.
        this.oscarService.cancel(hashCode());
        this.oscarService.cancel(oscarService.hashCode());
    }
}
