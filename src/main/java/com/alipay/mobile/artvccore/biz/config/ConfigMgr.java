/*
 * Keeps one lazily created, static shared set of configuration and turns raw JSON strings into
 * typed config objects. updateConfig reads every key in configKeys from the Iconfig source into a
 * local map, and hands every key in deviceConfigKeys to DeviceConfigUtils, which later matches
 * them against the current device. With no source it seeds two built-in device entries instead.
 * The common and ToyM getters parse once and keep the result until that object's isNeedUpdate asks
 * for a rebuild, while each device getter asks DeviceConfigUtils again on every call. Getters
 * return defaults until updateConfig has stored values.
 */
package com.alipay.mobile.artvccore.biz.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.artvccore.api.wrapper.config.Iconfig;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.config.item.ARTVCDeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.AudioDevConfig;
import com.alipay.mobile.artvccore.biz.config.item.AudioEffectsConfig;
import com.alipay.mobile.artvccore.biz.config.item.CameraDeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.CommonCofig;
import com.alipay.mobile.artvccore.biz.config.item.DeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.EglDeviceConfig;
import com.alipay.mobile.artvccore.biz.config.item.ToyMCommonCofig;

import java.util.concurrent.ConcurrentHashMap;

public class ConfigMgr {
    
    private static final String TAG = "ConfigMgr";
    /**
     * Values for these keys stay in this class's own map and are read back through getStringValue.
     */
    public static final String[] configKeys = {"APM_ARTVC_COMMON", "APM_ARTVC_TRANSPORT", "APM_ARTVC_VEC", 
        "APM_ARTVC_VH264", "APM_ARTVC_CAPTURE", "APM_ARTVC_AUDIOMODE", "APM_ARTVC_EGL_RELEASE_THREAD", "APM_ARTVC_EGL_DESTROY_CONTEXT",
        "TOYM_COMMON_CONFIG"};
    /**
     * Values for these keys are stored in DeviceConfigUtils, which picks the entry that fits this
     * device's manufacturer, model and OS version.
     */
    public static final String[] deviceConfigKeys = {"APM_ARTVC_EC", "APM_ARTVC_AS", "APM_ARTVC_EFFECTS", "APM_ARTVC_CAMERA", "APM_ARTVC_BEAUTY"};
    
    /**
     * volatile so that, under the double-checked locking below, a thread that sees a non-null
     * reference also sees a fully constructed object.
     */
    private static volatile ConfigMgr mInstance = null;
    /**
     * Raw JSON per key from configKeys; a key is absent until the source returns a non-null value
     * for it.
     */
    private ConcurrentHashMap<String, String> mConfigMap = new ConcurrentHashMap<>();
    private Iconfig iconfig;
    private Iconfig.Callback callback;
    
    private CommonCofig commonCofig;
    private ToyMCommonCofig toyMCommonCofig;
    
    private ConfigMgr() {
    }

    /**
     * The outer null check avoids locking after the first creation; the inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static ConfigMgr getInstance() {
        if (mInstance == null) {
            synchronized (ConfigMgr.class) {
                if(mInstance == null) { 
                    mInstance = new ConfigMgr();
                }
            }    
        }
        return mInstance;
    }
    
    /**
     * Only the cached common config is touched; the ToyM cache is left as it is, and nothing
     * happens if getCommonConfig has never run.
     */
    private void resetUpdateConfig() {
        if (commonCofig != null) {
            commonCofig.resetUpdateTime();
        }
    }
    
    /**
     * A null value from the source is skipped rather than stored, so a key keeps whatever value an
     * earlier update gave it.
     */
    private void updateConfigInner() {
        if (iconfig == null) {
            
            // Built-in fallback with a single level-1 key whose value maps each manufacturer to a
            // '|' separated model list, the format DeviceConfigUtils matches.
            DeviceConfigUtils.putConfigContent("APM_ARTVC_AS", "{\"1|0\":{\"xiaomi\":\"mi 4|mi 5|mi note pro\",\"oppo\":\"oppo r9 plustm a\",\"oneplus\":\"one a2001\"}}");
            DeviceConfigUtils.putConfigContent("APM_ARTVC_BEAUTY", sBeautyLocalConfig);
            
        } else {
            String val = "";
            for (String key : configKeys) {
                val = iconfig.getConfig(key);
                Log.P(TAG, "updateConfig key=" + key + ";val=" + val);
                if (val != null) {
                    mConfigMap.put(key, val);
                }
            }
            
            for (String key : deviceConfigKeys) {
                val = iconfig.getConfig(key);
                Log.P(TAG, "updateConfig key=" + key + ";val=" + val);
                if (val != null) {
                    DeviceConfigUtils.putConfigContent(key, val);
                }
            }
        }
    }
    
    /**
     * Falls back to a fresh default object when there is no matched content; otherwise returns
     * whatever parseConfig returns.
     */
    public ARTVCDeviceConfig getARTVCDeviceConfig() {
        ARTVCDeviceConfig artvcDeviceConfig = new ARTVCDeviceConfig();
        DeviceConfig deviceConfig = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_EC");
        if (deviceConfig != null && !TextUtils.isEmpty(deviceConfig.content)) {
            artvcDeviceConfig = ARTVCDeviceConfig.parseConfig(artvcDeviceConfig, deviceConfig.content);
        }
        return artvcDeviceConfig;
    }
    
    /**
     * Unlike the other device getters, this one returns null when nothing matched, so callers must
     * check for null.
     */
    public AudioDevConfig getAudioDevConfig() {
        AudioDevConfig audioDevConfig = null;
        DeviceConfig deviceConfig = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_AS");
        if (deviceConfig != null && !TextUtils.isEmpty(deviceConfig.content)) {
            audioDevConfig = new AudioDevConfig();
            // defaultVal is the level-0 value from the device JSON, passed so the parser can fall
            // back on it.
            audioDevConfig.parseConfig(deviceConfig.content, deviceConfig.defaultVal);
        }
        return audioDevConfig;
    }
    
    public AudioEffectsConfig getAudioEffectsDevConfig() {
        DeviceConfig deviceConfig = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_EFFECTS");
        AudioEffectsConfig audioEffectsDevConfig = new AudioEffectsConfig();
        if (deviceConfig != null && !TextUtils.isEmpty(deviceConfig.content)) {
            audioEffectsDevConfig.parseConfig(deviceConfig.content);
        }
        return audioEffectsDevConfig;
    }
    
    public CameraDeviceConfig getCameraDeviceConfig() {
        DeviceConfig deviceConfig = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_CAMERA");
        CameraDeviceConfig cameraDevConfig = new CameraDeviceConfig();
        if (deviceConfig != null && !TextUtils.isEmpty(deviceConfig.content)) {
            cameraDevConfig.parseConfig(deviceConfig.content, deviceConfig.defaultVal);
        }
        return cameraDevConfig;
    }
    
    /**
     * Rebuilds when nothing is cached or the cached object reports it is stale. Empty JSON, a
     * parse error or a null parse result each end with a default CommonCofig. updateTime restarts
     * its staleness clock after every rebuild.
     */
    public CommonCofig getCommonConfig() {
        if (commonCofig == null || commonCofig.isNeedUpdate()) {
            String json = getStringValue("APM_ARTVC_COMMON", "");
            
            if (!TextUtils.isEmpty(json)) {
                try {
                    
                    commonCofig = JSON.parseObject(json, CommonCofig.class);
                    
                } catch (Throwable e) {
                    Log.W(TAG, "getCommonConfig update error: " + json + ", error: " + e);
                    commonCofig = new CommonCofig();
                }
                
            }
            
            if (commonCofig == null) {
                commonCofig = new CommonCofig();
            }
            
            commonCofig.updateTime();
            Log.D(TAG, "getCommonConfig config: " + commonCofig);
        }
        return commonCofig;
    }
    
    /**
     * Any exception while matching or parsing is logged and the default object is returned.
     */
    public EglDeviceConfig getOpenglDevConfig() {
        EglDeviceConfig eglDeviceConfig = new EglDeviceConfig();
        try {
            DeviceConfig deviceConfig = DeviceConfigUtils.getDeviceConfig("APM_ARTVC_EGL");
            if (deviceConfig != null && !TextUtils.isEmpty(deviceConfig.content)) {
                eglDeviceConfig.parseConfig(deviceConfig.content);
            }
        } catch(Exception e){
            Log.E(TAG, e, "getOpenglDevConfig exp");
        }
        return eglDeviceConfig;
    }
    
    /**
     * Only the exact value 1 turns the switch on; 0, 2 or any other number reads as off.
     */
    public boolean getPreferredVideoCodecSwitch() {
        CommonCofig cc = getCommonConfig();
        return cc.artvcConfig.preferredVideoCodecSwitch == 1;
    }
    
    /**
     * Returns defVal when key is null or has no stored entry; the map never holds null values, so
     * a stored entry is always returned as is.
     */
    public String getStringValue(String key, String defVal) {
        try {
            if (key != null && mConfigMap.containsKey(key)) {
                defVal = mConfigMap.get(key);
            }
        } catch (Exception e) {
        }
        return defVal;
    }
    
    /**
     * Same lazy rebuild as getCommonConfig, applied to the TOYM_COMMON_CONFIG value.
     */
    public ToyMCommonCofig getToyMCommonConfig() {
        if (toyMCommonCofig == null || toyMCommonCofig.isNeedUpdate()) {
            String json = getStringValue("TOYM_COMMON_CONFIG", "");
            
            if (!TextUtils.isEmpty(json)) {
                try {
                    
                    toyMCommonCofig = JSON.parseObject(json, ToyMCommonCofig.class);
                    
                } catch (Throwable e) {
                    Log.W(TAG, "getToyMCommonConfig update error: " + json + ", error: " + e);
                    toyMCommonCofig = new ToyMCommonCofig();
                }
                
            }
            
            if (toyMCommonCofig == null) {
                toyMCommonCofig = new ToyMCommonCofig();
            }
            
            toyMCommonCofig.updateTime();
            Log.D(TAG, "getToyMCommonConfig config: " + toyMCommonCofig);
        }
        return toyMCommonCofig;
    }
    
    /**
     * Only disableH264 == 1 disables it; a null config or any other value leaves it enabled.
     */
    public boolean isNeedDisableH264() {
        ARTVCDeviceConfig artvcDeviceConfig = getARTVCDeviceConfig();
        return (artvcDeviceConfig != null && artvcDeviceConfig.disableH264 == 1);
    }

    /**
     * If updateConfigInner throws, resetUpdateConfig is skipped and the exception is logged, not
     * rethrown.
     */
    public void updateConfig() {
        try {
            updateConfigInner();
            resetUpdateConfig();
        } catch(Exception e){
            Log.E(TAG, e, "updateConfig exp");
        }
    }

    
    /**
     * Built-in level-1 device list used for APM_ARTVC_BEAUTY when no Iconfig source is set.
     */
    private static final String sBeautyLocalConfig = "{\"1|1\":{\"samsung\":\"sm-g9006|gt-i9500|sm-g9006v|sm-g9008v\"," + 
              "\"huawei\":\"huawei nxt-al10|huawei mt7|h60-l01|h60-l03\",\"xiaomi\":\"hm note 1lte|mi 4|mi 3|mi note|mi note lte|mi 3w|mi-4c|mi 4w\"," + 
              "\"meizu\":\"mx4 pro|m462|m355\",\"vivo\":\"vivo x6d|vivo x5|vivo x5max l|x5pro d\",\"yulong\":\"coolpad 8670\",\"motorola\":\"nexus 6\",\"smartisan\":\"sm701\"," +
              "\"oppo\":\"r7plusm|r8107\"}}";
}
