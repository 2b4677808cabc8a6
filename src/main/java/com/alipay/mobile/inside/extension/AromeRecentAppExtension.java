/*
 * Builds the recent-apps list shown in the panel and launches an app when one of its rows is
 * tapped. Setup needs both activity creation and the app's info: pendingCount starts at 2, each
 * callback decrements it, and setupRecentAppView runs when it reaches 0, or right away on activity
 * creation for H5 container app ids. Setup styles the panel and sizes the rows, then works on an
 * IO thread. There it records the current app in AromeRecentAppStorage when it was started via
 * "launchapp" and saving is allowed, reads the stored map and requests the icons. Finally it
 * attaches a RecentAppAdapter on the main thread that lists entries in reverse, highlights the top
 * row and relaunches an entry on click.
 */
package com.alipay.mobile.inside.extension;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.activity.StartClientBundle;
import com.alibaba.ariver.app.api.point.activity.ActivityHelperOnCreateFinishedPoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.extension.AppModelInitPoint;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.inside.AppInsideEnvironments;
import com.alipay.mobile.inside.dbdao.AromeRecentAppModel;
import com.alipay.mobile.inside.dbdao.AromeRecentAppStorage;
import com.alipay.mobile.inside.view.RecentAppItemView;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.util.graphics.TinyAppImageUtils;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.integration.mpaas.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 点亮面板中的最近使用列表
 */
public class AromeRecentAppExtension implements ActivityHelperOnCreateFinishedPoint, NodeAware<App>, AppModelInitPoint {

    /**
     * Created on the main thread once the IO work has built the list.
     */
    RecentAppAdapter adapter;
    /**
     * Set by onGetAppInfo and read on the IO thread to build the stored entry; if setup runs
     * before app info arrives, as on the H5 path, it is null and nothing is saved.
     */
    AppModel appModel;

    /**
     * Id of the entry bound at row 0; doLaunchRecentApp ignores taps on it.
     */
    private String currentAppId;
    /**
     * Both sizes are computed in setupRecentAppView before the adapter exists and are passed to
     * every row view.
     */
    protected int mRecentAppItemWidth;
    protected int mRecentAppItemHeight;
    App app = null;
    private Activity activity;

    @Override
    public void onInitialized() {
    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void setNode(WeakReference<App> weakReference) {
        // A cleared reference keeps any previously stored app instead of overwriting it with null.
        App app = weakReference.get();
        if (app != null) {
            this.app = app;
        }
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }


    /**
     * Counts the two prerequisites; for example, activity creation brings it to 1 and app info
     * then brings it to 0, which triggers setup.
     */
    private AtomicInteger pendingCount = new AtomicInteger(2);

    @Override
    public void onActivityHelperOnCreateFinished(App app, FragmentActivity activity, StartClientBundle bundle) {
        this.activity = activity;
        int ret = pendingCount.decrementAndGet();
        // For H5 container apps setup can run here and again when app info later brings the count
        // to 0.
        if (ret == 0  || H5AppUtil.isH5ContainerAppId(app.getAppId())) {// H5 container apps set up the view without waiting for onGetAppInfo
            setupRecentAppView();
        }
    }

    private void setupRecentAppView() {
        if (AppInsideEnvironments.getInstance().landConfig != null) {
            String titleColor = AppInsideEnvironments.getInstance().landConfig.getString("land_titleColor");
            if (!TextUtils.isEmpty(titleColor)) {
                TextView textView = (TextView) activity.findViewById(R.id.arome_recent_app_title);
                if (textView != null) {
                    textView.setTextColor(Color.parseColor(titleColor));
                }
            }

            String recentAppBgColor = AppInsideEnvironments.getInstance().landConfig.getString("land_PanelBg");
            if (!TextUtils.isEmpty(recentAppBgColor)) {
                View view = activity.findViewById(R.id.arome_recent_app_view);
                view.setBackgroundColor(Color.parseColor(recentAppBgColor));
            }
        }

        //set item width and height
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.arome_recent_app_scroll_view);
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // One fifth of the scroll view's layout height per row; for example, a height of 500 gives
        // rows of 100 so five fit.
        mRecentAppItemHeight = layoutParams.height / 5;
        RVLogger.d("NebulaX.AriverInt:AromeRecentAppExtension", "test mj item height: " + mRecentAppItemHeight);
        mRecentAppItemWidth = layoutParams.width;

        final RecyclerView view = (RecyclerView) activity.findViewById(R.id.arome_recent_app_list_view);
        view.setHasFixedSize(true);
        // A LinearLayoutManager with default settings lays the rows out vertically.
        view.setLayoutManager(new LinearLayoutManager(this.activity));


        // Storage and image work run on the IO executor; the RecyclerView is captured as a final
        // local so the adapter can be attached later.
        ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
            @Override
            public void run() {
                AromeRecentAppModel currentApp = null;
                boolean shouldSaveToCache = true;
                Bundle aromeSourceParams = app.getStartParams().getBundle("aromeSourceParams");
                if (aromeSourceParams != null && "launchapp".equals(aromeSourceParams.getString("arome_chInfo"))) {
                    RVLogger.d("NebulaX.AriverInt:AromeRecentAppExtension", "tiny app is from launchapp ");
                    Bundle landConfig = aromeSourceParams.getBundle("landConfig");
                    // Saving defaults to true when landConfig is missing or has no saveToRecent
                    // key.
                    shouldSaveToCache = (landConfig == null || landConfig.getBoolean("saveToRecent", true));
                    if (!shouldSaveToCache) {
                        RVLogger.d("NebulaX.AriverInt:AromeRecentAppExtension", "not save to recent, don't update recent app list");
                    } else if (appModel != null) {
                        RVLogger.d("NebulaX.AriverInt:AromeRecentAppExtension", "test mj , update recent app list " + appModel.getAppId());
                        //add to lru cache
                        currentApp = new AromeRecentAppModel();
                        currentApp.setAppId(appModel.getAppId());
                        currentApp.setAppName(appModel.getAppInfoModel().getName());
                        currentApp.setIconUrl(appModel.getAppInfoModel().getLogo());
                        currentApp.setUpdateTime(System.currentTimeMillis());

                        // showType falls back to 123 when landConfig lacks it; a missing
                        // arome_launchWidth reads as 0 from Bundle.getInt.
                        int showType = H5Utils.getInt(landConfig, "showType", 123);
                        int launchWidth = aromeSourceParams.getInt("arome_launchWidth");
                        currentApp.setShowType(showType);
                        currentApp.setLaunchWidth(launchWidth);
                        // Written to the cache before the map is read so the current app already
                        // appears in the list built below.
                        AromeRecentAppStorage.getInstance().saveRecentAppCache(currentApp);
                    }

                }

                // Copied into a list in the map's iteration order; the adapter reads it backwards,
                // so the last entry appears at the top.
                final Map<String, AromeRecentAppModel> recentApps = AromeRecentAppStorage.getInstance().getMapLruCache();
                final List<AromeRecentAppModel> recentAppList = new ArrayList<AromeRecentAppModel>();

                for (Map.Entry<String, AromeRecentAppModel> entry : recentApps.entrySet()) {
                    recentAppList.add(entry.getValue());
                }

                long cost = SystemClock.elapsedRealtime();
                // One latch count per entry, and each icon callback counts it down once; the
                // logged cost covers issuing the icon requests.
                final CountDownLatch latch = new CountDownLatch(recentAppList.size());
                for (AromeRecentAppModel app : recentAppList) {
                    TinyAppImageUtils.loadImage(app.getIconUrl(), app.getAppId(), new H5ImageListener() {
                        @Override
                        public void onImage(Bitmap arg1) {
                            latch.countDown();
                        }
                    });
                }
                latch.countDown();
                RVLogger.d("NebulaX.AriverInt:AromeRecentAppExtension", "load image with size: " + recentAppList.size() + " cost: " + (SystemClock.elapsedRealtime() - cost));

                // RecyclerView must be changed on the main thread, so the adapter is created and
                // attached there.
                ExecutorUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new RecentAppAdapter(recentAppList);
                        view.setAdapter(adapter);
                    }
                });

                // The new entry is written again through saveRecentAppModel after the list has
                // been handed to the main thread.
                if (currentApp != null){
                    AromeRecentAppStorage.getInstance().saveRecentAppModel(currentApp);
                }
            }
        });
    }

    @Override
    public void onGetAppInfo(AppModel appModel) {
        // A null model or app does not decrement the counter, so setup keeps waiting.
        if ( appModel != null && app != null) {
            this.appModel = appModel;
            int ret = pendingCount.decrementAndGet();
            if (ret == 0) { //两个都已经返回，更新数据
                setupRecentAppView();
            }
        }
    }

    /**
     * Null entries and the current app are ignored; the start bundle mirrors the "launchapp"
     * parameters so the launched app's extensions treat it as launched from the panel and restore
     * its showType and launch width.
     */
    public void doLaunchRecentApp(AromeRecentAppModel app) {
        if (app != null && !app.getAppId().equals(currentAppId)) {
            Bundle startAppBundle = new Bundle();
            startAppBundle.putString("enableMultiProcess", "no");
            startAppBundle.putString("flashTinyApp", "YES");
            final Bundle aromeSourceParams;
            aromeSourceParams = new Bundle();
            aromeSourceParams.putString("arome_chInfo", "launchapp");
            aromeSourceParams.putInt("arome_launchWidth", app.getLaunchWidth());
            aromeSourceParams.putString("arome_hardwareName", AppInsideEnvironments.getInstance().hardwareName);
            aromeSourceParams.putInt("arome_hardwareType", AppInsideEnvironments.getInstance().hardwareType);

            Bundle landConfig = new Bundle();
            landConfig.putInt("showType", app.getShowType());
            aromeSourceParams.putBundle("landConfig", landConfig);

            startAppBundle.putBundle("aromeSourceParams", aromeSourceParams);
            startAppBundle.putBoolean("enableActivityNewTask", true);
            startAppBundle.putBoolean("closeAllActivityAnimation", true);

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            // An app unknown to the framework gets a description with the H5App engine and the
            // H5Application class, so that startApp can resolve it.
            ApplicationDescription app1 = microApplicationContext.findDescriptionByAppId(app.getAppId());
            if (app1 == null) {
                app1 = new ApplicationDescription();
                app1.setAppId(app.getAppId());
                app1.setEngineType("H5App");
                app1.setClassName("com.alipay.mobile.nebulacore.wallet.H5Application");
                microApplicationContext.addDescription(app1);
            }

            RVLogger.d("NebulaX.AriverInt:AromeRecentAppExtension", "do launch app  " +app.getAppId());
            // startApp is called with a null source app id and the bundle built above.
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, app.getAppId(), startAppBundle);
        }
    }

    public final class RecentAppAdapter extends RecyclerView.Adapter<RecentAppAdapter.RecentAppViewHolder> {

        /**
         * The list from the IO thread; it is indexed in reverse when binding.
         */
        List<AromeRecentAppModel> items;

        public RecentAppAdapter(List<AromeRecentAppModel> items) {
            this.items = items;
        }

        private RecentAppViewHolder createItemHolder(ViewGroup parent, int viewType) {
            RVLogger.d("NebulaX.AriverInt:AromeRecentAppExtension", "test mj on create view hodler " + viewType);
            // Every row gets the width and height computed in setupRecentAppView.
            RecentAppItemView linearLayout = new RecentAppItemView(parent.getContext(),
                    mRecentAppItemWidth, mRecentAppItemHeight);
            return new RecentAppViewHolder(linearLayout);
        }

        private void bindItem(final RecentAppViewHolder holder, int position) {
            RVLogger.d("NebulaX.AriverInt:AromeRecentAppExtension", "test mj on bindView hodler " + position);
            // Rows map to entries in reverse: with 3 items, position 0 shows index 2 and position
            // 2 shows index 0.
            final int index = this.items.size() - position - 1;
            holder.itemLayout.getTitleView().setText(items.get(index).getAppName());
            // Icons load asynchronously and are set on this holder's icon view when they arrive.
            TinyAppImageUtils.loadImage(items.get(index).getIconUrl(), items.get(index).getAppId(), new H5ImageListener() {

                @Override
                public void onImage(Bitmap arg1) {
                    holder.itemLayout.getIconView().setImageBitmap(arg1);
                }
            });

            // The top row is treated as the current app: its id goes to currentAppId and it gets
            // accent resource colours and bold text, which land-config values then override when
            // present.
            if (position == 0) {
                AromeRecentAppExtension.this.currentAppId = items.get(index).getAppId();
                holder.itemLayout.setBackgroundColor(Utils.getResources().getColor(R.color.arome_background_color));
                holder.itemLayout.getTitleView().setTextColor(Utils.getResources().getColor(R.color.arome_recent_app_accent_title_color));
                holder.itemLayout.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (AppInsideEnvironments.getInstance().landConfig != null){ //use land config first
                    String recentAppAccentTitleColor = AppInsideEnvironments.getInstance().landConfig.getString("land_accentTitleColor");
                    if (!TextUtils.isEmpty(recentAppAccentTitleColor)) {
                        holder.itemLayout.getTitleView().setTextColor(Color.parseColor(recentAppAccentTitleColor));
                    }
                    String recentAppBgColor = AppInsideEnvironments.getInstance().landConfig.getString("land_Bg");
                    if (!TextUtils.isEmpty(recentAppBgColor)) {
                        holder.itemLayout.setBackgroundColor(Color.parseColor(recentAppBgColor));
                    }
                }
            }

            // index is captured per binding, so a tap launches the entry shown in this row.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doLaunchRecentApp(items.get(index));
                }
            });
        }

        @Override
        public final RecentAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.createItemHolder(parent, viewType);
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(RecentAppViewHolder holder, int position) {
            this.bindItem(holder, position);
        }

        /**
         * Keeps the typed RecentAppItemView so binding can reach its title and icon views without
         * casting.
         */
        public final class RecentAppViewHolder extends RecyclerView.ViewHolder {

            public RecentAppItemView itemLayout;

            public RecentAppViewHolder(RecentAppItemView view) {
                super(view);
                this.itemLayout = view;
            }
        }
    }
}
