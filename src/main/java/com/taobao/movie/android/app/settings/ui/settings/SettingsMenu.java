/*
 * Builds the fixed set of settings cards each time it is constructed and serves them by number.
 * Each card holds a title, a subtitle, a round type and a bind action that navigates, logs a click
 * or opens a page, and its count field doubles as its key in the map. The config values for the
 * secretary card's round type and for the two info-list urls are read once here and captured, so a
 * later config change only shows up in a new SettingsMenu.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.movie.android.common.appstore.AppStoreDialog;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.orangemodel.AboutAppModel;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.common.util.CardRoundType;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;

import unnamed.AbstractCardItem;
import unnamed.AppUpdateHelper2;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;

public class SettingsMenu {
    /**
     * Cards are keyed by their count, and the keys in use are 2, 3, 4, 5, 6, 9, 11, 12, 13 and 14,
     * so any other number has no card. Adding a second card with a count that is already taken
     * replaces the first card.
     */
    private HashMap<Integer, AbstractCardItem> menuItems = new HashMap<>();

    public SettingsMenu(@NonNull final BaseActivity baseActivity) {
        AbstractCardItem alipayCard = new AbstractCardItem() {
            @Override
            public void bind() {
                MovieNavigator.navigate(baseActivity, "settings.alipaySetting", null);
            }
        };
        alipayCard.title = "支付设置";
        alipayCard.subtitle = "";
        alipayCard.count = 14;
        alipayCard.roundType = CardRoundType.TOP_ROUND_CARD;
        menuItems.put(alipayCard.count, alipayCard);

        AbstractCardItem privacyCard = new AbstractCardItem() {
            @Override
            public void bind() {
                MovieNavigator.navigate(baseActivity, "settings.privacy", null);
            }
        };
        privacyCard.title = "隐私设置";
        privacyCard.subtitle = "";
        // Counts 2, 3 and 4 carry TOP_ROUND_CARD, NORMAL_CARD and BOTTOM_ROUND_CARD, and counts 5,
        // 6 and 9 repeat that pattern; keep these types in step if any counts change.
        privacyCard.count = 2;
        privacyCard.roundType = CardRoundType.TOP_ROUND_CARD;
        menuItems.put(privacyCard.count, privacyCard);

        AbstractCardItem accountCard = new AbstractCardItem() {
            @Override
            public void bind() {
                MovieNavigator.navigate(baseActivity, "settings.account", null);
            }
        };
        accountCard.title = "账号与安全";
        accountCard.subtitle = "";
        accountCard.count = 3;
        accountCard.roundType = CardRoundType.NORMAL_CARD;
        menuItems.put(accountCard.count, accountCard);

        // The clear-cache card has to keep count 4, because setClearCacheSubtitle looks it up by
        // that number.
        AbstractCardItem clearCacheCard = new ClearCacheItem(this, baseActivity);
        clearCacheCard.title = "清除缓存";
        clearCacheCard.subtitle = "";
        clearCacheCard.count = 4;
        clearCacheCard.roundType = CardRoundType.BOTTOM_ROUND_CARD;
        menuItems.put(clearCacheCard.count, clearCacheCard);


        AbstractCardItem rateCard = new AbstractCardItem() {
            @Override
            public void bind() {
                baseActivity.onUTButtonClick("Market");
                AppStoreDialog.openAppStore(baseActivity, MovieAppInfo.getInstance().getChannel2());
            }
        };
        // This card and the ones after it never assign subtitle here, so their subtitle stays
        // whatever AbstractCardItem starts with.
        rateCard.title = "给我们评分";
        rateCard.count = 5;
        rateCard.roundType = CardRoundType.TOP_ROUND_CARD;
        menuItems.put(rateCard.count, rateCard);

        AbstractCardItem versionCard = new AbstractCardItem() {
            @Override
            public void bind() {
                baseActivity.onUTButtonClick("Version");
                AppUpdateHelper2.checkUpdate(baseActivity, MovieAppInfo.getInstance().getChannel2(), MovieAppInfo.getInstance().getProductVersion2(), true);
            }
        };
        versionCard.title = "版本更新";
        versionCard.count = 6;
        versionCard.roundType = CardRoundType.NORMAL_CARD;
        menuItems.put(versionCard.count, versionCard);

        AbstractCardItem aboutCard = new AbstractCardItem() {
            @Override
            public void bind() {
                baseActivity.onUTButtonClick("Button_BD_Click");
                AboutAppModel m = ConfigUtil.getConfigCenterObj(AboutAppModel.class, "aboutappURLConfig");
                // Falls back to the built-in about page when the config object is missing or its
                // url is empty. In both cases the product version is appended as a version query,
                // so a configured url U and version V open U?version=V.
                if (m == null || TextUtils.isEmpty(m.url)) {
                    String targetUrl = StringBuilderUtil2.createBuilder("https://pages.movieapp.example/wow/movieapp/act/aboutapp?version=")
                            .append(MovieAppInfo.getInstance().getProductVersion2())
                            .toString();
                    MovieNavigator.handleUrlWithTitleFlag(baseActivity, targetUrl, "关于影趣", false);
                } else {
                    String targetUrl = m.url + "?version=" + MovieAppInfo.getInstance().getProductVersion2();
                    MovieNavigator.handleUrlWithTitleFlag(baseActivity, targetUrl, "关于影趣", false);
                }
            }
        };
        aboutCard.title = "关于影趣";
        aboutCard.count = 9;
        aboutCard.roundType = CardRoundType.BOTTOM_ROUND_CARD;
        menuItems.put(aboutCard.count, aboutCard);
        // This config value is read before the secretary card is built so that the card's round
        // type can depend on it.
        final String isRemark = ConfigUtil.getConfigCenterString("setting_remark", "false");
        AbstractCardItem secretaryCard = new AbstractCardItem() {

            @Override
            public void bind() {
                baseActivity.onUTButtonClick("tpp_secretary");
                PageRouter.openSecretaryPage(baseActivity, "settings", ResourceUtils.getString(R.string.tpp_official_secretary), Boolean.FALSE);
            }
        };
        secretaryCard.title = ResourceUtils.getString(R.string.tpp_official_secretary);
        secretaryCard.count = 11;
        // Only a case-insensitive "true" gives BOTTOM_ROUND_CARD; the default "false" or any other
        // value gives ROUND_CARD.
        if ("true".equalsIgnoreCase(isRemark)) {
            secretaryCard.roundType = CardRoundType.BOTTOM_ROUND_CARD;
        } else {
            secretaryCard.roundType = CardRoundType.ROUND_CARD;
        }
        menuItems.put(secretaryCard.count, secretaryCard);

        // The config value falls back to a built-in default url and is captured when the menu is
        // built, not when the card is tapped.
        final String shareListUrl = ConfigUtil.getConfigCenterString("info_share_list_url", "https://m.movieapp.example/tickets/dianying/pages/alfheim/content.html?id=2114326&displayType=plain&hsb=yes&hideAuthorInfo=yes&interact=no");
        AbstractCardItem shareListCard = new AbstractCardItem() {
            @Override
            public void bind() {
                // Only the effect of this call is used, and its return value is ignored.
                MovieNavigator.canOpenUrl(baseActivity, shareListUrl);
            }
        };
        shareListCard.title = ResourceUtils.getString(R.string.personal_info_share_list);
        shareListCard.count = 12;
        shareListCard.roundType = CardRoundType.TOP_ROUND_CARD;
        menuItems.put(shareListCard.count, shareListCard);

        final String collectListUrl = ConfigUtil.getConfigCenterString("info_collect_list_url", "https://t.movieapp.example/yep/page/m/vki1al7b6b");
        AbstractCardItem collectListCard = new AbstractCardItem() {
            @Override
            public void bind() {
                // A logged-in user opens the list straight away; otherwise the login flow runs,
                // the list opens through navigate only when the callback reports status 0, and any
                // other status does nothing.
                if (LoginHelper.isLogin()) {
                    MovieNavigator.canOpenUrl(baseActivity, collectListUrl);
                } else {
                    // open the list once the user has logged in
                    LoginHelper.login(baseActivity, status -> {
                        if (status == 0) {
                            MovieNavigator.navigate(baseActivity, collectListUrl);
                        }
                    });
                }

            }
        };
        collectListCard.title = ResourceUtils.getString(R.string.personal_info_collect_list);
        collectListCard.count = 13;
        collectListCard.roundType = CardRoundType.NORMAL_CARD;
        menuItems.put(collectListCard.count, collectListCard);
    }

    /**
     * Returns null for any index that has no card, such as 1 or 7.
     */
    public AbstractCardItem getItem(int index) {
        return menuItems.get(index);
    }

    /**
     * Sets the subtitle of the card under key 4, which is the clear-cache card; if that key is
     * absent or maps to null, nothing changes.
     */
    public void setClearCacheSubtitle(String s) {
        if (menuItems != null && menuItems.containsKey(4)) {
            AbstractCardItem clearCache = menuItems.get(4);
            if (clearCache != null) {
                clearCache.subtitle = s;
            }
        }
    }
}
