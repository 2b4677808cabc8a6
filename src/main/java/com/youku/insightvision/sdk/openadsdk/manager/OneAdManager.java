/*
 * Process-wide singleton answering IAdManager calls. Its main work is getAdToken, which gathers
 * the slot id, screen size, device and app facts and any global config params into one map,
 * serializes it to JSON, AES-encrypts it and returns Base64 text. Other methods hand out a fresh
 * OneAdLoader or return fixed values.
 */
package com.youku.insightvision.sdk.openadsdk.manager;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.youku.insightvision.sdk.openadsdk.AdSlot;
import com.youku.insightvision.sdk.openadsdk.IAdLoader;
import com.youku.insightvision.sdk.openadsdk.IAdManager;
import com.youku.insightvision.sdk.openadsdk.SlotType;
import com.youku.insightvision.sdk.openadsdk.loader.OneAdLoader;
import com.youku.oneadsdkbase.AdSdkConfig;
import com.youku.oneadsdkbase.AdSdkManager;
import com.youku.oneadsdkbase.afterprocess.install.ExitInstallListener;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.MapFactory;

public class OneAdManager implements IAdManager {

    private OneAdManager() {

    }

    public static OneAdManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes INSTANCE once, thread-safely and without locking, when getInstance first
     * touches this holder.
     */
    private static final class InstanceHolder {
        private static final OneAdManager INSTANCE = new OneAdManager();
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {

    }

    /**
     * Keys merge in layers: params starts with p, dvw, dvh and sdkVersion; bidMap gets device
     * fields and is then overlaid by global config params; finally bidMap is copied over params,
     * so a global param named p or dvw replaces the caller's value. Example: slotId s1 with 1080
     * by 1920 yields p=s1, dvw=1080, dvh=1920 unless overridden.
     */
    @Override
    public String getAdToken(String slotId, int dvw, int dvh) {

        //必须参数
        Map<String, String> params = MapFactory.of(
            "p", slotId
        );

        //扩展参数
        params.put("dvw", String.valueOf(dvw));
        params.put("dvh", String.valueOf(dvh));
        params.put("sdkVersion", getSDKVersion());

        Map<String, String> bidMap = new HashMap<>();
        bidMap.put("site", String.valueOf(1));
        bidMap.put("bt", "phone");
        bidMap.put("os", "android");//操作系统
        bidMap.put("aw", "a");
        // Millisecond timestamp, so calls made at different milliseconds produce different tokens
        // for the same slot.
        bidMap.put("_t_", String.valueOf(System.currentTimeMillis()));
        bidMap.put("wintype", "mdevice");
        bidMap.put("bd",Build.getBRAND());
        bidMap.put("mdl",Build.getMODEL());
        bidMap.put("osv",Build.VERSION.getRELEASE());

        Context appContext = AdSdkManager.getInstance().getApplication();
        String versionName = "";
        try {
            // Any failure reading the host app's version, including a null application, leaves avs
            // as an empty string.
            versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            //ignore it
        }
        bidMap.put("avs", versionName);

        //合并全局参数

        AdSdkConfig adSdkConfig = AdSdkManager.getInstance().getConfig();
        // Each level is null-checked; if any is missing, no global params are merged.
        if (adSdkConfig != null && adSdkConfig.getGlobalConfig() != null && adSdkConfig.getGlobalConfig().getParams() != null) {
            bidMap.putAll(adSdkConfig.getGlobalConfig().getParams());
        }

        params.putAll(bidMap);

        String paramJsonString = JSON.toJSONString(params);

        String encodeStr = null;
        try {
            // Same transformation, key and NO_WRAP flag that OneAdLoader uses to decrypt; a
            // failure here is printed and the method returns null.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] bytes = paramJsonString.getBytes("UTF-8");
            SecretKeySpec key =new SecretKeySpec("AES_KEY_16_BYTES".getBytes("UTF-8"), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] pe = cipher.doFinal(bytes);
            encodeStr = Base64.encodeToString(pe,Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodeStr;

    }

    @Override
    public String getAdToken(AdSlot adSlot) {
        return null;
    }

    @Override
    public String getAdToken(AdSlot adSlot, SlotType slotType) {
        return null;
    }

    @Override
    public IAdLoader createAdLoader(Context context) {
        // The context is not used; each call returns a new loader, which holds no state.
        return new OneAdLoader();
    }

    @Override
    public void setThemeStatus(int statusCode) {

    }

    @Override
    public int getThemeStatus() {
        return 0;
    }

    @Override
    public String getSDKVersion() {
        // Sent in every token as the sdkVersion field.
        return "1.0.0";
    }

    @Override
    public boolean tryShowInstallDialogWhenExit(Context context, ExitInstallListener installListener) {
        return false;
    }

}
