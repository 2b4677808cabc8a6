package com.alipay.mobile.nebulacore.util;

/** The container core's name for the same helpers as {@link com.alipay.mobile.nebula.util.H5Utils}. */
public class H5Utils extends com.alipay.mobile.nebula.util.H5Utils {
}
