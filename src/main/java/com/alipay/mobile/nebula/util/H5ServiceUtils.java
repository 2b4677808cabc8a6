package com.alipay.mobile.nebula.util;

import com.alipay.mobile.h5container.service.H5Service;

/** Finds the web container service (stand-in: one shared service, made on first use). */
public class H5ServiceUtils {
    private static H5Service h5Service;

    /** No web kernel service here. */
    public static Object getUcService() {
        return null;
    }

    public static synchronized H5Service getH5Service() {
        if (h5Service == null) {
            h5Service = new H5Service();
        }
        return h5Service;
    }
}
