package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * 提供flowcustoms相关判断能力
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-nebula")
public interface FlowcustomsProvider {
    /**
     * 是否只使用部分cookie
     */
    boolean shouldCookiePart(String flowcustomsData);

    /**
     * 是否强制使用https
     */
    boolean isForceUseSSL(String flowcustomsData);
}
