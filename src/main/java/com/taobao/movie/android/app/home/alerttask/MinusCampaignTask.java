/*
 * Shows a full-screen campaign dialog as an overlay task, keeping a list of banners for it. The
 * list comes from the constructor and can be replaced through setBanners. start passes the top
 * activity, the banners and this task to MinusCampaignUtil.showMinusDialog. show calls
 * MinusCampaignUtil.startMinusDialog instead.
 */
package com.taobao.movie.android.app.home.alerttask;

import android.app.Activity;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeLottieSwitchHelper;
import com.taobao.movie.android.common.minuscampaign.MinusCampaignUtil;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.TaskAlias;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@TaskAlias(alias = "首页全屏活动弹窗", code = 111)
public class MinusCampaignTask extends OverlayTaskDelegate {
    private static transient IpChange $ipChange;
    /**
     * Set by the constructor without any check, so it can be null or empty if the caller passes
     * that; only setBanners filters.
     */
    private List<BannerMo> banners;

    public MinusCampaignTask(List<BannerMo> list) {
        this.type = 1;
        this.classifyType = 100;
        this.banners = list;
    }

    public void setBanners(@Nullable List<BannerMo> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-171226671")) {
            ipChange.ipc$dispatch("-171226671", new Object[]{this, list});
        } else if (!DataUtil.isEmpty(list)) {
            this.banners = list;
        }
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "678263335")) {
            ipChange.ipc$dispatch("678263335", new Object[]{this});
            return;
        }
        // show and start both pass the same feed Lottie switch from HomeLottieSwitchHelper.
        MinusCampaignUtil.startMinusDialog(HomeLottieSwitchHelper.Companion.getInstance().isLottieFeedEnabled());
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void start() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1208272612")) {
            ipChange.ipc$dispatch("1208272612", new Object[]{this});
            return;
        }
        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        // With no top activity, no dialog is shown and nothing else happens in this method.
        if (activity != null) {
            // Passing this task lets MinusCampaignUtil tie the dialog back to the overlay task
            // that opened it.
            MinusCampaignUtil.showMinusDialog(activity, this.banners, this, HomeLottieSwitchHelper.Companion.getInstance().isLottieFeedEnabled());
        }
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void cancel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1408934346")) {
            ipChange.ipc$dispatch("1408934346", new Object[]{this});
        }
    }
}
