/*
 * Answers device and environment queries for the container's common-ability layer: performance
 * tier, locale, app alias, font size, clipboard link unwrapping, a phone-contact picker dialog and
 * whether an app may see root status. Font size is fetched over IPC from the main-process service
 * chosen by getMultiProcessService, with a fixed default when that call fails. Root-status
 * permission reads a JSON array of app ids from config through parseStringList. Access is granted
 * to listed ids, or to every id when the list holds "all".
 */
package com.alipay.mobile.nebulax.integration.mpaas.proxy.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.AdapterView;

import com.alibaba.ariver.commonability.device.jsapi.clipboard.ClipboardTextHandler;
import com.alibaba.ariver.commonability.device.jsapi.contact.AddPhoneContactView;
import com.alibaba.ariver.commonability.device.proxy.RVCommonAbilityProxy;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.monitor.api.DevicePerformanceToolset;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5EnvProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.ipc.IPCMainProcessService;
import com.alipay.mobile.nebulaappproxy.ipc.IPCMainProcessServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class NebulaCommonAbilityProxy implements RVCommonAbilityProxy {


    /**
     * Font size returned when the main-process lookup throws.
     */
    public static final float DEFAULT_FONT_SIZE = 16;

    @Override
    public String getDevicePerformance() {
        // Maps the monitor's level to a lowercase string; a null level or any other value yields
        // "unknown".
        DevicePerformanceToolset.LEVEL level = MonitorFactory.getMonitorContext().getDevicePerformanceToolset()
                .getPerformanceLevel(H5Utils.getContext());
        if (level == DevicePerformanceToolset.LEVEL.LOW) {
            return "low";
        } else if (level == DevicePerformanceToolset.LEVEL.MIDDLE) {
            return "middle";
        } else if (level == DevicePerformanceToolset.LEVEL.HIGH) {
            return "high";
        } else {
            return "unknown";
        }
    }

    @Override
    public String getLocalLanguage() {
        return LocaleHelper.getInstance().getAlipayLocaleDes();
    }

    @Override
    public String getAppAlias() {
        H5EnvProvider envProvider = (H5EnvProvider) H5Utils.getProvider(H5EnvProvider.class.getName());
        // Falls back to a fixed alias when no environment provider is registered.
        return envProvider != null ? envProvider.getProductName() : "alipay";
    }

    @Override
    public float getFontSizeSetting() {
        return readFontSizeSetting();
    }

    @Override
    public ClipboardTextHandler getClipboardTextHandler() {
        // A new handler object is created on each call.
        return new ClipboardTextHandler() {
            @Override
            public String handleText(String text) {
                // Text that starts with either of the two fixed security-wrapper page URLs is
                // replaced by its url query parameter, which is null when that parameter is
                // absent; any other text passes through unchanged.
                if (text.startsWith("https://render.alipay.com/p/w/websecurity/" + "securityLink.html") ||
                        text.startsWith("https://render.alipay.com/p/w/websecurity/" + "redirectLink.html")) {
                    return Uri.parse(text).getQueryParameter("url");
                }

                return text;
            }
        };
    }

    @Override
    public AddPhoneContactView getAddPhoneContactDialog() {
        return new AddPhoneContactView() {
            // Set only by initView; the other three methods dereference it, so initView must be
            // called before them.
            AUListDialog auListDialog;

            @Override
            public void initView(Context context, ArrayList<String> numbers) {
                auListDialog = new AUListDialog(context, numbers);
            }

            @Override
            public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
                auListDialog.setOnCancelListener(listener);
            }

            @Override
            public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
                auListDialog.setOnItemClickListener(listener);
            }

            @Override
            public void show() {
                auListDialog.show();
            }
        };
    }

    @Override
    public boolean hasRootStatusPermission(String appId) {
        H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        // A null config value comes back from parseStringList as null, which leads to a denial
        // below.
        List<String> rootCheckWhiteList = parseStringList(h5ConfigProvider.getConfig("ta_root_device_whitelist"));
        boolean result;
        if (rootCheckWhiteList != null) {
            // Grants only with a non-empty list and a non-empty appId, and only when the list
            // holds that appId or the wildcard "all". Example: config ["all"] admits any non-empty
            // appId, while [] or unparsable text denies all.
            result = !rootCheckWhiteList.isEmpty() &&
                    !TextUtils.isEmpty(appId) &&
                    (rootCheckWhiteList.contains(appId) ||
                            rootCheckWhiteList.contains("all"));
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns null for empty input, for text that fastjson cannot parse as an array, or for a JSON
     * null, so callers treat all of these as "no list". Otherwise each element is converted with
     * getString in order, and the loop stops at the first element that fails. Example: ["a","b"]
     * gives [a, b].
     */
    private static List<String> parseStringList(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                List<String> result = new ArrayList<String>();

                // use fastJson.
                JSONArray jsonArr = JSON.parseArray(jsonData);
                if (jsonArr != null) {
                    for (int i = 0, s = jsonArr.size(); i < s; i++) {
                        try {
                            String jsonObject = jsonArr.getString(i);
                            result.add(jsonObject);
                        } catch (Throwable e) {
                            break;
                            // must be expected exception, do nothing,
                            // just return what we have previously
                        }
                    }
                    return result;
                }
            } catch (Exception e) {
                // must be expected exception, ignore it
            }
        }
        return null;
    }

    // for lite process
    public static IPCMainProcessService getMultiProcessService(){
        try {
            if (LiteProcessApi.isLiteProcess()) {
                H5EventHandlerService h5EventHandlerService = (H5EventHandlerService) H5Utils.findServiceByInterface(H5EventHandlerService.class.getName());
                if (h5EventHandlerService == null) {
                    // 没有上下文，使用默认的方式调用。
                    return IPCMainProcessServiceImpl.getInstance();
                } else {
                    return h5EventHandlerService.getIpcProxy(IPCMainProcessService.class);
                }
            }
        }catch(Throwable t) {
            // liteprocess 不可用时，使用默认的方式调用。
        }

        return IPCMainProcessServiceImpl.getInstance();
    }

    /**
     * Any exception from the IPC call, including one from a null service, leaves the default of
     * 16.
     */
    private static float readFontSizeSetting() {
        float fontSize = DEFAULT_FONT_SIZE;
        try {
            fontSize = getMultiProcessService().getFontSizeSetting();
        } catch (Exception e) {
        }
        return fontSize;
    }
}
