/*
 * Estimates whether the network is fast or slow from two round-trip samples (MTOP and CDN) and
 * holds the settings that drive that estimate. Samples come in through the time setters, which
 * keep the previous sample for smoothing, and computeNetworkSpeed compares the smoothed times with
 * per-channel thresholds. Thresholds, weight, interval, URLs and the switch can be loaded from a
 * config map or from SharedPreferences. Every setter and the result code are written back to the
 * "SpeedModel" preferences, and the constructor reloads them, so values survive a restart.
 */
package anetwork.channel.monitor.speed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import anetwork.channel.http.NetworkStatusHelper;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Map;

class SpeedModel {

    public static final String SPEED_SWITCH = "Monitor_Speed";
    public static final String MTOP_THRESHOLD_KEY = "Monitor_Speed_MtopThreshold";
    public static final String CDN_THRESHOLD_KEY = "Monitor_Speed_CdnThreshold";
    public static final String A_KEY = "Monitor_Speed_a";
    public static final String CDN_SERVER_URL = "Monitor_Speed_CDN_Server_Url";
    public static final String MTOP_SERVER_URL = "Monitor_Speed_Mtop_Server_Url";

    public static final String MTOP_NETWORK_TIME_KEY = "Monitor_Speed_MtopNetworkTime";
    public static final String CDN_NETWORK_TIME_KEY = "Monitor_Speed_CDNNetworkTime";
    public static final String METER_DELAY_TIME_KEY = "Monitor_Speed_MeterDelayTime";
    public static final String NETWORK_STATE = "Monitor_Speed_State";

    private SharedPreferences sharedPreferences;
    private Context mContext;

    /**
     * Latest samples; zero or negative means "no sample", which is what networkChanged sets with
     * -1.
     */
    private long mMtopNetworkTime;
    private long mCDNNetworkTime;
    /**
     * Sample each setter replaced, used as the second term of the weighted average in
     * computeNetworkSpeed.
     */
    private long mPreMtopNetworkTime;
    private long mPreCDNNetworkTime;
    /**
     * MTOP的RTT阈值
     */
    private long mMtopThreshold = 1200;

    /**
     * CDN的RTT阈值
     */
    private long mCdnThreshold = 1200;
    /**
     * 配置下发的刷新间隔
     */
    private int mMeterDelayTime = 300000;

    /**
     * 权重系数
     */
    private float mA = 0.4f;

    /**
     * Set only by setNetworkStatus and never persisted, so after construction it is NONE until a
     * caller sets it.
     */
    private NetworkStatusHelper.NetworkStatus networkStatus = NetworkStatusHelper.NetworkStatus.NONE;

    /**
     * Last computed result, restored from NETWORK_STATE in applyParameterFromSharePreference with
     * Fast as the default code.
     */
    private NetworkSpeed currentNetworkSpeed;

    private String mMtopServerUrl = "http://api.example/status";
	private String mCDNServerUrl  = "http://cdn.example/status";

    /**
     * Stays null unless the preferences or a config map supply it; isSwitchOff reads null as on.
     */
    private String speedSwitch;

    public SpeedModel(Context context) {
        mContext = context;
        // Must come before applyParameterFromSharePreference, which reads through this field.
        sharedPreferences = mContext.getSharedPreferences("SpeedModel", Context.MODE_PRIVATE);
        applyParameterFromSharePreference();
    }

    public NetworkSpeed computeNetworkSpeed() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // A 2G link short-circuits to Slow without touching currentNetworkSpeed or the stored
        // state.
        if(is2G()) {
            return NetworkSpeed.Slow;
        }
        NetworkSpeed speed = currentNetworkSpeed;
        if(speed == null){
            speed = NetworkSpeed.Fast;
        }
        // 1. 更新currentNetworkSpeed
        if (mCDNNetworkTime > 0 && mMtopNetworkTime > 0) {
            long mCDNTime = mCDNNetworkTime;
            // A previous value of zero or -1 (after networkChanged) skips smoothing, so the raw
            // sample is used.
            if (mPreCDNNetworkTime > 0) {
                mCDNTime = (long) (mCDNNetworkTime * (1 - mA)
                        + mA * mPreCDNNetworkTime);
            }
            long mMtopTime = mMtopNetworkTime;
            if (mPreMtopNetworkTime > 0) {
                mMtopTime = (long) (mMtopNetworkTime * (1 - mA)
                        + mA * mPreMtopNetworkTime);
            }
            if (mCDNTime <= mCdnThreshold
                    && mMtopTime <= mMtopThreshold) {
                speed = NetworkSpeed.Fast;
            } else {
                speed = NetworkSpeed.Slow;
            }
        } else if (mCDNNetworkTime > 0 || mMtopNetworkTime > 0) {
            if (networkStatus == NetworkStatusHelper.NetworkStatus.NONE
                    || networkStatus == NetworkStatusHelper.NetworkStatus.NO) {
                if (mCDNNetworkTime > 0 ? mCDNNetworkTime > mCdnThreshold : mMtopNetworkTime > mMtopThreshold) {
                    speed = NetworkSpeed.Slow;
                }
            } else {
                speed = NetworkSpeed.Slow;
            }
        } else {
            // No sample at all: returns Slow without saving it or updating currentNetworkSpeed.
            return NetworkSpeed.Slow;
        }
        // 2. 更新SP
        if (speed.getCode() != currentNetworkSpeed.getCode()) {
            saveInt(NETWORK_STATE, speed.getCode());
        }
        currentNetworkSpeed = speed;
        return speed;
    }


    public boolean is2G() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return networkStatus.is2G();
    }

    public long getCDNNetworkTime() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mCDNNetworkTime;
    }

    public long getMtopNetworkTime() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mMtopNetworkTime;
    }

    public int getMeterDelayTime() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Enforces a floor of 300000: a configured 60000 is returned as 300000. The clamp changes
        // the field but is not saved.
        if (mMeterDelayTime <= 300000) {
            mMeterDelayTime = 300000;
        }
        return mMeterDelayTime;
    }

    public void setMtopNetworkTime(long mMtopNetworkTime) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // The outgoing sample becomes the previous one before the new value lands, so two calls
        // are needed before smoothing applies.
        this.mPreMtopNetworkTime = this.mMtopNetworkTime;
        this.mMtopNetworkTime = mMtopNetworkTime;
        saveLong(MTOP_NETWORK_TIME_KEY, mMtopNetworkTime);
    }

    /**
     * Same shift-then-store order as the MTOP setter, persisted under CDN_NETWORK_TIME_KEY.
     */
    public void setCDNNetworkTime(long mCDNNetworkTime) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.mPreCDNNetworkTime = this.mCDNNetworkTime;
        this.mCDNNetworkTime = mCDNNetworkTime;
        saveLong(CDN_NETWORK_TIME_KEY, mCDNNetworkTime);
    }

    public void setMeterDelayTime(int mMeterDelayTime) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Stored as given. Values below the floor are only raised when read through
        // getMeterDelayTime.
        this.mMeterDelayTime = mMeterDelayTime;
        saveInt(METER_DELAY_TIME_KEY, mMeterDelayTime);
    }

    public long getMtopThreshold() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mMtopThreshold;
    }

    public void setMtopThreshold(long mMtopThreshold) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.mMtopThreshold = mMtopThreshold;
        saveLong(MTOP_THRESHOLD_KEY, mMtopThreshold);
    }

    public long getCdnThreshold() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mCdnThreshold;
    }

    public void setCdnThreshold(long mCdnThreshold) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.mCdnThreshold = mCdnThreshold;
        saveLong(CDN_THRESHOLD_KEY, mCdnThreshold);
    }

    public float getA() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mA;
    }

    /**
     * Weight of the previous sample in computeNetworkSpeed; 0 uses only the new sample, 1 only the
     * old one.
     */
    public void setA(float mA) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.mA = mA;
        saveFloat(A_KEY, mA);
    }

    public String getMtopServerUrl() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mMtopServerUrl;
    }

    public void setMtopServerUrl(String mMtopServerUrl) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.mMtopServerUrl = mMtopServerUrl;
        saveString(MTOP_SERVER_URL, mMtopServerUrl);
    }

    public String getCDNServerUrl() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mCDNServerUrl;
    }

    public void setCDNServerUrl(String mCDNServerUrl) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.mCDNServerUrl = mCDNServerUrl;
        saveString(CDN_SERVER_URL, mCDNServerUrl);
    }

    public boolean isSwitchOff(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Only the exact lowercase "off" turns the feature off; null, empty or any other text
        // means on.
        return speedSwitch == null ? false : "off".equals(speedSwitch);
    }

    private void saveEditor(SharedPreferences.Editor editor) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // apply() writes to disk asynchronously and exists from API 9; older devices fall back to
        // the synchronous commit().
        if (Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * Each save opens and finishes its own editor, so every call is a separate write.
     */
    public void saveInt(String key, int value) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        saveEditor(editor);
    }

    public void saveLong(String key, long value) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        saveEditor(editor);
    }

    public void saveFloat(String key, float value) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        saveEditor(editor);
    }

    public void saveString(String key, String value) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        saveEditor(editor);
    }

    /**
     * Overrides a field only when its key is present, so missing keys keep the in-code defaults
     * shown in the field initializers.
     */
    public void applyParameterFromSharePreference() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (sharedPreferences.contains(CDN_NETWORK_TIME_KEY)) {
            mCDNNetworkTime = sharedPreferences.getLong(CDN_NETWORK_TIME_KEY, 0);
        }
        if (sharedPreferences.contains(MTOP_NETWORK_TIME_KEY)) {
            mMtopNetworkTime = sharedPreferences.getLong(MTOP_NETWORK_TIME_KEY, 0);
        }
        if (sharedPreferences.contains(MTOP_THRESHOLD_KEY)) {
            mMtopThreshold = sharedPreferences.getLong(MTOP_THRESHOLD_KEY, 0);
        }
        if (sharedPreferences.contains(CDN_THRESHOLD_KEY)) {
            mCdnThreshold = sharedPreferences.getLong(CDN_THRESHOLD_KEY, 0);
        }
        if (sharedPreferences.contains(METER_DELAY_TIME_KEY)) {
            // The current field value serves as the fallback, though the contains check means the
            // stored value is always used.
            mMeterDelayTime = sharedPreferences.getInt(METER_DELAY_TIME_KEY, mMeterDelayTime);
        }
        if (sharedPreferences.contains(A_KEY)) {
            mA = sharedPreferences.getFloat(A_KEY, 0.4f);
        }
        if(sharedPreferences.contains(CDN_SERVER_URL)){
            mCDNServerUrl = sharedPreferences.getString(CDN_SERVER_URL, mCDNServerUrl);
        }

        if(sharedPreferences.contains(MTOP_SERVER_URL)){
            mMtopServerUrl = sharedPreferences.getString(MTOP_SERVER_URL, mMtopServerUrl);
        }

        if(sharedPreferences.contains(SPEED_SWITCH)){
            speedSwitch = sharedPreferences.getString(SPEED_SWITCH, "");
        }

        // Runs unconditionally, so currentNetworkSpeed is reset from storage on every call, not
        // only at construction.
        currentNetworkSpeed = NetworkSpeed.valueOfCode(sharedPreferences.getInt(NETWORK_STATE, NetworkSpeed.Fast.getCode()));
    }

    /**
     * Each recognised key goes through its setter, so it is applied and persisted at once. A null
     * map does nothing.
     */
    public void applyParameterFromConfig(Map<String, String> configs) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (configs != null) {
            if (configs.containsKey(MTOP_THRESHOLD_KEY)) {
                // A non-numeric value makes the parse throw and ends the method. Keys handled
                // earlier in this order stay applied and saved, and later ones are skipped.
                setMtopThreshold(Long.parseLong(configs.get(MTOP_THRESHOLD_KEY)));
            }
            if (configs.containsKey(CDN_THRESHOLD_KEY)) {
                setCdnThreshold(Long.parseLong(configs.get(CDN_THRESHOLD_KEY)));
            }
            if (configs.containsKey(METER_DELAY_TIME_KEY)) {
                setMeterDelayTime(Integer.parseInt(configs.get(METER_DELAY_TIME_KEY)));
            }
            if (configs.containsKey(A_KEY)) {
                setA(Float.parseFloat(configs.get(A_KEY)));
            }
            if(configs.containsKey(CDN_SERVER_URL)){
                setCDNServerUrl(configs.get(CDN_SERVER_URL));
            }
            if(configs.containsKey(MTOP_SERVER_URL)){
                setMtopServerUrl(configs.get(MTOP_SERVER_URL));
            }
            if(configs.containsKey(SPEED_SWITCH)){
                // Has no setter, so it is assigned and saved here directly; a null map value is
                // stored as is.
                speedSwitch = configs.get(SPEED_SWITCH);
                saveString(SPEED_SWITCH, speedSwitch);
            }
        }
    }


    public NetworkStatusHelper.NetworkStatus getNetworkStatus() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return networkStatus;
    }

    public void setNetworkStatus(NetworkStatusHelper.NetworkStatus networkStatus) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.networkStatus = networkStatus;
    }

    /**
     * Marks all four samples absent so estimates from the old network are not mixed into the new
     * one. Only memory changes: the stored times stay in preferences and come back on the next
     * applyParameterFromSharePreference.
     */
    public void networkChanged(){
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        mPreCDNNetworkTime = -1;
        mPreMtopNetworkTime = -1;
        mMtopNetworkTime = -1;
        mCDNNetworkTime = -1;
    }
}
