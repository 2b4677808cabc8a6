package com.alipay.mobile.h5containerold.env;

/** The old container's name for the environment of {@link com.alipay.mobile.nebulacore.env.H5Environment}. */
public class H5Environment extends com.alipay.mobile.nebulacore.env.H5Environment {
}
