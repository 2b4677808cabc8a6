package com.youku.oneadsdkbase;

/**
 * String id aliased from com.youku.insightvision.R$string under the same name.
 */
public final class R$string {
    public static final int module_oneadsdkbase_name = com.youku.insightvision.R$string.module_oneadsdkbase_name;
}
