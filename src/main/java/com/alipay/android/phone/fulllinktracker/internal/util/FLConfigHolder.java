/*
 * Keeps one process-wide FLConfig in a lazily created singleton and carries it across a Parcel.
 * snapshotFLConfig writes an int flag and then the config. restoreFLConfig must read the same
 * Parcel in the same order: the flag first, then the config only when the flag is non-negative. A
 * restore replaces the held config only when none is held or the hash codes differ.
 */
package com.alipay.android.phone.fulllinktracker.internal.util;

import android.os.Parcel;

import com.alipay.android.phone.fulllinktracker.api.data.FLConfig;

/**
 * 全链路数据配置缓存
 *
 * @see Parcel
 */
public class FLConfigHolder {
    private static FLConfigHolder sInstance;
    /**
     * 采样等配置
     */
    private FLConfig mFLConfig = null;

    /**
     * @return 全局配置数据单例
     */
    public static FLConfigHolder getInstance() {
        // Double check around the class lock, so the constructor runs only inside the synchronized
        // block.
        if (sInstance == null) {
            synchronized (FLConfigHolder.class) {
                if (sInstance == null) {
                    sInstance = new FLConfigHolder();
                }
            }
        }
        return sInstance;
    }

    private FLConfigHolder() {
    }

    /**
     * 更新采样等配置
     *
     * @param config 全链路配置
     */
    @SuppressWarnings("WeakerAccess")
    public void updateConfig(FLConfig config) {
        mFLConfig = config;
    }

    /**
     * @return 采样配置
     */
    @SuppressWarnings("WeakerAccess")
    public FLConfig getFLConfig() {
        return mFLConfig;
    }

    /**
     * 把全链路所需的全局数据统一写入{@link Parcel}
     *
     * @param dest {@link Parcel}对象
     * @return true表示保存成功，false表示保存不成功
     */
    public boolean snapshotFLConfig(Parcel dest) {
        boolean success;

        // -1 marks an absent config. restoreFLConfig skips the config read for any negative flag,
        // so nothing follows the flag in that case.
        if (mFLConfig == null) { // write flag
            dest.writeInt(-1);
            success = false;
        } else {
            dest.writeInt(0);
            dest.writeParcelable(mFLConfig, 0);
            success = true;
        }

        return success;
    }

    /**
     * 从{@link Parcel}恢复全链路所需的全局数据
     *
     * @param in {@link Parcel}对象
     */
    public void restoreFLConfig(Parcel in) {
        int flag = in.readInt();
        if (flag >= 0) {
            FLConfig config = in.readParcelable(FLConfig.class.getClassLoader());
            // Equal hash codes count as the same config, so the held instance is kept. For
            // example, a restored config whose hashCode matches the held one leaves mFLConfig
            // unchanged.
            if (mFLConfig == null || mFLConfig.hashCode() != config.hashCode()) {
                updateConfig(config);
            }
        }
    }

}
