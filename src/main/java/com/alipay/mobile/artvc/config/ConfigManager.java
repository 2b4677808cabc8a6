/*
 * Holds background audio and video rules plus capturer and channel switches, parsed from a JSON
 * string delivered through the ConfigInterface callback. setConfig registers the singleton as
 * listener on a Config object, which then calls updateConfig. updateConfig fills a default
 * BackgroundConfig, a per-business list keyed by bizName and subBiz, and a CommonConfig. getConfig
 * picks the matching business entry or falls back to the default. Until a payload overrides them,
 * fields keep the defaults declared in the nested classes.
 */
package com.alipay.mobile.artvc.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvc.log.Log;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager implements ConfigInterface {
    /**
     * Key for one business entry; either field may be null, and getConfig matches a null field
     * only against a null argument.
     */
    private class ConfigIndex {
        public String bizName;
        public String subBiz;
    }

    public static class BackgroundConfig {
        public boolean stopCameraSendInBackground = true;//后台停止视频流发送
        public boolean stopAudioSendInBackground = false;//后台停止音频流发送
        public boolean stopVideoPlayInBackground = false;//后台停止远端视频流接收播放
        public boolean stopAudioPlayInBackground = false;//后台停止远端音频流接收播放
    }

    public static class CommonConfig {
        public boolean alipayAudioCapturer = false;
        public boolean alipayVideoCapturer = false;
        public boolean alipayWssChannel = false;
    }

    private static ConfigManager instance = null;
    private static final Object mutex = new Object();

    private Config config = null;
    private BackgroundConfig generalConfig = new BackgroundConfig();
    private Map<ConfigIndex, BackgroundConfig> configs = new HashMap<>();
    private CommonConfig commonConfig = new CommonConfig();

    private static final String TAG = "AlipayConfig";

    private ConfigManager() {

    }


    /**
     * Lazily creates the single instance under mutex, so concurrent first calls still share one
     * object.
     */
    public static ConfigManager getInstance() {
        synchronized (mutex) {
            if (null == instance) {
                instance = new ConfigManager();
            }
        }
        return instance;
    }

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }

    /**
     * The first key whose bizName and subBiz both equal the arguments wins, with null equal only
     * to null. For example, an entry with bizName set and subBiz null matches only a call passing
     * that bizName and null. With no match, the shared general object is returned, so callers see
     * later updates made to it.
     */
    public BackgroundConfig getConfig(String bizName, String subBiz) {
        BackgroundConfig config = generalConfig;
        //遍历配置下发列表，找特定业务对应的背景音视频处理配置
        for (ConfigIndex configIndex : configs.keySet()) {
            if ((configIndex.bizName == null ? bizName == null : configIndex.bizName.equals(bizName))
                    && (configIndex.subBiz == null ? subBiz == null : configIndex.subBiz.equals(subBiz))) {
                config = configs.get(configIndex);
                break;
            }
        }

        return config;
    }

    /**
     * Registering this object as listener is what routes payloads to updateConfig; a null argument
     * throws here.
     */
    public synchronized void setConfig(Config config) {
        this.config = config;
        this.config.setListener(this);
    }

    @Override
    public void updateConfig(String configs) {
        try {
            JSONObject config = JSON.parseObject(configs);
            //解析通用的背景音视频配置
            JSONObject generalConfig = config.getJSONObject("generalBackgroundConfig");
            if (null != generalConfig) {
                // getIntValue gives 0 for a missing key, so an absent flag becomes false and only
                // the value 1 turns a flag on; stopVideoSendInBg feeds the camera field.
                this.generalConfig.stopCameraSendInBackground = 1 == generalConfig.getIntValue("stopVideoSendInBg");
                this.generalConfig.stopAudioSendInBackground = 1 == generalConfig.getIntValue("stopAudioSendInBg");
                this.generalConfig.stopVideoPlayInBackground = 1 == generalConfig.getIntValue("stopVideoRecvInBg");
                this.generalConfig.stopAudioPlayInBackground = 1 == generalConfig.getIntValue("stopAudioRecvInBg");
            }
            //解析不同业务的背景音视频配置
            JSONArray biConfigs = config.getJSONArray("bizConfigs");
            if (null != biConfigs){
                // The list is cleared only when the array is present, so a payload without
                // bizConfigs keeps the previous entries, while an empty array removes them all.
                this.configs.clear();
                for (int index = 0; index < biConfigs.size(); ++index)
                {
                    JSONObject object = biConfigs.getJSONObject(index);
                    ConfigIndex configIndex = new ConfigIndex();
                    configIndex.bizName = object.getString("bizName");
                    configIndex.subBiz = object.getString("subBiz");
                    BackgroundConfig backgroundConfig = new BackgroundConfig();
                    backgroundConfig.stopCameraSendInBackground = 1 == object.getIntValue("stopVideoSendInBg");
                    backgroundConfig.stopAudioSendInBackground = 1 == object.getIntValue("stopAudioSendInBg");
                    backgroundConfig.stopVideoPlayInBackground = 1 == object.getIntValue("stopVideoRecvInBg");
                    backgroundConfig.stopAudioPlayInBackground = 1 == object.getIntValue("stopAudioRecvInBg");

                    // ConfigIndex has no equals or hashCode of its own, so each new key is a
                    // distinct map entry; two elements with the same names are both kept, and
                    // getConfig returns whichever comes first in iteration.
                    this.configs.put(configIndex, backgroundConfig);
                }
            }
            //解析音视频通用配置
            JSONObject commonConfigs = config.getJSONObject("commonConfig");
            if (commonConfigs != null) {
                this.commonConfig.alipayAudioCapturer = 1 == commonConfigs.getIntValue("alipayAudioCapturer");
                this.commonConfig.alipayVideoCapturer = 1 == commonConfigs.getIntValue("alipayVideoCapturer");
                this.commonConfig.alipayWssChannel = 1 == commonConfigs.getIntValue("alipayWssChannel");
            }
        } catch (Throwable e) {
            Log.E(TAG, "updateConfig failed, configs = " + configs + ", reason = " + e.getMessage());
        }

        Log.I(TAG, "updateConfig, config = " + configs + "\n after parse, " + config2String());
    }

    /**
     * Builds a multi-line dump with one line per business entry, labelled with the JSON key names
     * rather than the field names.
     */
    private String config2String() {
        String text = "generalConfig: stopVideoSendInBg = " + generalConfig.stopCameraSendInBackground
                + ", stopAudioSendInBg = " + generalConfig.stopAudioSendInBackground
                + ", stopVideoRecvInBg = " + generalConfig.stopVideoPlayInBackground
                + ", stopAudioRecvInBg = " + generalConfig.stopAudioPlayInBackground;

        String bizConfig = "";
        for (ConfigIndex configIndex : configs.keySet()) {
            BackgroundConfig backgroundConfig = configs.get(configIndex);
            bizConfig += configIndex.bizName + ", " + configIndex.subBiz
                    + ", stopVideoSendInBg = " + backgroundConfig.stopCameraSendInBackground
                    + ", stopAudioSendInBg = " + backgroundConfig.stopAudioSendInBackground
                    + ", stopVideoRecvInBg = " + backgroundConfig.stopVideoPlayInBackground
                    + ", stopAudioRecvInBg = " + backgroundConfig.stopAudioPlayInBackground + "\n";
        }

        String commonConfigStr = "commonConfig, alipayAudioCapturer = " + commonConfig.alipayAudioCapturer
                + ", alipayVideoCapturer = " + commonConfig.alipayVideoCapturer
                + ", alipayWssChannel = " + commonConfig.alipayWssChannel;

        return text + "\n" + bizConfig + "\n" + commonConfigStr;
    }
}
