/*
 * Builds the settings rows once, in the constructor, as anonymous SettingItemInfo subclasses and
 * stores them by id; the caller fetches them with getItem. Every row's onClick acts on the
 * activity passed in: it opens a page or URL, shows the app store dialog, checks for updates, or
 * clears the cache. The remark flag and the two list URLs are read from config only at
 * construction, while the about URL config is read again on each click. The clear-cache row is the
 * only row changed after construction. setCacheInfo writes its subtitle, and the clear callback
 * rewrites that subtitle and then posts OnClearCacheEndEvent so other views can refresh.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.LoginOpenUrlListener;
import com.taobao.movie.android.common.appstore.AppStoreDialog;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.orangemodel.AboutAppModel;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.common.update.UpdateHelper;
import com.taobao.movie.android.common.util.CardRoundType;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

public class SettingItemProvider {
    /**
     * When InstrumentAPI reports support for a key, the method passes its arguments to this object
     * and returns that result instead of running its own body; every onClick below starts with the
     * same guard.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Rows keyed by id: ten are put in the constructor and none are removed, and a put with a
     * repeated key would replace the earlier row.
     */
    private HashMap<Integer, SettingItemInfo> items = new HashMap<>();

    /**
     * Every row's onClick closes over activity, so the rows keep that activity reachable for as
     * long as this provider is held.
     */
    public SettingItemProvider(@NonNull final BaseActivity activity) {

        SettingItemInfo aliSetting = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                MovieNavigator.openPage(activity, "settings.alipaySetting", null);
            }
        };
        aliSetting.title = "支付设置";
        // Payment, privacy, account and clear-cache rows get an empty subtitle, while the rating,
        // version and about rows leave it null.
        aliSetting.subtitle = "";
        aliSetting.id = 14;
        aliSetting.roundType = CardRoundType.TOP_ROUND_CARD;

        items.put(14, aliSetting);


        SettingItemInfo infoPrivacy = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                MovieNavigator.openPage(activity, "settings.privacy", null);
            }
        };
        infoPrivacy.title = "隐私设置";
        infoPrivacy.subtitle = "";
        infoPrivacy.id = 2;
        infoPrivacy.roundType = CardRoundType.TOP_ROUND_CARD;

        items.put(2, infoPrivacy);


        SettingItemInfo authRelatedInfo = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                MovieNavigator.openPage(activity, "settings.account", null);
            }
        };
        authRelatedInfo.title = "账号与安全";
        authRelatedInfo.subtitle = "";
        authRelatedInfo.id = 3;
        authRelatedInfo.roundType = CardRoundType.NORMAL_CARD;
        items.put(3, authRelatedInfo);

        //清缓存
        SettingItemInfo infoClearCache = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Logs the click as "Optimize" and shows the progress dialog before clearCache is
                // called; only onEnd dismisses that dialog.
                activity.onUTButtonClick("Optimize");
                activity.showProgressDialog(null, true, null);
                ClearCacheUtil.clearCache(new ClearCacheUtil.onClearEnd() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onEnd() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        // Recomputes the size after clearing so the row shows what remains rather
                        // than the figure from before; subtitle here resolves to the clear-cache
                        // row's field.
                        subtitle = ClearCacheUtil.getCacheSize();
                        activity.dismissProgressDialog();
                        activity.toast("清除成功", Toast.LENGTH_SHORT);
                        // Posted last, so subscribers on the default bus run after the subtitle is
                        // updated and the dialog is dismissed.
                        EventBus.getDefault().post(new OnClearCacheEndEvent());
                    }
                });
            }
        };
        infoClearCache.title = "清除缓存";
        infoClearCache.subtitle = "";
        infoClearCache.id = 4;
        infoClearCache.roundType = CardRoundType.BOTTOM_ROUND_CARD;
        items.put(4, infoClearCache);
        // 卡片5
        SettingItemInfo infoEvaluate = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                activity.onUTButtonClick("Market");
                // Opens the store entry for the app id reported by MovieAppInfo.
                AppStoreDialog.openAppStore(activity, MovieAppInfo.getInstance().getAppId());
            }
        };
        infoEvaluate.title = "给我们评分";
        infoEvaluate.id = 5;
        infoEvaluate.roundType = CardRoundType.TOP_ROUND_CARD;
        items.put(5, infoEvaluate);

        SettingItemInfo infoVersion = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                activity.onUTButtonClick("Version");
                // Passes the current app id and version name, plus true as the final argument, to
                // UpdateHelper.
                UpdateHelper.checkUpdate(activity, MovieAppInfo.getInstance().getAppId(), MovieAppInfo.getInstance().getVersionName(), true);
            }
        };
        infoVersion.title = "版本更新";
        infoVersion.id = 6;
        infoVersion.roundType = CardRoundType.NORMAL_CARD;
        items.put(6, infoVersion);

        SettingItemInfo infoAbout = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                activity.onUTButtonClick("Button_BD_Click");
                String aboutappUrl;
                // Looked up on every click, so a config change takes effect without rebuilding the
                // provider.
                AboutAppModel aboutappURLConfig = ConfigUtil.getConfigCenterObj(AboutAppModel.class, "aboutappURLConfig");
                // A null config object or an empty url falls back to the built-in page. Either way
                // the version is appended as a query, e.g. version name 9.1.0 gives the base URL
                // followed by ?version=9.1.0.
                if (null != aboutappURLConfig && !TextUtils.isEmpty(aboutappURLConfig.url)) {
                    aboutappUrl = aboutappURLConfig.url + "?version=" + MovieAppInfo.getInstance().getVersionName();
                } else {
                    aboutappUrl = "https://pages.xingmu.example/wow/xingmu/act/aboutapp?version=" + MovieAppInfo.getInstance().getVersionName();
                }
                MovieNavigator.openUrlWithTitle(activity, aboutappUrl, "关于星幕", false);

            }
        };
        infoAbout.title = "关于星幕";
        infoAbout.id = 9;
        infoAbout.roundType = CardRoundType.BOTTOM_ROUND_CARD;
        items.put(9, infoAbout);


        // Read once here with "false" as the default; the result only decides the secretary row's
        // card shape.
        String settingRemarkConfig = ConfigUtil.getConfigCenterString("setting_remark", "false");

        SettingItemInfo infoSecretary = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                activity.onUTButtonClick("tpp_secretary");
                // Opens the "settings" route, passing the localized secretary title and
                // Boolean.FALSE to PageRouter.
                PageRouter.openPage(activity, "settings", ResHelper.getString(R.string.tpp_official_secretary), Boolean.FALSE);
            }
        };
        infoSecretary.title = ResHelper.getString(R.string.tpp_official_secretary);
        infoSecretary.id = 11;
        // Only a case-insensitive "true" gives BOTTOM_ROUND_CARD: e.g. "TRUE" gives the bottom
        // shape, while "false", "yes" or a missing key give ROUND_CARD.
        infoSecretary.roundType = "true".equalsIgnoreCase(settingRemarkConfig) ? CardRoundType.BOTTOM_ROUND_CARD : CardRoundType.ROUND_CARD;
        items.put(11, infoSecretary);

        // 个人信息共享清单
        String infoListUrl = ConfigUtil.getConfigCenterString("info_share_list_url",
                "https://m.xingmu.example/tickets/dianying/pages/alfheim/content.html?id=2114326&displayType=plain&hsb=yes&hideAuthorInfo=yes&interact=no");
        // infoListUrl was resolved once above, using the built-in address when the config key is
        // absent, and this row keeps that value.
        SettingItemInfo shareListInfo = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                MovieNavigator.openUrl(activity, infoListUrl);
            }
        };
        shareListInfo.title = ResHelper.getString(com.taobao.movie.android.home.R.string.personal_info_share_list);
        shareListInfo.id = 12;
        shareListInfo.roundType = CardRoundType.TOP_ROUND_CARD;
        // Rows 12 and 13 are stored under their own id field, so the map key and the id stay in
        // step.
        items.put(shareListInfo.id, shareListInfo);

        // 个人信息收集清单
        String collectListUrl = ConfigUtil.getConfigCenterString("info_collect_list_url",
                "https://t.xingmu.example/yep/page/m/vki1al7b6b");
        SettingItemInfo collectListInfo = new SettingItemInfo() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // A logged-in user goes straight to the collection list; otherwise login starts
                // with a LoginOpenUrlListener that carries the same URL.
                if (LoginHelper.isLogin()) {
                    MovieNavigator.openUrl(activity, collectListUrl);
                } else {
                    LoginHelper.login(activity,
                            new LoginOpenUrlListener(activity, collectListUrl));
                }

            }
        };
        collectListInfo.title = ResHelper.getString(com.taobao.movie.android.home.R.string.personal_info_collect_list);
        collectListInfo.id = 13;
        collectListInfo.roundType = CardRoundType.NORMAL_CARD;
        items.put(collectListInfo.id, collectListInfo);

    }

    /**
     * Returns null for any id not put in the constructor, e.g. 1, 7, 8 or 10, so callers must
     * handle a missing row.
     */
    public SettingItemInfo getItem(int id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SettingItemInfo) surgeon.surgeon$dispatch("1", new Object[]{this, id});
        }
        return items.get(id);
    }

    public void setCacheInfo(String cacheInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, cacheInfo});
            return;
        }
        // Only the clear-cache row, id 4, is touched; if that row is absent or null, the call does
        // nothing.
        if (items != null && items.containsKey(4)) {
            SettingItemInfo temp = items.get(4);
            if (temp != null) {
                temp.subtitle = cacheInfo;
            }
        }
    }
}
