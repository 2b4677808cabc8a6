package com.alipay.mobile.h5containerold.util;

/** The old container's name for the helpers of {@link com.alipay.mobile.nebula.util.H5Utils}. */
public class H5Utils extends com.alipay.mobile.nebula.util.H5Utils {
}
