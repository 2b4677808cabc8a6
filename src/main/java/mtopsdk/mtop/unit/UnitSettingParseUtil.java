/*
 * Syncs unit settings carried in response headers into the SDK's global configuration.
 * parseUnitSettingHeader splits two comma-separated headers into key=value pieces, then passes the
 * user part to updateUserUnitInfo and the API part to updateApiUnitInfo. The user unit is set
 * globally at once and persisted on the SDK thread pool. The API part holds only a version and an
 * address, so a pooled task downloads the JSON, checks the global version again, and then sets and
 * persists it.
 */
package mtopsdk.mtop.unit;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.net.URL;
import java.util.List;
import java.util.Map;

import android.content.Context;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.http.HttpNetwork;

import mtopsdk.common.util.ConfigStoreManager;
import mtopsdk.common.util.HeaderHandlerUtil;
import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

import unnamed.XStateLoader;

/***
 * 单元配置同步工具类
 *
 *   功能：
 *   1）响应数据header中的（单元化）用户配置信息和api配置信息(新版本)同步到SDK
 *   2）SDK 提供 updateUserUnitInfo
 *
 */
public class UnitSettingParseUtil {

    private static final String TAG               = "UnitSettingParseUtil";
    /**
     * Keys matched inside each comma-separated header piece; the value is read from the index
     * equal to the key's length, so a key must open its piece.
     */
    private static final String USER_UNIT_PREFIX  = "prefix=";
    private static final String USER_UNIT_TYPE    = "type=";
    private static final String API_UNIT_V        = "v=";
    private static final String API_UNIT_URL      = "url=";

    /***
     * 解析response header中的单元配置项
     *
     * ex:
     *
     * x-m-update-unitinfo: type=center,
     * prefix=1235465
     *
     * x-m-update-unitapi:v=2, url=...
     *
     *
     * @param responseHeader
     *            返回结果header头
     */
    public static void parseUnitSettingHeader(Map<String, List<String>> responseHeader) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

        // Nothing is parsed while the global unit switch is off, which leaves the current global
        // settings untouched.
        boolean unitSwitchOpen = SwitchConfig.getInstance().isGlobalUnitSwitchOpen();
        if (!unitSwitchOpen) {
            TBSdkLog.i(TAG, "[parseUnitSettingHeader]unitSwitchOpen is false");
            return;
        }
        if (responseHeader == null || responseHeader.isEmpty()) {
            return;
        }
        //解析并设置UserUnit
        String userUnitInfoVal = HeaderHandlerUtil.getSingleHeaderFieldByKey(responseHeader, "x-m-update-unitinfo");
        if (StringUtils.isNotBlank(userUnitInfoVal)) {
            String[] userUnitInfoSplit = userUnitInfoVal.split(",");
            if (userUnitInfoSplit != null) {
                UserUnit.UnitType unitType = null;
                String unitPrefix = null;
                for (String unitInfo : userUnitInfoSplit) {
                    try {
                        // Type is tested before prefix; the text after "type=" selects UNIT only
                        // when it equals UNIT's type string ignoring case, and any other value,
                        // such as "center", selects CENTER.
                        if (unitInfo.contains(USER_UNIT_TYPE)) {
                            String strUnitType = unitInfo.substring(USER_UNIT_TYPE.length());
                            unitType = UserUnit.UnitType.UNIT.getUnitType().equalsIgnoreCase(strUnitType) ? UserUnit.UnitType.UNIT : UserUnit.UnitType.CENTER;
                        } else if (unitInfo.contains(USER_UNIT_PREFIX)) {
                            unitPrefix = unitInfo.substring(USER_UNIT_PREFIX.length());
                        }
                    } catch (Exception e) {
                        TBSdkLog.e(TAG, "[parseUnitSettingHeader] parse x-m-update-unitinfo  header error---"
                                       + e.toString());
                    }

                }
                // The unit is built even if the header lacked a type or prefix, which leaves that
                // value null; updateUserUnitInfo decides whether it is kept.
                UserUnit userUnit = new UserUnit(XStateLoader.getContext(), unitType, unitPrefix);
                updateUserUnitInfo(userUnit);
            }
        }

        //解析并设置ApiUnit
        String apiUnitInfoVal = HeaderHandlerUtil.getSingleHeaderFieldByKey(responseHeader, "x-m-update-unitapi");
        if (StringUtils.isNotBlank(apiUnitInfoVal)) {
            String[] apiUnitInfoSplit = apiUnitInfoVal.split(",");
            if (apiUnitInfoSplit != null) {
                String version = null;
                String unitPvVersionUrl = null;
                for (String api : apiUnitInfoSplit) {
                    try {
                        // A piece containing "v=" anywhere counts as the version because that test
                        // runs first; e.g. "v=2" yields "2" and "url=cdn/a.json" yields
                        // "cdn/a.json".
                        if (api.contains(API_UNIT_V)) {
                            version = api.substring(API_UNIT_V.length());
                        } else if (api.contains(API_UNIT_URL)) {
                            unitPvVersionUrl = api.substring(API_UNIT_URL.length());
                        }
                    } catch (Exception e) {
                        TBSdkLog.e(TAG, "[parseUnitSettingHeader] parse x-m-update-unitapi  header error---"
                                       + e.toString());
                    }

                }
                updateApiUnitInfo(version, unitPvVersionUrl);
            }
        }
    }


    /**
     * 更新用户单元设置
     *
     * @param userUnit
     *            用户单元信息
     */
    public static void updateUserUnitInfo(final UserUnit userUnit) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // A null unit or one with a blank userId is rejected, since the id is part of the key it
        // is stored under.
        if (userUnit == null || StringUtils.isBlank(userUnit.userId)) {
            TBSdkLog.e(TAG, "[updateUserUnitInfo]  invalid userUnit,userUnit=" + userUnit);
            return;
        }
        //更新globalUserUnit
        SDKConfig.getInstance().setGlobalUserUnit(userUnit);

        //保存userUnit
        Runnable task = new Runnable() {
            @Override
            public void run() {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                String userUnitStr = null;
                try {
                    userUnitStr = JSON.toJSONString(userUnit);
                    TBSdkLog.d(TAG, "[updateUserUnitInfo] userUnitStr=" + userUnitStr);
                } catch (Exception e) {
                    TBSdkLog.e(TAG, "[updateUserUnitInfo] Serialize userUnit to json error ---" + e.toString());
                }
                // If serialization failed or produced blank text, nothing is written, but the
                // in-memory unit set above stays in place.
                if (StringUtils.isBlank(userUnitStr)) {
                    return;
                }
                // Written on a pool thread to the UnitSettingStore config store, keyed by the
                // "USER_UNIT_ITEM." prefix and the user's id.
                ConfigStoreManager.getInstance().saveConfigItem(SDKConfig.getInstance().getGlobalContext(), "UnitSettingStore",
                        "USER_UNIT_ITEM.", userUnit.userId, userUnitStr);
            }
        };
        // If the pool rejects the task, the failure is only logged, so the unit stays set in
        // memory but is not saved.
        try {
            MtopSDKThreadPoolExecutorFactory.getDefaulThreadPoolExecutor().submit(task);
        } catch (Exception e) {
            TBSdkLog.e(TAG, "submit updateUserUnitTask to ThreadPool error ---" + e.toString());
        }
    }

    /**
     * 更新API单元设置
     *
     * @param version
     *            API单元配置版本
     * @param url
     *            API单元配置地址
     */
    public static void updateApiUnitInfo(String version, final String url) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Both the version and the address are required; if either is blank, the update ends with
        // a log entry.
        if (StringUtils.isBlank(version) || StringUtils.isBlank(url)) {
            TBSdkLog.e(TAG, "[updateApiUnitInfo] invalid apiUnitInfo,version=" + version + ",url=" + url);
            return;
        }
        //1、多版本控制，只更新最新版本配置
        final ApiUnit currentApiUnit = SDKConfig.getInstance().getGlobalApiUnit();
        // Versions are compared as exact strings, so any version different from the current global
        // one starts a download, whether it is older or newer; with no global unit yet, any
        // version does.
        if (currentApiUnit != null && version.equals(currentApiUnit.version)) {
            TBSdkLog.d(TAG, "[updateApiUnitInfo] current apiUnit version is up-to-date,version=" + version);
            return;
        }
        //保存ApiUnit
        Runnable task = new Runnable() {
            @Override
            public void run() {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                URL apiUnitUrl = null;
                try {
                    // An address without the HTTP protocol prefix has it prepended before the URL
                    // is built; a malformed result is logged and ends the task.
                    if (!url.startsWith(ProtocolEnum.HTTP.getProtocol())) {
                        apiUnitUrl = new URL(ProtocolEnum.HTTP.getProtocol() + url);
                    } else {
                        apiUnitUrl = new URL(url);
                    }
                } catch (Exception e) {
                    TBSdkLog.e(TAG, "[updateApiUnitInfo] generate URI error.---" + e.toString());
                    return;
                }

                //2、http 请求获取 api配置信息
                Context context = SDKConfig.getInstance().getGlobalContext();
                HttpNetwork httpNetwork = new HttpNetwork(context);
                RequestImpl request = new RequestImpl(apiUnitUrl);
                // Blocks the pool thread until the download completes; only a 200 status with a
                // body goes on to parsing.
                Response response = httpNetwork.syncSend(request, null);
                if (response != null && response.getStatusCode() == 200 && response.getBytedata() != null) {
                    String apiUnitInfoJsonStr = null;
                    ApiUnit apiUnitNew = null;
                    try {
                        // A decoding or parse failure is logged and leaves apiUnitNew null, which
                        // the next check turns into an early return.
                        apiUnitInfoJsonStr = new String(response.getBytedata(), "utf-8");
                        apiUnitNew = JSON.parseObject(apiUnitInfoJsonStr, ApiUnit.class);
                    } catch (Exception e) {
                        TBSdkLog.e(TAG, "[updateApiUnitInfo]parse apiUnit json from cdn error ---" + e.toString());
                    }
                    if (apiUnitNew == null || StringUtils.isBlank(apiUnitNew.version)) {
                        return;
                    }

                    //重新获取apiUnit,并做版本比较
                    final ApiUnit newestApiUnit = SDKConfig.getInstance().getGlobalApiUnit();
                    if (newestApiUnit != null && apiUnitNew.version.equals(newestApiUnit.version)) {
                        return;
                    }
                    //更新globalApiUnit
                    SDKConfig.getInstance().setGlobalApiUnit(apiUnitNew);

                    //异步方式持久化新的apiUnit配置
                    ConfigStoreManager.getInstance().saveConfigItem(context, "UnitSettingStore", "API_UNIT_ITEM",
                            apiUnitInfoJsonStr);

                    TBSdkLog.i(TAG, "[updateApiUnitInfo] update apiUnit succeed.apiUnit=" + apiUnitNew);
                }
            }

        };
        // As with the user unit, a rejected submission is only logged, and no download happens.
        try {
            MtopSDKThreadPoolExecutorFactory.getDefaulThreadPoolExecutor().submit(task);
        } catch (Exception e) {
            TBSdkLog.e(TAG, "submit updateUserUnitTask to ThreadPool error ---" + e.toString());
        }
    }
}
