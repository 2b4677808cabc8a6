/*
 * Fills a banner in the host activity with the mini app's name, description and logo, and colours
 * it from the shared land config. Two callbacks feed one refresh routine: activity creation stores
 * a weak reference to the activity, and the arrival of app info copies name, logo, description and
 * id into fields, but only for launches marked "launchapp". Each callback then calls
 * refreshBanner, which does nothing until the activity is known. So whichever callback comes
 * second fills the views, and empty fields are skipped.
 */
package com.alipay.mobile.inside.extension;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.activity.StartClientBundle;
import com.alibaba.ariver.app.api.point.activity.ActivityHelperOnCreateFinishedPoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.extension.AppModelInitPoint;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.inside.AppInsideEnvironments;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.util.graphics.TinyAppImageUtils;
import com.alipay.mobile.nebulax.integration.mpaas.R;

import java.lang.ref.WeakReference;

public class AromeBannerExtension implements ActivityHelperOnCreateFinishedPoint, NodeAware<App>, AppModelInitPoint {

    /**
     * Held weakly so the extension does not keep the activity alive; written only in
     * onActivityHelperOnCreateFinished and read by refreshBanner.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set from setNode; while it is null, onGetAppInfo does nothing.
     */
    private App app;
    /**
     * These four stay null until updateAppInfo runs; refreshBanner skips any that are empty.
     */
    private String title;
    private String logoUrl;
    private String description;
    private String appId;

    @Override
    public void onInitialized() {
    }

    @Override
    public void onFinalized() {
    }

    @Override
    public void onActivityHelperOnCreateFinished(App app, FragmentActivity activity, StartClientBundle bundle) {
        // Stored before refreshing so refreshBanner can find the views; if app info already
        // arrived, this call is the one that shows it.
        activityRef = new WeakReference<>(activity);
        RVLogger.d("NebulaX.AriverIntAromeBannerExtension", "test mj onActivityHelperOnCreateFinished updateBannnerInfo");
        refreshBanner();
    }

    @Override
    public void setNode(WeakReference<App> weakReference) {
        // If the referent is already gone, app becomes null and later app-info callbacks are
        // ignored.
        this.app = weakReference.get();
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }


    @Override
    public void onGetAppInfo(AppModel appModel) {
        if (app != null) {
            // aromeSourceParams is a nested bundle inside the app's start parameters.
            Bundle aromeSourceParams = app.getStartParams().getBundle("aromeSourceParams");
            // Only a launch whose chInfo is "launchapp" copies the app info; any other launch
            // leaves the banner fields as they were.
            if (aromeSourceParams != null && "launchapp".equals(aromeSourceParams.getString("arome_chInfo"))) {
                updateAppInfo(appModel);
            } //else ignore non launchapp params.
            RVLogger.d("NebulaX.AriverIntAromeBannerExtension", "test mj onGetAppInfo updateBannnerInfo");
            // Refreshes even without new app info, so land-config colours still apply when the
            // activity is already known.
            refreshBanner();
        }
    }

    /**
     * Copies name, logo and description from the app info model plus the app id; a null model
     * leaves the previous values.
     */
    private void updateAppInfo(AppModel appModel){
        if (appModel != null) {
            this.title = appModel.getAppInfoModel().getName();
            this.logoUrl = appModel.getAppInfoModel().getLogo();
            this.description = appModel.getAppInfoModel().getDesc();
            this.appId = appModel.getAppId();
        }
    }

    private void refreshBanner(){
        // Returns silently before the activity is set or after it has been collected, which makes
        // calling it from both callbacks harmless.
        if (activityRef != null && activityRef.get() != null ) {
            RVLogger.d("NebulaX.AriverIntAromeBannerExtension", "test mj updateBannnerInfo ");
            final Activity activity = activityRef.get();
            if (!TextUtils.isEmpty(title)) {
                TextView textView = (TextView) activity.findViewById(R.id.arome_banner_title);
                if (textView != null) {
                    textView.setText(title);
                }
            }

            if (!TextUtils.isEmpty(description)) {
                TextView descTV = (TextView) activity.findViewById(R.id.arome_banner_desc);
                if (descTV != null) {
                    descTV.setText(description);
                }
            }

            if (!TextUtils.isEmpty(logoUrl)) {
                // The app id is passed with the logo URL to the image loader; the bitmap is
                // applied through H5Utils.runOnMain so the ImageView is only touched on the main
                // thread.
                TinyAppImageUtils.loadImage(logoUrl, appId, new H5ImageListener() {
                    @Override
                    public final void onImage(final Bitmap bitmap) {
                        H5Utils.runOnMain(new Runnable() {
                            @Override
                            public final void run() {
                                // activity is the strong local captured above, so it stays
                                // reachable until the image callback runs.
                                if (activity != null) {
                                    ImageView icon = (ImageView) activity.findViewById(R.id.arome_banner_icon);
                                    if (icon != null) {
                                        icon.setImageBitmap(bitmap);
                                    }
                                }
                            }
                        });
                    }
                });
            }

            // landConfig is process-wide state from AppInsideEnvironments; its colour strings are
            // parsed with Color.parseColor, for example "#RRGGBB".
            if (AppInsideEnvironments.getInstance().landConfig != null) {
                String titleColor = AppInsideEnvironments.getInstance().landConfig.getString("land_titleColor");
                if (!TextUtils.isEmpty(titleColor)) {
                    TextView textView = (TextView) activity.findViewById(R.id.arome_banner_title);
                    if (textView != null) {
                        textView.setTextColor(Color.parseColor(titleColor));
                    }
                }

                String subTitleColor = AppInsideEnvironments.getInstance().landConfig.getString("land_subTitleColor");
                if (!TextUtils.isEmpty(subTitleColor)) {
                    TextView descTV = (TextView) activity.findViewById(R.id.arome_banner_desc);
                    if (descTV != null) {
                        descTV.setTextColor(Color.parseColor(subTitleColor));
                    }
                }

                // The same land_PanelBg key also colours the recent-app panel, so both panels
                // share one background.
                String bgColor = AppInsideEnvironments.getInstance().landConfig.getString("land_PanelBg");
                if (!TextUtils.isEmpty(bgColor)) {
                    View bView = (View) activity.findViewById(R.id.arome_banner_view);
                    bView.setBackgroundColor(Color.parseColor(bgColor));
                }
            }
        }
    }

}
