/*
 * Builds the menu result for one mini program from up to three JSON configurations: the app
 * package's "miniAppMenu" entry, a host-wide menu template (under a separate key when the page's
 * instance type is TAOBAO), and a per-app menu list read from the "ta_tinyappMenuForApps" config.
 * requestDataInner parses them, merges the package and local templates, picks one order list by
 * priority, keeps only the order items that match a template while copying the template's fields
 * onto them, then wraps the survivors with developer info. Placeholders are replaced in the raw
 * config text before it is parsed. Any exception thrown along the way becomes a result with error
 * code -1.
 */
package com.alipay.mobile.nebulaappproxy.tinymenu.data.source;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.multiinstance.InstanceType;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulaappcenter.app.TaConfigManager;
import com.alipay.mobile.nebulaappproxy.tinymenu.TinyMenuItemData;
import com.alipay.mobile.nebulaappproxy.tinymenu.TinyMenuUtils;
import com.alipay.mobile.nebulaappproxy.tinymenu.data.TinyConfigMenuData;
import com.alipay.mobile.nebulaappproxy.tinymenu.data.TinyMenuDataResult;
import com.alipay.mobile.nebulaappproxy.utils.TinyappUtils;
import com.alipay.mobile.nebulacore.env.H5Environment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TinyMenuDataSource extends BaseTinyMenuDataSource {
    private static final String TAG = "NebulaX.AriverInt:TinyMenuDataSource";

    private static final String CONFIG_TINY_APP_MENU_TEMPLATE = "ta_tinyappMenuTemplate";
    private static final String CONFIG_TINY_APP_MENU_TEMPLATE_TAOBAO = "ta_tinyappMenuTemplate_tb";
    private static final String CONFIG_TINY_APP_MENU_FOR_APP = "ta_tinyappMenuForApps";
    /**
     * Passed through String.format, each "%%" becomes a literal "%", so a key such as "url" yields
     * the placeholder "{%url%}".
     */
    private static final String PLACE_HOLDER_FORMAT = "{%%%s%%}";
    private static final String KEY_MINI_APP_MENU = "miniAppMenu";

    /**
     * Read once from the page in the constructor; it decides which template config key
     * getConfigServiceList reads.
     */
    private InstanceType mInstanceType;

    public TinyMenuDataSource(H5Page h5Page, String appId) {
        super(h5Page, appId);
        mInstanceType = h5Page.getInstanceType();
    }

    @Override
    protected TinyMenuDataResult requestDataInner() {
        TinyMenuDataResult result;
        try {
            TinyConfigMenuData pkgConfigInfo = getPkgConfigInfoList();
            TinyConfigMenuData localConfig = getConfigServiceList();
            List<TinyMenuItemData> finalMenus = mergeList(pkgConfigInfo, localConfig, getWhiteListConfig());
            result = packageFinalResult(finalMenus, localConfig);
        } catch (Exception e) {
            H5Log.e(TAG, "requestData error!", e);
            // The message comes straight from the exception and may be null.
            result = new TinyMenuDataResult(-1, e.getMessage());
        }
        return result;
    }

    /**
     * 获取本地包中对应的小程序菜单配置信息，如果没有为null
     *
     * @return -
     */
    @Nullable
    private TinyConfigMenuData getPkgConfigInfoList() {
        TinyConfigMenuData tinyConfigMenuData = null;
        // Returns null when the package has no "miniAppMenu" entry or its JSON fails to parse; the
        // failure is only logged.
        String pkgConfig = TaConfigManager.getInstance().getTinyAppConfig(getAppId(), KEY_MINI_APP_MENU);
        H5Log.d(TAG, "getPkgConfigInfoList menu: " + pkgConfig);
        if (!TextUtils.isEmpty(pkgConfig)) {
            try {
                // Substitution runs on the JSON text, so placeholders may appear anywhere in it,
                // including inside keys.
                String pkgAfterReplace = replacePlaceHolder(pkgConfig);
                tinyConfigMenuData = JSON.parseObject(pkgAfterReplace, TinyConfigMenuData.class);
            } catch (Exception e) {
                H5Log.e(TAG, "getPkgConfigInfoList catch Exception: ", e);
            }
        }

        return tinyConfigMenuData;
    }

    /**
     * 获取本地模板和配置
     *
     * @return -
     */
    @Nullable
    private TinyConfigMenuData getConfigServiceList() {
        TinyConfigMenuData tinyConfigMenuData = null;
        String configKey = CONFIG_TINY_APP_MENU_TEMPLATE;
        // Taobao instances read their own template key; every other instance type shares the
        // default one.
        if (mInstanceType == InstanceType.TAOBAO) {
            configKey = CONFIG_TINY_APP_MENU_TEMPLATE_TAOBAO;
        }

        String localMenuTemplate = H5Environment.getConfigWithProcessCache(configKey);
        if (!TextUtils.isEmpty(localMenuTemplate)) {
            try {
                String afterReplaceTemplate = replacePlaceHolder(localMenuTemplate);
                tinyConfigMenuData = JSON.parseObject(afterReplaceTemplate, TinyConfigMenuData.class);
            } catch (Exception e) {
                H5Log.e(TAG, "getConfigServiceList catch Exception: " + e);
            }
        }
        return tinyConfigMenuData;
    }

    /**
     * 获取白名单配置
     *
     * @return -
     */
    @Nullable
    private List<TinyMenuItemData> getWhiteListConfig() {
        List<TinyMenuItemData> whiteList = null;
        String whiteListConfig = H5Environment.getConfigWithProcessCache(CONFIG_TINY_APP_MENU_FOR_APP);
        if (!TextUtils.isEmpty(whiteListConfig)) {
            try {
                // The config is a JSON object keyed by app id, each value holding a "menus" array.
                // A missing app id, a missing "menus" or unparseable JSON all leave the result
                // null.
                JSONObject formatWhiteListConfig = JSONUtils.getJSONObject(JSON.parseObject(whiteListConfig),
                        getAppId(), null);
                if (formatWhiteListConfig != null) {
                    JSONArray menus = JSONUtils.getJSONArray(formatWhiteListConfig, "menus", null);
                    if (menus != null) {
                        whiteList = JSON.parseArray(menus.toString(), TinyMenuItemData.class);
                    }
                }
            } catch (Exception e) {
                H5Log.e(TAG, "getWhiteListConfig catch Exception: " + e);
            }
        }
        return whiteList;
    }

    /**
     * 合并白名单列表和默认列表
     *
     * @param whiteListConfig 白名单配置的列表，如果不存在为null
     * @param localConfig     默认配置列表
     * @param pkgConfig       小程序包配置的列表
     */
    private List<TinyMenuItemData> mergeList(TinyConfigMenuData pkgConfig, TinyConfigMenuData localConfig,
                                             List<TinyMenuItemData> whiteListConfig) {
        //first merge template
        List<TinyMenuItemData> templateList = mergeTemplate(pkgConfig, localConfig);

        // Without any template no order item can match, so the request fails here rather than
        // returning an empty menu.
        if (templateList == null) {
            H5Log.e(TAG, "mergeList templateList null!");
            return null;
        }

        //then merge order
        List<TinyMenuItemData> orderList = chooseMenuOrder(pkgConfig, localConfig, whiteListConfig);
        if (orderList == null) {
            H5Log.e(TAG, "mergeList orderList null!");
            return null;
        }

        Iterator<TinyMenuItemData> iterator = orderList.iterator();
        while (iterator.hasNext()) {
            TinyMenuItemData order = iterator.next();
            // An order item whose id has no template is dropped. Surviving items keep their order
            // position but take their content from the template.
            boolean merge = mergeOrderAndTemplate(order, templateList);
            if (!merge) {
                H5Log.d(TAG, "mergeOrderAndTemplate false, remove " + order.mid);
                iterator.remove();
            }
        }

        return orderList;
    }

    /**
     * 合并order和template
     */
    private boolean mergeOrderAndTemplate(TinyMenuItemData order, List<TinyMenuItemData> templateList) {
        if (order == null || templateList == null) {
            return false;
        }
        // indexOf uses TinyMenuItemData.equals and returns the first match. mergeTemplate puts
        // package templates first, so a package template wins over an equal local one.
        int index = templateList.indexOf(order);
        if (index < 0) {
            return false;
        } else {
            TinyMenuItemData template = templateList.get(index);
            cloneTemplateItem(order, template);
            return true;
        }
    }

    /**
     * 优先级应该是 小程序包中的order， app白名单order， localConfig的order，都为null的话需要检查配置
     */
    private List<TinyMenuItemData> chooseMenuOrder(TinyConfigMenuData pkgConfig, TinyConfigMenuData localConfig,
                                                   List<TinyMenuItemData> whiteList) {
        List<TinyMenuItemData> result = null;
        // Empty lists count as absent. For example, with package menus [] and a per-app list of
        // two items, the per-app list is used.
        if (pkgConfig != null && pkgConfig.menus != null && pkgConfig.menus.size() > 0) {
            result = pkgConfig.menus;
        }

        if (result == null && whiteList != null && whiteList.size() > 0) {
            result = whiteList;
        }

        if (result == null && localConfig != null && localConfig.menus != null && localConfig.menus.size() > 0) {
            result = localConfig.menus;
        }

        if (result == null) {
            //应该不会走到这里，至少localConfig中有数据
            H5Log.e(TAG, "chooseMenuOrder no order! need check config!!!!!");
        }

        return result;
    }

    /**
     * 合并模板，将小程序包中的模板和本地的模板合并一下（不包括小程序order中的模板）
     */
    private List<TinyMenuItemData> mergeTemplate(TinyConfigMenuData pkgConfig, TinyConfigMenuData localConfig) {
        List<TinyMenuItemData> result;
        // With no package config, the local template list itself is returned, or null when there
        // is no local config either.
        if (pkgConfig == null) {
            result = (localConfig == null) ? null : localConfig.template;
        } else {
            // The package's templates come first, then the local templates the package does not
            // already contain. For example, package [A, B] and local [B, C] give [A, B from the
            // package, C].
            result = new ArrayList<>();
            if (pkgConfig.template != null) {
                result.addAll(pkgConfig.template);
            }
            if (localConfig != null && localConfig.template != null) {
                for (TinyMenuItemData templateItemData : localConfig.template) {
                    if (pkgConfig.template != null && pkgConfig.template.contains(templateItemData)) {
                        //如果本地template和小程序包中配置的template是重复的，就使用小程序包中的
                        continue;
                    }
                    result.add(templateItemData);
                }
            }
        }

        return result;
    }

    private void cloneTemplateItem(TinyMenuItemData order, TinyMenuItemData template) {
        // Each placeholder entry with a non-empty key and a non-null value replaces every
        // "{%key%}" in the template's params. For example, {"url": "x"} turns "go {%url%}" into
        // "go x".
        Map<String, String> orderPlaceHolder = order.placeHolder;
        String templateParams = template.params;
        String originalTemplateParams = template.params;
        if (orderPlaceHolder != null) {
            Set<String> keySet = orderPlaceHolder.keySet();
            for (String key : keySet) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                String value = orderPlaceHolder.get(key);
                if (!TextUtils.isEmpty(templateParams) && value != null) {
                    String placeHolder = String.format(PLACE_HOLDER_FORMAT, key);
                    H5Log.d(TAG, "cloneTemplateItem replace " + placeHolder + " " + value);
                    templateParams = templateParams.replace(placeHolder, value);
                }
            }
            // The substituted params are put into the template held in templateList only while
            // cloneFromOther(template) copies it; the original text is restored afterwards, so a
            // later order matching the same template starts from the unsubstituted text.
            template.params = templateParams;
        }
        order.cloneFromOther(template);
        template.params = originalTemplateParams;

        // When the template has no callback, a script is looked up by the order's mid. Its
        // placeholders are replaced the same way as in the config text before it is stored on the
        // order.
        if (TextUtils.isEmpty(template.callback)) {
            String callbackMenuScript = TinyMenuUtils.getCallbackScript(order.mid);
            if (!TextUtils.isEmpty(callbackMenuScript)) {
                order.callback = replacePlaceHolder(callbackMenuScript);
            }
        }
    }

    /**
     * 将请求数据整理输出
     */
    private TinyMenuDataResult packageFinalResult(List<TinyMenuItemData> finalMenus,
                                                  TinyConfigMenuData localConfigMenus) {
        TinyMenuDataResult result = new TinyMenuDataResult();
        // Only a null list fails. An empty list, left when no order item matched a template, still
        // yields success with no menus.
        if (finalMenus == null) {
            result.success = false;
            result.errorCode = -1;
            result.errorMsg = "no menus";
            return result;
        }
        TinyMenuDataResult.MenuResult menuResult = new TinyMenuDataResult.MenuResult();
        //set menus
        menuResult.menus = finalMenus;

        //packageDeveloper
        TinyMenuDataResult.AppDeveloper appDeveloper = new TinyMenuDataResult.AppDeveloper();
        // The developer block carries the app's slogan plus the menu item used for the about
        // entry.
        appDeveloper.appDeveloper = TinyappUtils.getAppSlogan(getH5Page(), getAppId());
        TinyMenuItemData techMenu = generateMiniAbout(finalMenus, localConfigMenus);
        appDeveloper.menu = techMenu;
        menuResult.developer = appDeveloper;

        //set menu result
        result.result = menuResult;
        result.success = true;

        return result;
    }

    /**
     * Returns the item whose mid is "1001", searching the merged final menus first and then the
     * raw local templates. When found among the local templates, the template object itself is
     * returned, not a merged order item. Returns null when neither list has one.
     */
    private TinyMenuItemData generateMiniAbout(List<TinyMenuItemData> finalMenus,
                                               TinyConfigMenuData localMenuConfig) {
        TinyMenuItemData tech = null;
        //look for tech menu
        if (finalMenus != null) {
            for (TinyMenuItemData menuItemData : finalMenus) {
                if ("1001".equals(menuItemData.mid)) {
                    tech = menuItemData;
                    break;
                }
            }
        }
        if (tech == null && localMenuConfig != null && localMenuConfig.template != null) {
            //try use local
            for (TinyMenuItemData menuItemData : localMenuConfig.template) {
                if ("1001".equals(menuItemData.mid)) {
                    tech = menuItemData;
                    break;
                }
            }
        }
        return tech;
    }
}
