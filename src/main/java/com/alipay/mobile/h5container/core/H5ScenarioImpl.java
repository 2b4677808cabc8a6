/*
 * Named scenario whose data store is tied to its name. Setting the name, including through the
 * constructor, replaces the data with a new H5PrefData built from that name.
 */
package com.alipay.mobile.h5container.core;

import com.alipay.mobile.h5container.api.H5Data;
import com.alipay.mobile.h5container.api.H5Scenario;
import com.alipay.mobile.h5container.data.H5PrefData;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class H5ScenarioImpl implements H5Scenario {
    public static final String TAG = "H5Scenario";

    /**
     * Not null after construction unless setData is given null.
     */
    private H5Data data;

    private String name;

    public H5ScenarioImpl(String name) {
        setName(name);
    }

    @Override
    public H5Data getData() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return data;
    }

    @Override
    public void setData(H5Data data) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.data = data;
    }

    @Override
    public String getName() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return name;
    }

    /**
     * Calling this again, even with the same name, replaces any data set through setData.
     */
    public void setName(String name) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.name = name;
        this.data = new H5PrefData(name);
    }

}
