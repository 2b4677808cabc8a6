/*
 * Shows a one-time content guide screen built from the "contentGuide" config, and can preload its
 * image ahead of time. Both paths read the same persisted cache flag, so preloading and showing
 * happen only while that flag is unset. showGuideIfNeeded sets the flag before it reads the
 * config.
 */
package com.taobao.movie.android.app.ui.common;

import android.text.TextUtils;

import com.alibaba.pictures.moimage.MoImageHelper;
import com.taobao.movie.android.app.ui.article.DiscoveryGuideActivity;
import com.taobao.movie.android.common.orangemodel.ContentGuideOrangeModel;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

public class DiscoveryGuideUtil {

    /**
     * 引导页图片是否显示过
     */
    private static boolean isGuideShown() {
        // The flag defaults to false, so a fresh cache counts as not shown.
        return MovieCacheSet.getInstance().getBoolean("discovery_new_guide_682", false);
    }

    /**
     * 预加载引导页的图片资源
     */
    public static void preloadGuideImage() {
        if (!isGuideShown()) {
            ContentGuideOrangeModel guideOrangeModel = (ContentGuideOrangeModel)ConfigUtil.getConfigCenterObj(ContentGuideOrangeModel.class, "contentGuide");
            if (guideOrangeModel != null && !TextUtils.isEmpty(guideOrangeModel.image)) {
                // The image URL is rewritten through CDNHelper before it is preloaded.
                String newUrl = CDNHelper.getInstance().convertUrl(MovieAppInfo.getInstance().getContext(), guideOrangeModel.image);
                MoImageHelper.INSTANCE.preload(newUrl);
            }
        }
    }

    /**
     * 显示发现页引导，只显示一次
     */
    public static void showGuideIfNeeded(BaseActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Returning here leaves the flag unset, so a user who later becomes gray still gets the
        // guide once.
        if (!UserProfileWrapper.getInstance().isGrayUser()) {
            //非灰度用户不显示
            return;
        }
        if (!isGuideShown()) {
            setGuideShown();//保存标记，下次不再显示
            ContentGuideOrangeModel orangeModel = (ContentGuideOrangeModel)ConfigUtil.getConfigCenterObj(ContentGuideOrangeModel.class, "contentGuide");
            // Because the flag was set first, a missing config, an empty image or an empty schema
            // still uses up the single showing.
            if (orangeModel != null && !TextUtils.isEmpty(orangeModel.image) && !TextUtils.isEmpty(orangeModel.schema)) {
                // The config is packed into a BannerMo: schema becomes actionUrl and image becomes
                // smallPicUrl2.
                BannerMo mo = new BannerMo();
                mo.actionUrl = orangeModel.schema;
                mo.smallPicUrl2 = orangeModel.image;
                DiscoveryGuideActivity.start(activity, mo);
            }
        }
    }

    /**
     * 设置引导页图片显示过，以后不再显示
     */
    private static void setGuideShown() {
        MovieCacheSet.getInstance().putBoolean("discovery_new_guide_682", true);
    }
}
