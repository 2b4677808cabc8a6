/*
 * Tracks a page's orientation, size in dp and layout mode in ContextStateCache, and reports layout
 * changes to the page. For responsive pages the constructor seeds the cache from the display; for
 * other pages it only asks for portrait. onConfigurationChanged refreshes the cache and shifts the
 * current mode into previousScreenMode. dispatchResponsiveLayout may force portrait, then calls
 * page.onResponsiveLayout with the mode and whether it changed. onDestroy clears the cached
 * entries. applyLayoutMode stores its result in the cache instead of returning it, so screenMode
 * is read back after each call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Display;

import com.alibaba.responsive.page.IResponsivePage;
import com.alibaba.responsive.page.orientation.OrientationWatcher;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

/**
 * ResponsivePage生命周期辅助类.
 */
public class ResponsivePageHelper {

    /**
     * 页面实现类.
     */
    private IResponsivePage page;

    /**
     * 布局方式.
     */
    private int screenMode;

    /**
     * 之前的布局方式.
     */
    private int previousScreenMode;

    /**
     * 旋转变化监听器.
     */
    private OrientationWatcher orientationListener;

    /**
     * 构造函数.
     *
     * @param page 页面
     */
    public ResponsivePageHelper(final IResponsivePage page) {
        this.page = page;
        Activity activity = page.getPageActivity();
        // Non-responsive pages skip all caching and only get a portrait request.
        if (OrientationHelper.isResponsive(activity)) {
            int widthDp;
            int heightDp;
            // 通过 Display 获取屏幕实际像素尺寸
            if ((activity instanceof Activity)) {
                Display display = ((Activity)activity).getWindowManager().getDefaultDisplay();
                if (null != display) {
                    android.util.DisplayMetrics metrics = DisplayUtils4.getDisplayMetrics(display);
                    widthDp = DisplayMetrics.getwidthPixels(metrics);
                } else {
                    widthDp = 0;
                }
            } else {
                widthDp = 0;
            }
            if ((activity instanceof Activity)) {
                Display display = ((Activity)activity).getWindowManager().getDefaultDisplay();
                if (null != display) {
                    android.util.DisplayMetrics metrics = DisplayUtils4.getDisplayMetrics(display);
                    heightDp = DisplayMetrics.getheightPixels(metrics);
                } else {
                    heightDp = 0;
                }
            } else {
                heightDp = 0;
            }
            float density = page.getPageActivity().getResources().getDisplayMetrics().density;
            // Converts pixels to dp by dividing by density and truncating. For example, 1080 px at
            // density 3.0 gives 360 dp.
            widthDp = (int)(widthDp/density);
            heightDp = (int)(heightDp/density);
            // isInMultiWindowMode needs API 24, hence the version check.
            if(Build.VERSION.SDK_INT >= 24
                    && page.getPageActivity().isInMultiWindowMode()) {
                //分屏时 用实际尺寸覆盖配置中的宽高
                page.getPageActivity().getResources().getConfiguration().screenWidthDp = widthDp;
                page.getPageActivity().getResources().getConfiguration().screenHeightDp = heightDp;
            }
            // The cache keeps orientation as primary, width dp as tertiary and height dp as
            // secondary. Secondary takes the configuration's height, which equals the
            // display-derived value only after the multi-window override above.
            ContextStateCache.getInstance().setPrimary(page.getPageActivity(),
                page.getPageActivity().getResources().getConfiguration().orientation);
            ContextStateCache.getInstance().setTertiary(page.getPageActivity(), widthDp);
            ContextStateCache.getInstance().setSecondary(page.getPageActivity(), page.getPageActivity().getResources().getConfiguration().screenHeightDp);
            // The mode is computed from the display-derived height even when the configuration
            // height was the one cached.
            applyLayoutMode(page.getPageActivity(), widthDp, heightDp);
            screenMode = ContextStateCache.getInstance()
                    .getQuaternary(page.getPageActivity());

            // A watcher is created only when orientation is not managed through
            // ResponsiveSettings. onDestroy releases it.
            if (!ResponsiveSettings.isOrientationManaged(page.getPageActivity())) {
                SingletonHolder.getInstance();
                orientationListener = new OrientationWatcher(page.getPageActivity());
            }
        } else {
            SingletonHolder.getInstance();
            // 默认竖屏
            if (null != page.getPageActivity() && page.getPageActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                ActivityOrientationUtil.setOrientation(page.getPageActivity(),
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * 布局组合处理.
     *
     * @param context 上下文
     * @param screenWidthDp 屏幕宽(dp)
     * @param screenHeightDp 屏幕高(dp)
     */
    private void applyLayoutMode(final Context context, int screenWidthDp, int screenHeightDp) {
        // Mode 1000 stays unless one of the rules below matches.
        int screenMode = 1000;
        // For example, a 900 x 380 dp screen gives 380 * 2.3 = 874, which is at most 900, so it
        // gets 1002 when the wide layout is enabled.
        if (ResponsiveSettings.isWideLayoutEnabled() && screenHeightDp * 2.3 <= screenWidthDp){
            //屏幕的宽高比大于2.3 按照大屏样式走
            screenMode = 1002;
        } else {
            //判断是横屏还是竖屏
            boolean isLandscape = screenHeightDp <= screenWidthDp * 1.25f;
            EnvironmentChecker.getInstance();
            //宽度也足够大时 才按大屏横屏处理
            if (screenWidthDp >= (int) (400 * 1.67) && isLandscape) {
                screenMode = 1001;
            }
        }
        ContextStateCache.getInstance().setQuaternary(context, screenMode);
    }

    /**
     * onConfigurationChanged.
     * 根据最新的配置更新缓存的屏幕状态和布局方式.
     * @param newConfig 最新的配置
     */
    public void onConfigurationChanged(final Configuration newConfig) {
        if (OrientationHelper.isResponsive(page.getPageActivity())) {
            Activity activity = page.getPageActivity();
            // Only when orientation is managed and portrait is forced is a landscape configuration
            // rewritten to portrait before caching. This modifies the passed Configuration object
            // itself.
            if (ResponsiveSettings.isOrientationManaged(page.getPageActivity())
                    && ResponsiveSettings.isPortraitForced(page.getPageActivity())) {
                int requestedOrientation = page.getPageActivity().getRequestedOrientation();
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                        && requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    //当前配置是横屏，但页面要求竖屏，则不触发横屏样式布局
                    newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
                }
            }
            // Unlike the constructor, these updates take their sizes from the configuration's dp
            // values.
            ContextStateCache.getInstance().setPrimary(activity, newConfig.orientation);
            ContextStateCache.getInstance().setTertiary(activity, newConfig.screenWidthDp);
            ContextStateCache.getInstance().setSecondary(activity, newConfig.screenHeightDp);
            applyLayoutMode(activity, newConfig.screenWidthDp, newConfig.screenHeightDp);
            // The old mode is saved before the new one is read, so dispatchResponsiveLayout can
            // report whether it changed.
            previousScreenMode = screenMode;
            screenMode = ContextStateCache.getInstance()
                    .getQuaternary(page.getPageActivity());
        }
    }

    /**
     * onDestroy.
     */
    public void onDestroy() {
        // Clears this activity's cached entries and releases the watcher if one was created.
        ContextStateCache.getInstance().removeForContext(page.getPageActivity());
        if (null != orientationListener) {
            orientationListener.release();
        }
    }

    /**
     * 分发响应式布局处理.
     *
     * @param config 当前配置
     */
    public void dispatchResponsiveLayout(final Configuration config) {
        if (OrientationHelper.isResponsive(page.getPageActivity())) {
            // Portrait is re-requested only when a watcher exists, portrait is forced and the page
            // currently requests either landscape orientation.
            if (null != orientationListener && ResponsiveSettings.isPortraitForced(page.getPageActivity())) {
                int orientation = page.getPageActivity().getRequestedOrientation();
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    float screenHeightDp = ContextStateCache.getInstance()
                            .getSecondary(page.getPageActivity());
                    float screenWidthDp = ContextStateCache.getInstance()
                            .getTertiary(page.getPageActivity());
                    EnvironmentChecker.getInstance();
                    float widthLimit = 400;
                    // Portrait is requested only when the value cached as secondary exceeds 400
                    // and the one cached as tertiary is at most 400.
                    if (screenHeightDp > widthLimit) {
                        EnvironmentChecker.getInstance();
                        if (screenWidthDp <= widthLimit) {
                            ActivityOrientationUtil.setOrientation(page.getPageActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }
            }
            // previousScreenMode starts at 0, so before any configuration change the flag is true
            // whenever screenMode is nonzero.
            page.onResponsiveLayout(config, screenMode, previousScreenMode != screenMode);
        }
    }
}
