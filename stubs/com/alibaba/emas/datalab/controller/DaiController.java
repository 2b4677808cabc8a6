// Stand-in for the on-device data-lab SDK (no package registry serves it): no remote config or on-device model runs here, nothing is reported.
package com.alibaba.emas.datalab.controller;

import android.content.Context;

import java.util.List;

/** Starts the on-device model runtime; there is none here, so a start does nothing. */
public class DaiController {

    public static class Holder {
        public static final DaiController instance = new DaiController();
    }

    public void start(Context context, boolean enable, List<?> models) {
    }
}
