/*
 * Declares the contract for AI-driven app pre-download: one call triggers it, and the others read
 * back the last recommendation, either as a whole info object that may be null or as a list
 * bounded by a size argument, or test whether an appId is in the pre-download list.
 */
package com.alipay.mobile.nebula.provider;

import androidx.annotation.Nullable;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.List;
import java.util.Map;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-nebula")
public interface H5AIPreDownProvider {

    /**
     * 触发ai预下载
     */
    void handleAIPreDown();

    @Deprecated
    String getVersion();

    /**
     * 上次请求AI预下载返回信息
     */
    @Nullable
    AIRecommendInfo getLastAIRecommendInfo();

    /**
     * 返回上次AI推荐列表
     */
    List<AIAppModel> getLastAIRecommendList(int size);

    /**
     * 是否在AI预下载列表中
     */
    boolean isInAIPredownList(String appId);

    /**
     * Plain holder with public fields for one recommended app, filled in by the implementation.
     */
    @MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-nebula")
    class AIAppModel {
        public static final int FILTER_TYPE_ALL = 0;
        public static final int FILTER_TYPE_TINY = 1;
        public static final int FILTER_TYPE_H5 = 2;

        public boolean selected2Download;
        public boolean selected2Query;
        public String appId;
        public float score;
        public int type;
    }

    @MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-nebula")
    class AIRecommendInfo {
        public String updateVersion;
        public long updateTime;
        public Map<String, AIAppModel> appInfos;
    }
}
